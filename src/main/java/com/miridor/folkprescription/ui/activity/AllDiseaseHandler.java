package com.miridor.folkprescription.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miridor.folkprescription.adapter.AllDiseaseAdapter;
import com.miridor.folkprescription.model.Category;
import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.model.TypeName;

import java.util.ArrayList;

/**
 * Message 0 brings the columns, 10 the tags, and any other code a page of prescriptions for the
 * column whose id it is.
 */
class AllDiseaseHandler extends Handler {
	final AllDiseaseActivity activity;

	AllDiseaseHandler(AllDiseaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// columns holds the column itself, then its children: children 1 and 2 are tabs 1
			// and 2, and the rest fill the column popup, whose row 0 is tab 3.
			activity.columns = (ArrayList<TypeName>) msg.obj;
			if (activity.columns.size() > 1) {
				activity.secondTabButton.setText(activity.columns.get(1).getName());
			}
			if (activity.columns.size() > 2) {
				activity.thirdTabButton.setText(activity.columns.get(2).getName());
			}
			activity.popupColumns.clear();
			activity.popupColumnNames.clear();
			for (int i = 3; i < activity.columns.size(); i++) {
				activity.popupColumns.add(activity.columns.get(i));
				activity.popupColumnNames.add(activity.columns.get(i).getName());
			}
			activity.columnAdapter = new ColumnAdapter(activity);
			activity.gridView.setAdapter(activity.columnAdapter);
			activity.menuPopup = new PopupWindow(activity.gridView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			activity.menuPopup.setBackgroundDrawable(new BitmapDrawable());
			activity.menuPopup.setFocusable(true);
			activity.menuPopup.setOutsideTouchable(true);
		} else if (msg.what == 10) {
			activity.columnItems = (ArrayList<Category>) msg.obj;
			activity.tagAdapter = new AllDiseaseAdapter(activity, activity.columnItems);
			if (activity.currentTab == 0) {
				activity.listView.setAdapter(activity.tagAdapter);
			}
		} else if (msg.what == activity.currentColumnId) {
			activity.prescriptionAdapter.addItems((ArrayList<Respiratory>) msg.obj);
		}
	}
}
