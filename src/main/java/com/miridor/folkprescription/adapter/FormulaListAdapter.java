package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miridor.folkprescription.model.WineDetail;

import java.util.List;

/**
 * Wines found by name, illness or formula: the wine's name and its recommend count.
 */
public class FormulaListAdapter extends SearchResultAdapter {

	public FormulaListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	protected void bind(TextView title, TextView count, Object item) {
		WineDetail wine = (WineDetail) item;
		title.setText(wine.getWineName());
		count.setText(String.valueOf(wine.getRecom()));
	}
}
