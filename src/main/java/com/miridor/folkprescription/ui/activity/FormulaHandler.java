/*
 * For message 0, takes the WineDetail list from msg.obj, stores it in the activity and replaces
 * the list view's adapter with a new FormulaListAdapter over it.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.adapter.FormulaListAdapter;
import com.miridor.folkprescription.model.WineDetail;

import java.util.ArrayList;

class FormulaHandler extends Handler {
        final WineFormulaPrescriptionActivity activity;
        
        FormulaHandler(WineFormulaPrescriptionActivity activity){
        	this.activity = activity;
        }
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Other message codes are ignored. The cast is unchecked, so the sender must put
				// an ArrayList of WineDetail in obj.
				activity.dataList = (ArrayList<WineDetail>) msg.obj;
				activity.adapter = new FormulaListAdapter(activity, activity.dataList);
				activity.listView.setAdapter(activity.adapter);
				break;
			}
		}
}
