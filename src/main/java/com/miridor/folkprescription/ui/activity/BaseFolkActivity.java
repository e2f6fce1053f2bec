/*
 * Abstract base activity whose setContentView override only passes the layout id on to the
 * superclass.
 */
package com.miridor.folkprescription.ui.activity;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public abstract class BaseFolkActivity extends SherlockFragmentActivity {
	
	@Override
	public void setContentView(int layout) {
		super.setContentView(layout);
		
	}
	
}
