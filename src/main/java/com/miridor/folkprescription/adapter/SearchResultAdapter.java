package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of prescriptions: the title and the recommend count. The lists of the other screens
 * extend it and show their own items in the same row.
 */
public class SearchResultAdapter extends BaseAdapter {

	protected final Context context;
	protected final List items = new ArrayList();

	public SearchResultAdapter(Context context, List list) {
		this.context = context;
		if (list != null) {
			items.addAll(list);
		}
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/** Appends a page of items. */
	public void addItems(List list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		bind((TextView) view.findViewById(R.id.item_title),
				(TextView) view.findViewById(R.id.item_count), items.get(position));
		return view;
	}

	/** Fills one row with an item of this list. */
	protected void bind(TextView title, TextView count, Object item) {
		Respiratory prescription = (Respiratory) item;
		title.setText(prescription.getTitle());
		count.setText(String.valueOf(prescription.getNumPeople()));
	}
}
