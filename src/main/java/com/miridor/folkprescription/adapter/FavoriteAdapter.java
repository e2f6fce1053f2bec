package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;

import java.util.List;

/**
 * The favourites: a prescription by its title, a wine by its name. Each row also holds the delete
 * text that a swipe shows.
 */
public class FavoriteAdapter extends SearchResultAdapter {

	public FavoriteAdapter(Context context, List list) {
		super(context, list);
	}

	public void setData(List list) {
		items.clear();
		addItems(list);
	}

	public void removeItem(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.favorite_row, parent, false);
		}
		Respiratory favorite = (Respiratory) items.get(position);
		TextView name = (TextView) view.findViewById(R.id.favorite_item_collect_name);
		name.setText(favorite.getWineName() != null ? favorite.getWineName() : favorite.getTitle());
		return view;
	}
}
