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

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		if (activity.columnPopup != null && activity.columnPopup.isShowing())
			activity.columnPopup.dismiss();
		if (activity.tabTitles[i].equals("  精彩推荐")) {
			Intent intent = new Intent(activity, OtherFunctionActivity.class);
			activity.startActivity(intent);
		} else {

			Intent intent = new Intent(activity, FolkMainActivity.class);
			intent.putExtra("position", i);
			Log.i("life", "ppp=" + i);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
