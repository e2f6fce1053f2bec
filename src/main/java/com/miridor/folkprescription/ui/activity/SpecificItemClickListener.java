/*
 * Opens FolkContentDetailActivity for a tapped row. It passes the Respiratory item, its list
 * position, page_type 1 and flag 3 as extras.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.miridor.folkprescription.config.DebugLog;
import com.miridor.folkprescription.model.Respiratory;

class SpecificItemClickListener implements OnItemClickListener {
	final  SpecificFolkPrescriptionActivity activity;

	SpecificItemClickListener(SpecificFolkPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Respiratory prescription = (Respiratory) activity.adapter.getItem(position);
		Intent intent = new Intent(activity,FolkContentDetailActivity.class);
		// Putting the item in an Intent requires Respiratory to be Parcelable or Serializable.
		intent.putExtra("data", prescription);
		// The position and page_type 1 are the values SpecificRefreshReceiver needs in a refresh
		// broadcast before it updates a row of this list.
		intent.putExtra("position", position);
		intent.putExtra("page_type",1);
		DebugLog.log("SpecificFolkPrescriptionActivity position: "+position);
		intent.putExtra("flag", 3);
		activity.startActivity(intent);
	}

}
