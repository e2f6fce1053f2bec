package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miridor.folkprescription.model.WineParty;

import java.util.List;

/**
 * Names of the wine section: the wines, or the illness and formula tags.
 */
public class PrescriptionListAdapter extends SearchResultAdapter {

	public PrescriptionListAdapter(Context context, List list) {
		super(context, list);
	}

	public void addData(List list) {
		addItems(list);
	}

	@Override
	protected void bind(TextView title, TextView count, Object item) {
		title.setText(((WineParty) item).getName());
		count.setText("");
	}
}
