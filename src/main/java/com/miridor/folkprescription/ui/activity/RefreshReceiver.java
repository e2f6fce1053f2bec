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

    public void onReceive(Context context, Intent intent1) {
        String action = intent1.getAction();
        DebugLog.log("searchActivity接到广播 action: " + action);
        if (action.equals("refesh_common_action")) {
            int i = intent1.getIntExtra("number", 0);
            int j = intent1.getIntExtra("position", -1);
            int k = intent1.getIntExtra("page_type", -1);
            if (j != -1 && k == 2) {
                ((Respiratory) activity.resultAdapter.getItem(j)).setNumPeople(i);
                activity.resultAdapter.notifyDataSetChanged();
                DebugLog.log("setNum_people: " + i);
            }
        }
    }
}
