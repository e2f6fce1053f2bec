/*
 * Closes the formula prescription screen by finishing its activity when the back view is clicked.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FormulaBackClickListener implements OnClickListener {
	final WineFormulaPrescriptionActivity activity;
	
	FormulaBackClickListener(WineFormulaPrescriptionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
