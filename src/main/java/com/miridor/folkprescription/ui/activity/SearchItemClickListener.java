/*
 * Opens FolkContentDetailActivity for a tapped search result, passing the Respiratory row, page
 * type 2 and its list position.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.config.DebugLog;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Respiratory item = (Respiratory) activity.resultAdapter.getItem(position);
		if (item != null) {
			Intent intent = new Intent(activity, FolkContentDetailActivity.class);
			DebugLog.log("data num: " + item.getNumPeople());
			intent.putExtra("data", item);
			// page_type 2 and position are the extras RefreshReceiver checks when it updates a
			// row's count.
			intent.putExtra("page_type", 2);
			intent.putExtra("position", position);
			activity.startActivity(intent);

		}
	}
}
