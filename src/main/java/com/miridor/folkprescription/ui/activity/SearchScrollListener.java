/*
 * Hides the keyboard whenever the result list comes to rest, and asks for the next page when it
 * rests with its last row visible.
 */
package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchActivity activity;

	SearchScrollListener(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE)
			activity.hideKeyboard();
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == activity.resultAdapter
				.getCount() - 1) {
			// page is a row offset rather than a page number: with pageSize 10, an offset of 10
			// becomes 20 before SearchActivity loads the rows after it.
			activity.page += activity.pageSize;
			activity.loadSearchResults(0, activity.lastKeyword, activity.page, activity.pageSize);
		}
	}
}
