/*
 * Opens WineFormulaPrescriptionActivity for a tapped formula tag, passing the tag's name as the
 * "name" extra.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.miridor.folkprescription.model.WineParty;

class WineFormulaItemClickListener implements OnItemClickListener {
	final WineActivity activity;

	WineFormulaItemClickListener(WineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// formulaTags is the list formulaAdapter was built from, so the positions match.
		WineParty formula = activity.formulaTags.get(position);
		// The next screen receives the name, not the tag id. A position past the end of
		// formulaTags makes get throw.
		String name = formula.getName();
		Intent intent = new Intent(activity.context, WineFormulaPrescriptionActivity.class);
		intent.putExtra("name", name);
		activity.startActivity(intent);
	}

}
