/*
 * Receives wine search results on the handler's thread. A message with what 1 carries a WineDetail
 * list, which is stored in activity.wines and appended to the result adapter, and other codes are
 * ignored.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.miridor.folkprescription.model.WineDetail;

import java.util.ArrayList;

class WineSearchHandler extends Handler {
    final SearchWineActivity activity;

    WineSearchHandler(SearchWineActivity searchwineactivity) {

        super();
        activity = searchwineactivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 1:
                activity.wines = (ArrayList<WineDetail>) message.obj;
                if (activity.wines != null && activity.wines.size() > 0) {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.resultAdapter.addItems(activity.wines);
                } else {
                    // A null or empty batch shows the empty view only when nothing was loaded
                    // before, so a final empty page leaves earlier results on screen.
                    if ((activity.wines == null || activity.wines.size() == 0) && activity.resultAdapter.getCount() == 0) {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
