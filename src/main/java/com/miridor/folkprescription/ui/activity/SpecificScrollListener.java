/*
 * Requests the next page of the current search when scrolling stops with the last loaded row
 * visible.
 */
package com.miridor.folkprescription.ui.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SpecificScrollListener implements OnScrollListener {
	final SpecificFolkPrescriptionActivity activity;

	SpecificScrollListener(SpecificFolkPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both conditions must hold. For example, an idle list showing row 19 of 20 loaded rows
		// triggers a load.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == activity.adapter.getCount() - 1) {
			// offset grows before the call, so the handler sees a non-zero offset and appends this
			// page instead of clearing.
			activity.offset = activity.offset + activity.pageSize;
			activity.loadPrescriptions(activity.name, activity.offset,
					activity.pageSize);
		}
	}

}
