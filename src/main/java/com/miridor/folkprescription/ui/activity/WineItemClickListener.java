/*
 * Opens WineContentDetailActivity for a tapped wine result, passing its list position and wine
 * name.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.model.WineDetail;

class WineItemClickListener implements AdapterView.OnItemClickListener {
    final SearchWineActivity activity;

    WineItemClickListener(SearchWineActivity searchwineactivity) {
        super();
        activity = searchwineactivity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String name = ((WineDetail) activity.resultAdapter.getItem(position)).getWineName();
        // Only an empty name is skipped; a null name passes this check and is sent as it is.
        if (!"".equals(name)) {
            Intent intent = new Intent(activity, WineContentDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("name", name);
            activity.startActivity(intent);
        }
    }
}
