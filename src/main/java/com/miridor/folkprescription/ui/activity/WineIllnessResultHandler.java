/*
 * Receives search results on the handler's thread. For what 0 it takes the WineDetail list from
 * obj, builds a new FormulaListAdapter over it and sets that adapter on the list view. Other codes
 * are ignored.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.adapter.FormulaListAdapter;
import com.miridor.folkprescription.model.WineDetail;

import java.util.ArrayList;

class WineIllnessResultHandler extends Handler {

    final WineIllnessPrescriptionActivity activity;

    WineIllnessResultHandler(WineIllnessPrescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.dataList = (ArrayList<WineDetail>) msg.obj;
                // A new adapter per result replaces the old one, so the list shows only the latest
                // search's rows.
                activity.adapter = new FormulaListAdapter(
                        activity, activity.dataList);
                activity.listView.setAdapter(activity.adapter);
                break;

            default:
                break;
        }

    }

}
