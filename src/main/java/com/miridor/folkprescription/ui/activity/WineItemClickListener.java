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

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String name = ((WineDetail) activity.resultAdapter.getItem(i)).getWineName();
        if (!"".equals(name)) {
            Intent intent = new Intent(activity, WineContentDetailActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("name", name);
            activity.startActivity(intent);
        }
    }
}
