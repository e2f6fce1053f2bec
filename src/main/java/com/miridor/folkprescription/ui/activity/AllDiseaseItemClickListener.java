/*
 * Handles taps in the disease column list. It first closes the column popup if it is open, then
 * opens OtherFunctionActivity for the recommended entry, or else reopens FolkMainActivity at the
 * tapped index.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/** 病症列表点击事件 */
class AllDiseaseItemClickListener implements AdapterView.OnItemClickListener {
	final AllDiseaseActivity activity;

	AllDiseaseItemClickListener(AllDiseaseActivity alldiseaseactivity) {
		super();
		activity = alldiseaseactivity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (activity.columnPopup != null && activity.columnPopup.isShowing())
			activity.columnPopup.dismiss();
		// The match is on the exact string in tabTitles, two leading spaces included, and position
		// must lie within tabTitles.
		if (activity.tabTitles[position].equals("  精彩推荐")) {
			Intent intent = new Intent(activity, OtherFunctionActivity.class);
			activity.startActivity(intent);
		} else {

			Intent intent = new Intent(activity, FolkMainActivity.class);
			intent.putExtra("position", position);
			Log.i("life", "ppp=" + position);
			activity.startActivity(intent);
			// This screen is finished only on the main-screen path, so back from the recommended
			// page returns here but back from the main screen does not.
			activity.finish();
		}
	}
}
