/*
 * Opens the wine detail screen for a tapped search result, passing the entry's wineName as the
 * "name" extra.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.model.WineDetail;

class WineIllnessResultItemClickListener implements AdapterView.OnItemClickListener {

    final WineIllnessPrescriptionActivity activity;

    WineIllnessResultItemClickListener(WineIllnessPrescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item is read from the activity's current adapter, which is the one set by the most
        // recent result message.
        WineDetail data = (WineDetail) activity.adapter
                .getItem(position);
        String title = data.getWineName();
        Intent intent = new Intent(activity,
                WineContentDetailActivity.class);
        intent.putExtra("name", title);
        activity.startActivity(intent);
    }

}
