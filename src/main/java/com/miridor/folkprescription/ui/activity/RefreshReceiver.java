/*
 * Keeps counts in the search results current. On a refesh_common_action broadcast, it writes the
 * number extra into the Respiratory at the given position of the result adapter and redraws the
 * list.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.config.DebugLog;

/**
 * 广播事件接收器
 */
class RefreshReceiver extends BroadcastReceiver {

    final SearchActivity activity;

    RefreshReceiver(SearchActivity searchactivity) {

        super();
        activity = searchactivity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.log("searchActivity接到广播 action: " + action);
        if (action.equals("refesh_common_action")) {
            int number = intent.getIntExtra("number", 0);
            int position = intent.getIntExtra("position", -1);
            int pageType = intent.getIntExtra("page_type", -1);
            // Only page type 2, which SearchItemClickListener sends when opening a detail, is
            // applied; a missing position (-1) or any other type changes nothing, and the position
            // must index the adapter.
            if (position != -1 && pageType == 2) {
                ((Respiratory) activity.resultAdapter.getItem(position)).setNumPeople(number);
                activity.resultAdapter.notifyDataSetChanged();
                DebugLog.log("setNum_people: " + number);
            }
        }
    }
}
