/*
 * Backs the side menu list: each row shows a MenuItem's icon and title, and the row at the
 * selected position gets the menu_selected background. Items that are not a MenuItem report view
 * type 1 and are disabled, so they take no clicks.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miridor.folkprescription.R;

import java.util.List;

class MenuListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private int selection;
	final FolkMainActivity activity;

	MenuListAdapter(FolkMainActivity folkmainactivity, Context context, List list) {
		super();
		activity = folkmainactivity;

		items = list;
		this.context = context;
	}

	/** Marks the row of the section now shown. */
	void setSelection(int position) {
		// selection starts at 0, so the first row is marked until this is called.
		selection = position;
		notifyDataSetChanged();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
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
	public int getItemViewType(int position) {

		// Two view types keep a recycled row of one kind from being handed to an item of the other
		// kind.
		if (getItem(position) instanceof MenuItem) {
			return 0;
		} else {
			return 1;
		}

	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		ViewHolder viewholder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.menu_list_item, null);
			viewholder = new ViewHolder(this);
			viewholder.icon = (ImageView) view.findViewById(R.id.micon);
			viewholder.title = (TextView) view.findViewById(R.id.mtxt);
			viewholder.subtitle = (TextView) view.findViewById(R.id.msubtxt);
			view.setTag(viewholder);
		}

		else {
			viewholder = (ViewHolder) view.getTag();
		}
		MenuItem menuItem = (MenuItem) items.get(position);
		viewholder.icon.setImageDrawable(context.getResources().getDrawable(
				menuItem.getIconResId()));
		viewholder.title.setText(menuItem.getTitle());
		// The background is reset on unselected rows too, because a recycled view may still carry
		// the highlight from another position.
		view.setBackgroundResource(position == selection ? R.color.menu_selected : 0);

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position) instanceof MenuItem;
	}

}
