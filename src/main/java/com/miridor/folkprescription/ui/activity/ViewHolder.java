/*
 * Holds one row's icon, title and subtitle views, plus the MenuListAdapter that created it.
 */
package com.miridor.folkprescription.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	ImageView icon;
	TextView title, subtitle;
	final MenuListAdapter adapter;
	
	ViewHolder(MenuListAdapter adapter){
		super();
		this.adapter = adapter;
	}
	
}
