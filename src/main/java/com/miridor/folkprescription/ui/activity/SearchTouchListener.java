/*
 * On the first touch of a gesture, this hides the keyboard and opens SearchActivity, so tapping
 * the view leads to the search screen instead of text entry here.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
	final FolkActivity activity;

	SearchTouchListener(FolkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Reacting only to ACTION_DOWN starts the search once per gesture, not again on move or up
		// events.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.hideKeyboard();
			Intent intent = new Intent(activity.getActivity(), SearchActivity.class);
			activity.startActivity(intent);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
