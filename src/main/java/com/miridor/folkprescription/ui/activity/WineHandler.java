package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.adapter.PrescriptionListAdapter;
import com.miridor.folkprescription.model.WineParty;

import java.util.ArrayList;

/**
 * Receives the three loader threads' results: what 0 is wine names, 1 is illness tags, 2 is
 * formula tags.
 */
class WineHandler extends Handler {
        final WineActivity activity;
        
        WineHandler(WineActivity wineActivity){
        	activity = wineActivity;
        }
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				activity.dataOne = (ArrayList<WineParty>) msg.obj;
				// Wine names arrive one page at a time and are appended to the existing adapter.
				activity.adapterOne.addData(activity.dataOne);
				break;
			case 1:
				activity.dataTwo = (ArrayList<WineParty>) msg.obj;
				// Tag lists arrive once, so a new adapter replaces the old one.
				activity.adapterTwo = new PrescriptionListAdapter(activity.context, activity.dataTwo);
				activity.listTwo.setAdapter(activity.adapterTwo);
				break;
			case 2:
				activity.dataThree = (ArrayList<WineParty>) msg.obj;
				activity.adapterThree = new PrescriptionListAdapter(activity.context, activity.dataThree);
				activity.listThree.setAdapter(activity.adapterThree);
				break;
			}
		}
}
