/*
 * Takes a loaded detail list from a message on the handler's thread. A non-null obj replaces
 * contentList and a null one clears it. The adapter then gets the result and the progress dialog
 * is dismissed.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class FavoriteMessageHandler extends Handler {

    final FavoriteFragment fragment;

    FavoriteMessageHandler(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            fragment.contentList = (ArrayList) msg.obj;
        } else {
            // When obj is null and no contentList exists yet, the adapter is left untouched.
            if (fragment.contentList != null)
                fragment.contentList.clear();
        }
        if (fragment.contentList != null)
            fragment.adapter.setData(fragment.contentList);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }

}
