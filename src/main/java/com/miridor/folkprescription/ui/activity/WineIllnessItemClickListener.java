/*
 * Opens WineIllnessPrescriptionActivity for a tapped illness tag, passing the tag's name as the
 * "name" extra.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.miridor.folkprescription.model.WineParty;

class WineIllnessItemClickListener implements OnItemClickListener{
	final WineActivity activity;
	
	WineIllnessItemClickListener(WineActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// illnessTags is the list illnessAdapter was built from, so the positions match.
		WineParty illness = activity.illnessTags.get(position);
		// Only the name is passed, not the tag id. A position past the end of illnessTags makes
		// get throw.
		String name = illness.getName();
		Intent intent = new Intent(activity.context,WineIllnessPrescriptionActivity.class);
		intent.putExtra("name", name);
		activity.startActivity(intent);
	}
	
	
}
