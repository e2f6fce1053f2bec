/*
 * Lists the wines found for the illness tag passed as the "name" extra, which is also shown as the
 * title. onCreate wires up the back button and row taps, then starts WineCureSearchThread with the
 * name. Results come back through WineIllnessResultHandler. WineIllnessResultItemClickListener
 * then reads activity.adapter to open the tapped wine.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.FormulaListAdapter;
import com.miridor.folkprescription.model.WineDetail;

import java.util.ArrayList;

/**
 * The wines whose cure holds the tag given as the extra "name".
 */
public class WineIllnessPrescriptionActivity extends Activity {

	ArrayList<WineDetail> dataList;
	WineDetail prescription;
	FormulaListAdapter adapter;
	ListView listView;
	Handler handler = new WineIllnessResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_result_list);
		String name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.result_title)).setText(name);
		findViewById(R.id.result_back).setOnClickListener(new WineIllnessBackClickListener(this));
		listView = (ListView) findViewById(R.id.result_list);
		listView.setOnItemClickListener(new WineIllnessResultItemClickListener(this));
		// The search runs on its own thread, and nothing in onCreate sets the adapter, so the list
		// starts out empty.
		new WineCureSearchThread(this, name).start();
	}
}
