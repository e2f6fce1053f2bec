package com.miridor.folkprescription.adapter;

import android.content.Context;

import java.util.List;

/**
 * The prescriptions of a column or a tag, a page at a time. The rows look the same whatever flag
 * the screen was opened with.
 */
public class DiseaseListAdapter extends SearchResultAdapter {

	public DiseaseListAdapter(Context context, List list, int flag) {
		super(context, list);
	}

	public void clearData() {
		clear();
	}

	public void addData(List list) {
		addItems(list);
	}
}
