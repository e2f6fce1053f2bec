/*
 * Opens WineContentDetailActivity for a tapped wine-name row, passing its name as the "name"
 * extra.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.miridor.folkprescription.model.WineParty;

class WineNameItemClickListener implements OnItemClickListener {
	final WineActivity activity;
	
	WineNameItemClickListener(WineActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from wineNameAdapter, which WineHandler fills with WineParty pages, so
		// the cast holds.
		WineParty wineParty = (WineParty) activity.wineNameAdapter.getItem(position);
		String name = wineParty.getName();
		Intent intent = new Intent(activity.context, WineContentDetailActivity.class);
		intent.putExtra("name", name);
		activity.startActivity(intent);
	}

}
