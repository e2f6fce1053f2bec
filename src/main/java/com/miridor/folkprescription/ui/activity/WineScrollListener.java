package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;

class WineScrollListener implements AbsListView.OnScrollListener {
	final SearchWineActivity activity;

	WineScrollListener(SearchWineActivity searchwineactivity) {
		super();
		activity = searchwineactivity;
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		if (i == SCROLL_STATE_TOUCH_SCROLL)
			activity.hideKeyboard();
		if (i == SCROLL_STATE_IDLE && abslistview.getLastVisiblePosition() == activity.resultAdapter
				.getCount() - 1) {
			activity.page += activity.pageSize;
			activity.loadWineResults(0, activity.lastKeyword, activity.page, activity.pageSize);
		}
	}
}
