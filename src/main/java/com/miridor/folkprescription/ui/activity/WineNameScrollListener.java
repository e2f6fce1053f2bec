package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Pages the wine name list as the user scrolls.
 */
class WineNameScrollListener implements OnScrollListener {
	final WineActivity activity; 
	
	WineNameScrollListener(WineActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// load the next page once the list is scrolled past the rows of the pages loaded so far
		if (view.getLastVisiblePosition() > activity.page * activity.pageSize) {
			activity.page++;
			activity.offset = activity.offset + activity.pageSize;
			activity.loadData(activity.offset, activity.pageSize);
		}
	}

}
