/*
 * Shows the disclaimer layout, with its close button wired to a DisclaimerCloseListener that is
 * given this activity.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.miridor.folkprescription.R;

/**
 * 免责声明
 */
public class DisclaimerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
		findViewById(R.id.disclaimer_close).setOnClickListener(new DisclaimerCloseListener(this));
	}
}
