package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miridor.folkprescription.model.Category;

import java.util.List;

/**
 * The tags of a column; a tag's count is kept in its Category id.
 */
public class AllDiseaseAdapter extends SearchResultAdapter {

	public AllDiseaseAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	protected void bind(TextView title, TextView count, Object item) {
		Category tag = (Category) item;
		title.setText(tag.getName());
		count.setText(String.valueOf(tag.getId()));
	}
}
