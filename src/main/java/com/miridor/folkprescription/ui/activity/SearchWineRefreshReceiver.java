/*
 * Updates the recommend count of one search result when a "refesh_common_action" broadcast for
 * page type 2 arrives, then redraws the list.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miridor.folkprescription.model.WineDetail;

class SearchWineRefreshReceiver extends BroadcastReceiver{
	final SearchWineActivity activity;
	
	SearchWineRefreshReceiver(SearchWineActivity activity) {
		this.activity =activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("refesh_common_action")){
			int number = intent.getIntExtra("number", 0); 
			int position = intent.getIntExtra("position", -1); 
			int pageType = intent.getIntExtra("page_type", -1);
			// A missing position defaults to -1 and is skipped. Page type 1 broadcasts belong to
			// SpecificRefreshReceiver and are skipped here too.
			if(position == -1 || pageType != 2){
				return;
			}
			// The position must index the current resultAdapter contents.
			WineDetail wine = (WineDetail) activity.resultAdapter.getItem(position);
			wine.setRecom(number);
			activity.resultAdapter.notifyDataSetChanged();
		}
		
	}

}
