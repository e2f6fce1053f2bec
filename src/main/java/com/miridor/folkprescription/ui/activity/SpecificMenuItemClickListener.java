/*
 * Handles a tap in the popup menu. It closes the popup, then either opens OtherFunctionActivity
 * for the one entry matched below or returns to FolkMainActivity with the tapped index.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SpecificMenuItemClickListener implements OnItemClickListener {
	final SpecificFolkPrescriptionActivity activity;

	SpecificMenuItemClickListener(SpecificFolkPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.popupWindow != null && activity.popupWindow.isShowing()){
			activity.popupWindow.dismiss();
		}
		int currentIndex = position;
		// The comparison includes the two leading spaces, so the menuItems entry must match
		// exactly. position must lie within menuItems.
		if(activity.menuItems[currentIndex].equals("  精彩推荐")){
			Intent intent = new Intent(activity,OtherFunctionActivity.class);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(activity.context,FolkMainActivity.class);
			intent.putExtra("position", currentIndex);
			activity.startActivity(intent);
			// Only this branch finishes the screen; the other keeps it on the back stack.
			activity.finish();
		}
	}

}
