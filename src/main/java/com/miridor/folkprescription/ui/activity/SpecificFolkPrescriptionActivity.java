/*
 * Lists prescriptions for the tag passed in the "name" extra, querying each page on a new thread
 * through SpecificQueryRunnable. The database opened and the refresh receiver registered in
 * onCreate are both released in onDestroy. The back button finishes the activity, and the menu
 * button toggles a popup of five sections whose clicks go to SpecificMenuItemClickListener.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.DiseaseListAdapter;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.umeng.analytics.MobclickAgent;

/**
 * The prescriptions whose title holds one tag, read from the extra "name", a page at a time. The
 * menu button opens the popup of the five sections.
 */
public class SpecificFolkPrescriptionActivity extends Activity implements View.OnClickListener {

	Context context;
	String name;
	SQLiteDatabase database;
	DiseaseListAdapter adapter;
	Handler handler = new SpecificPrescriptionHandler(this);
	PopupWindow popupWindow;
	String[] menuItems = { "  主页", "  酒方", "  收藏夹", "  精彩推荐", "  关于我们" };
	/**
	 * offset starts at 0 and pageSize is 15, so the first load asks for rows 0 to 14.
	 */
	int offset = 0;
	int pageSize = 15;
	private SpecificRefreshReceiver refreshReceiver;

	final void loadPrescriptions(String name, int offset, int pageSize) {
		new Thread(new SpecificQueryRunnable(this, name, offset, pageSize)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specific_prescription);
		context = this;
		name = getIntent().getStringExtra("name");
		database = new DatabaseOpener(this).openDatabase();
		((TextView) findViewById(R.id.specific_title)).setText(name);
		findViewById(R.id.specific_back).setOnClickListener(this);
		findViewById(R.id.specific_menu).setOnClickListener(this);

		ListView listView = (ListView) findViewById(R.id.specific_list);
		// The adapter starts empty and keeps the incoming flag, which is 0 when the extra is
		// missing.
		adapter = new DiseaseListAdapter(this, null, getIntent().getIntExtra("flag", 0));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SpecificItemClickListener(this));
		listView.setOnScrollListener(new SpecificScrollListener(this));

		ListView menuList = (ListView) LayoutInflater.from(this).inflate(R.layout.overlay_pupup, null);
		menuList.setAdapter(new ArrayAdapter<String>(this, R.layout.popup_text_item, menuItems));
		menuList.setOnItemClickListener(new SpecificMenuItemClickListener(this));
		// The popup is a third of the screen width: a 1080 px display gives 360 px.
		popupWindow = new PopupWindow(menuList, getWindowManager().getDefaultDisplay().getWidth() / 3,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that, together with focusable and outside-touchable, a
		// touch outside or back closes the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		refreshReceiver = new SpecificRefreshReceiver(this);
		// The first page is requested only after the receiver is registered; onDestroy unregisters
		// it before closing the database.
		registerReceiver(refreshReceiver, new IntentFilter("refesh_common_action"));
		loadPrescriptions(name, offset, pageSize);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.specific_back) {
			finish();
		} else if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.showAsDropDown(view);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
		database.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
