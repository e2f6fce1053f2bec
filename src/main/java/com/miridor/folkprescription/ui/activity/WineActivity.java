/*
 * Builds the wine section's view, where three lists share one layout and the tab buttons show one
 * list and hide the other two. onCreateView opens the database, wires the listeners, then starts
 * three threads: one for the first page of wine names and one each for the illness and formula
 * tags. The menu button broadcasts folk.action.openmenu, which OpenMenuReceiver in the main
 * activity turns into opening the side menu.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.PrescriptionListAdapter;
import com.miridor.folkprescription.model.WineParty;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The wine section, a fragment like FolkActivity: the wine names a page at a time, the illness
 * tags (column 13) and the formula tags (column 14), one list per tab, and a search box.
 */
public class WineActivity extends SherlockFragment implements View.OnClickListener {

	Context context;
	SQLiteDatabase database;
	Handler handler = new WineHandler(this);
	ArrayList<WineParty> wineNames;
	ArrayList<WineParty> illnessTags;
	ArrayList<WineParty> formulaTags;
	PrescriptionListAdapter wineNameAdapter;
	PrescriptionListAdapter illnessAdapter;
	PrescriptionListAdapter formulaAdapter;
	ListView wineNameList;
	ListView illnessList;
	ListView formulaList;
	/**
	 * page and offset start at 0 and pageSize is 30, so the first load asks for rows 0 to 29.
	 */
	int page = 0;
	int offset = 0;
	int pageSize = 30;
	private View rootView;
	private InputMethodManager inputMethodManager;

	/**
	 * Each call runs the query off the main thread on a new LoadWineNamesThread.
	 */
	final void loadData(int offset, int pageSize) {
		new LoadWineNamesThread(this, offset, pageSize).start();
	}

	/**
	 * Hides the soft keyboard only when some view holds focus, since the window token comes from
	 * that view.
	 */
	final void hideKeyboard() {
		View focus = getActivity().getCurrentFocus();
		if (focus != null) {
			inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.wine, null);
		context = getActivity();
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		database = new DatabaseOpener(context).openDatabase();
		wineNameList = (ListView) rootView.findViewById(R.id.wine_name_list);
		illnessList = (ListView) rootView.findViewById(R.id.wine_illness_list);
		formulaList = (ListView) rootView.findViewById(R.id.wine_formula_list);
		// Only the name list gets an adapter here; the illness and formula lists get none in this
		// method.
		wineNameAdapter = new PrescriptionListAdapter(context, null);
		wineNameList.setAdapter(wineNameAdapter);
		wineNameList.setOnItemClickListener(new WineNameItemClickListener(this));
		wineNameList.setOnScrollListener(new WineNameScrollListener(this));
		illnessList.setOnItemClickListener(new WineIllnessItemClickListener(this));
		formulaList.setOnItemClickListener(new WineFormulaItemClickListener(this));
		rootView.findViewById(R.id.wine_search_box).setOnTouchListener(new WineSearchTouchListener(this));
		rootView.findViewById(R.id.wine_title_menu).setOnClickListener(this);
		rootView.findViewById(R.id.wine_tab_names).setOnClickListener(this);
		rootView.findViewById(R.id.wine_tab_illness).setOnClickListener(this);
		rootView.findViewById(R.id.wine_tab_formula).setOnClickListener(this);
		loadData(offset, pageSize);
		new LoadIllnessTagsThread(this).start();
		new LoadFormulaTagsThread(this).start();
		return rootView;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.wine_title_menu) {
			// OpenMenuReceiver in the main activity listens for this action and opens the side
			// menu.
			getActivity().sendBroadcast(new Intent("folk.action.openmenu"));
			return;
		}
		// Each showTab call checks the clicked view against one tab, so a tab click shows exactly
		// its list: clicking the illness tab shows illnessList and hides the name and formula
		// lists.
		showTab(R.id.wine_tab_names, wineNameList, view);
		showTab(R.id.wine_tab_illness, illnessList, view);
		showTab(R.id.wine_tab_formula, formulaList, view);
	}

	private void showTab(int tabId, ListView list, View chosen) {
		boolean shown = chosen.getId() == tabId;
		list.setVisibility(shown ? View.VISIBLE : View.GONE);
		// The tab background follows the list's visibility, with the pressed drawable marking the
		// tab whose list is shown.
		rootView.findViewById(tabId).setBackgroundResource(shown ? R.drawable.tab_btn_bg_press : R.drawable.tab_btn_bg);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}
}
