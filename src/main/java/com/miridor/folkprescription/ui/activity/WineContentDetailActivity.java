/*
 * Shows one wine's details and lets the user save it as a favourite. onCreate binds the layout's
 * text views and the back and favourite controls, then starts LoadWineDetailThread with the "name"
 * extra; that thread and WineDetailHandler fill in prescription and the views. Until prescription
 * is set, taps on the favourite control do nothing. Saved favourites are kept in XmlStore, and
 * onClick reads them again on every tap.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.XmlStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * One wine, looked up by the extra "name". The favourite button saves it as type 2, or on a
 * favourite asks through FavoriteDialog and removes it.
 */
public class WineContentDetailActivity extends Activity implements View.OnClickListener {

	/**
	 * Stays null until the loaded wine arrives, and onClick checks it before doing any favourite
	 * work.
	 */
	WineDetail prescription;
	XmlStore dataManager;
	/**
	 * Made by the field initialiser, before onCreate runs, and it holds this activity.
	 */
	Handler handler = new WineDetailHandler(this);
	ArrayList<RootEntry> favoriteList;
	TextView titleView;
	TextView summaryView;
	TextView effectView;
	TextView usageView;
	TextView cautionView;
	TextView recommendCountView;
	TextView favoriteView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_content_detail);
		dataManager = new XmlStore();
		titleView = (TextView) findViewById(R.id.wine_title);
		summaryView = (TextView) findViewById(R.id.wine_source);
		effectView = (TextView) findViewById(R.id.wine_formula);
		usageView = (TextView) findViewById(R.id.wine_method);
		cautionView = (TextView) findViewById(R.id.wine_cure);
		recommendCountView = (TextView) findViewById(R.id.wine_recom);
		favoriteView = (TextView) findViewById(R.id.wine_favorite);
		findViewById(R.id.wine_back).setOnClickListener(this);
		findViewById(R.id.wine_favorite_container).setOnClickListener(this);
		// The lookup runs on its own thread, and the "name" extra is the only key it gets.
		new LoadWineDetailThread(this, getIntent().getStringExtra("name")).start();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.wine_back) {
			finish();
		} else if (prescription != null) {
			// The saved list is read from storage on each tap, so a removal made on another screen
			// is seen here. A match on id alone, whatever the entry's type, opens the removal
			// dialog instead of saving again.
			for (RootEntry entry : (ArrayList<RootEntry>) dataManager.loadCollects()) {
				if (entry.getId() == prescription.getId()) {
					new FavoriteDialog(this, this, R.style.CustomDialog, 2).show();
					return;
				}
			}
			// Type 2 marks a wine entry; the detail tests show folk prescriptions saved as type 1.
			dataManager.addCollect(prescription.getId(), 2);
			favoriteView.setBackgroundResource(R.drawable.btn_favorite_selected_1);
			Toast.makeText(this, getString(R.string.favorite_success), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the Umeng analytics session here, and onResume resumes it.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
