/*
 * Applies results posted by WineActivity's loader threads. Message 0 appends a page of wine names
 * to the existing adapter. Messages 1 and 2 replace the illness and formula lists with new
 * adapters over the posted tags.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.adapter.PrescriptionListAdapter;
import com.miridor.folkprescription.model.WineParty;

import java.util.ArrayList;

class WineHandler extends Handler {
        final WineActivity activity;
        
        WineHandler(WineActivity wineActivity){
        	activity = wineActivity;
        }
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				activity.wineNames = (ArrayList<WineParty>) msg.obj;
				// Appending instead of replacing keeps earlier pages, so each scroll-triggered
				// load extends the list.
				activity.wineNameAdapter.addData(activity.wineNames);
				break;
			case 1:
				activity.illnessTags = (ArrayList<WineParty>) msg.obj;
				activity.illnessAdapter = new PrescriptionListAdapter(activity.context, activity.illnessTags);
				activity.illnessList.setAdapter(activity.illnessAdapter);
				break;
			case 2:
				activity.formulaTags = (ArrayList<WineParty>) msg.obj;
				activity.formulaAdapter = new PrescriptionListAdapter(activity.context, activity.formulaTags);
				activity.formulaList.setAdapter(activity.formulaAdapter);
				break;
			}
		}
}
