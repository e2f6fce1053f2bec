/*
 * Updates numPeople on one row of the specific prescription list when a "refesh_common_action"
 * broadcast for page type 1 arrives, then redraws the list.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miridor.folkprescription.model.Respiratory;

class SpecificRefreshReceiver extends BroadcastReceiver{
	final SpecificFolkPrescriptionActivity activity;
	
	SpecificRefreshReceiver(SpecificFolkPrescriptionActivity activity) {
		this.activity =activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("refesh_common_action")){
			int number = intent.getIntExtra("number", 0); 
			int position = intent.getIntExtra("position", -1); 
			int pageType = intent.getIntExtra("page_type", -1);
			System.out.println("  SpecificFolkPrescriptionActivity  position----->"+position+"  number--->"+number);
			// -1 is the default for a missing position. Page type 1 is what
			// SpecificItemClickListener sends, so type 2 broadcasts for the search screen are
			// skipped.
			if(position == -1 || pageType != 1){
				return;
			}
			// The position must still index the adapter at the time the broadcast arrives.
			Respiratory resp = (Respiratory) activity.adapter.getItem(position);
			resp.setNumPeople(number);
			activity.adapter.notifyDataSetChanged();
		}
	}

}
