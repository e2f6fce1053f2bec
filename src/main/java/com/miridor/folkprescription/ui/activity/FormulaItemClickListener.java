/*
 * Opens WineContentDetailActivity for a tapped formula row, passing that row's wine name as the
 * "name" extra.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.miridor.folkprescription.model.WineDetail;

class FormulaItemClickListener implements OnItemClickListener {
	final WineFormulaPrescriptionActivity activity;
	
	FormulaItemClickListener(WineFormulaPrescriptionActivity wineFormulaPrescriptionActivity){
		this.activity =  wineFormulaPrescriptionActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds because FormulaHandler builds this adapter from a WineDetail list, and
		// the click position indexes that same adapter.
		WineDetail prescription = (WineDetail) activity.adapter.getItem(position);
		String name = prescription.getWineName();
		Intent intent = new Intent(activity,WineContentDetailActivity.class);
		intent.putExtra("name", name);
		activity.startActivity(intent);
	}

}
