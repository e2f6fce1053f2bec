/*
 * Applies a page of Respiratory results to the adapter. It clears the adapter first when offset is
 * 0, so a new search replaces the old rows.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.model.Respiratory;

import java.util.ArrayList;

class SpecificPrescriptionHandler extends Handler{
	final SpecificFolkPrescriptionActivity activity;
	
	SpecificPrescriptionHandler(SpecificFolkPrescriptionActivity activity){
		this.activity = activity;
	}
	
	@Override 
	public void handleMessage(Message msg) { 
		ArrayList<Respiratory> list = (ArrayList<Respiratory>)msg.obj;
		// A null or empty page changes nothing, so at offset 0 with no hits the previous rows stay
		// shown.
		if(list != null && list.size() > 0){
			if(activity.offset == 0){
				activity.adapter.clearData();
			}
			activity.adapter.addData(list);
		}
		
	}
}
