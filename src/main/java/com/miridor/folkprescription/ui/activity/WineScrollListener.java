/*
 * Hides the keyboard as soon as the user starts dragging the wine list, and asks for the next page
 * once the list rests with its last row visible.
 */
package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;

class WineScrollListener implements AbsListView.OnScrollListener {
	final SearchWineActivity activity;

	WineScrollListener(SearchWineActivity searchwineactivity) {
		super();
		activity = searchwineactivity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
			activity.hideKeyboard();
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == activity.resultAdapter
				.getCount() - 1) {
			// page is advanced by pageSize as a row offset before SearchWineActivity loads the
			// next batch for the last keyword: with pageSize 10, offset 10 becomes 20.
			activity.page += activity.pageSize;
			activity.loadWineResults(0, activity.lastKeyword, activity.page, activity.pageSize);
		}
	}
}
