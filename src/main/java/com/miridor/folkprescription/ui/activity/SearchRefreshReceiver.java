/*
 * Listens for "refesh_common_action" broadcasts. It writes the broadcast number into the row at
 * the given position of the adapter the current tab shows, then redraws that adapter.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miridor.folkprescription.config.DebugLog;
import com.miridor.folkprescription.model.Category;
import com.miridor.folkprescription.model.Respiratory;

class SearchRefreshReceiver extends BroadcastReceiver {

    final AllDiseaseActivity activity;

    SearchRefreshReceiver(AllDiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.log("searchActivity接到广播 action: " + action);
        if (action.equals("refesh_common_action")) {
            int num = intent.getIntExtra("number", 0);
            int position = intent.getIntExtra("position", -1);
            int type = intent.getIntExtra("page_type", -1);

            DebugLog.log("position: " + position + " , col: " + activity.currentTab + " ,adapter: " + activity.prescriptionAdapter.getCount() +
                    " ,hot_adater: " + activity.tagAdapter.getCount());
            // Only broadcasts with a position and page_type 0 change anything. The missing-extra
            // defaults of -1 fail both tests.
            if (position != -1 && type == 0) {
                // On tab 0 the number goes into the Category id, which holds the tag's count. On
                // other tabs it becomes the entry's numPeople, so position 2 with number 15 on tab
                // 4 sets the third entry's count to 15.
                if (activity.currentTab == 0) {
                    ((Category) activity.tagAdapter.getItem(position)).setId(num);
                } else {
                    ((Respiratory) activity.prescriptionAdapter.getItem(position)).setNumPeople(num);
                }

                if (activity.currentTab == 0) {
                    activity.tagAdapter.notifyDataSetChanged();
                } else {
                    activity.prescriptionAdapter.notifyDataSetChanged();
                }

                DebugLog.log("setNum_people: " + num);
            }
        }
    }
}
