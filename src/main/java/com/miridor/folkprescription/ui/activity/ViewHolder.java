package com.miridor.folkprescription.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	ImageView icon;
	TextView title, subtitle;
	final DiseaseListAdapter adapter;
	
	ViewHolder(DiseaseListAdapter diseaselistadapter){
		super();
		this.adapter = diseaselistadapter;
	}
	
}
