/*
 * Receives SearchQueryTask's output on the handler's thread. A message with what 0 carries rows to
 * append to the result adapter. A message with what 1 means nothing matched, and then the empty
 * view shows only if the adapter holds no rows.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.miridor.folkprescription.model.Respiratory;

import java.util.ArrayList;

/**
 * 消息处理
 */
class SearchHandler extends Handler {
	final SearchActivity activity;

	SearchHandler(SearchActivity searchactivity) {

		super();
		activity = searchactivity;
	}

	public void handleMessage(Message message) {
		Log.i("life", "Message=" + message.what);
		ArrayList<Respiratory> arraylist = null;
		switch (message.what) {
		case 0:
			arraylist = (ArrayList<Respiratory>) message.obj;
			// A null or empty list leaves the empty view as it was.
			if (arraylist != null && arraylist.size() > 0) {
				activity.emptyLayout.setVisibility(View.GONE);
				activity.resultAdapter.addItems(arraylist);

			}
			break;
		case 1:
			if(activity.resultAdapter.getCount() <=0){
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			
			break;
		default:
			break;
		}

	}

}
