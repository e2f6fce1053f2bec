package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchActivity activity;

	SearchScrollListener(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
		if (i == SCROLL_STATE_IDLE)
			activity.hideKeyboard();
		if (i == SCROLL_STATE_IDLE && abslistview.getLastVisiblePosition() == activity.resultAdapter
				.getCount() - 1) {
			activity.page += activity.pageSize;
			activity.loadSearchResults(0, activity.lastKeyword, activity.page, activity.pageSize);
		}
	}
}
