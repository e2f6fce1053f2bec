/*
 * Loads the next page for the current tab once the list stops scrolling with its last loaded row
 * visible. It does this by advancing the activity's pageIndex and calling loadPage with the
 * current column id.
 */
package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class AllDiseaseScrollListener implements OnScrollListener {
	final AllDiseaseActivity activity;
	
	AllDiseaseScrollListener(AllDiseaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == activity.prescriptionAdapter.getCount() - 1) {
			// pageIndex counts rows, not pages. With pageSize 20, successive loads use 0, 20, 40.
			activity.pageIndex = activity.pageIndex + activity.pageSize;
			activity.loadPage(activity.columns.get(activity.currentTab).getId(),
					activity.pageIndex, activity.pageSize);
		}
	}
}
