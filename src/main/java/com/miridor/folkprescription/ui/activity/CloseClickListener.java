/*
 * Click listener that finishes its OtherFunctionActivity, whatever view was clicked.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final OtherFunctionActivity activity;

	CloseClickListener(OtherFunctionActivity otherfunctionactivity) {
		super();
		activity = otherfunctionactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
