/*
 * On the first touch of the search view, hides the keyboard and opens SearchWineActivity.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class WineSearchTouchListener implements OnTouchListener {
	final WineActivity activity;
	
	WineSearchTouchListener(WineActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so one touch opens the screen once rather than again on move or
		// up.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.hideKeyboard();
			Intent intent = new Intent(activity.context, SearchWineActivity.class);
			activity.startActivity(intent);
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
	
}
