/*
 * Closes the owning DisclaimerActivity by finishing it, whichever view was clicked.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;

/**
 * 免责声明关闭监听器
 *
 */
class DisclaimerCloseListener implements View.OnClickListener {
	final DisclaimerActivity activity;

	DisclaimerCloseListener(DisclaimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
