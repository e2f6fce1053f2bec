/*
 * Provides a keyword search screen with a results list. Tapping the search icon hides the
 * keyboard, swaps a few fixed short drug names for their full names and formats the keyword with
 * KeywordUtil. When the result differs from the previous search, it clears the list and starts
 * SearchQueryTask on a new thread for the first 15 results. An empty keyword shows a TipDialog
 * instead. Paging and result delivery go through the scroll listener, SearchHandler and a receiver
 * for "refesh_common_action", each of which is given this activity.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.SearchResultAdapter;
import com.miridor.folkprescription.config.DebugLog;
import com.miridor.folkprescription.config.KeywordUtil;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends Activity implements View.OnClickListener {
	private LinearLayout  searchBar;
	private EditText searchInput;
	private Button clearButton;
	private ImageView searchButton;
	private ListView resultList;
	RelativeLayout  emptyLayout;
	SearchResultAdapter  resultAdapter;
	private RefreshReceiver refreshReceiver;
	private TipDialog  progressDialog;
	/**
	 * Start value passed to the query, with pageSize as its count; a new keyword resets them to 0
	 * and 15.
	 */
	int page = 0;
	int pageSize = 15;
	private InputMethodManager inputManager = null;
	/**
	 * Formatted keyword of the last query started. A tap whose formatted keyword matches it starts
	 * nothing, and an empty keyword leaves it unchanged.
	 */
	String lastKeyword = null;
	Handler handler = new SearchHandler(this);
	String keyword;
	
	private void registerRefreshReceiver() {
		if (refreshReceiver == null) {
			refreshReceiver = new RefreshReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("refesh_common_action");
			registerReceiver(refreshReceiver, filter);
		}
	}
	
	/**
	 * Each call starts a new thread running SearchQueryTask, which receives this activity, the
	 * keyword, start and size.
	 */
	final void loadSearchResults(int mode, String keyword, int start, int size) {
		Thread worker = new Thread(new SearchQueryTask(this, keyword, start, size));
		worker.start();
	}
	
	
	private void initViews() {
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // getSystemService方法需要传参
		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		searchBar.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_text);
		emptyLayout = (RelativeLayout) findViewById(R.id.search_empty);
		clearButton = (Button) findViewById(R.id.search_button_clear);
		clearButton.setOnClickListener(this);
		searchButton = (ImageView) findViewById(R.id.main_search_icon);
		searchButton.setOnClickListener(this);
		resultList = (ListView) findViewById(R.id.search_result);
		// Starts with no data; clear() empties it before each new query.
		resultAdapter = new SearchResultAdapter(this, null);
		resultList.setAdapter(resultAdapter);
	}
	
	private void initListeners() {
		resultList.setOnScrollListener(new SearchScrollListener(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}
	
	/**
	 * Writes the trimmed input into the keyword field that onClick reads next. Only an exact match
	 * of one of the eight short names is replaced, so input equal to drug_hua becomes
	 * drug_name_hua and any other text is kept as typed.
	 */
	private void normalizeKeyword() {
		keyword = searchInput.getText().toString().trim();
		if (keyword == null || keyword.equals("")) {
			if (keyword != null) {
				keyword.equals("");
			}
		} else {
			if (keyword.equals(this.getString(R.string.drug_hua))) {
				keyword = this.getString(R.string.drug_name_hua);
			} else if (keyword.equals(this.getString(R.string.drug_lu))) {
				keyword = this.getString(R.string.drug_name_lu);
			} else if (keyword.equals(this.getString(R.string.drug_gan))) {
				keyword = this.getString(R.string.drug_name_gan);
			} else if (keyword.equals(this.getString(R.string.drug_liang))) {
				keyword = this.getString(R.string.drug_name_liang);
			} else if (keyword.equals(this.getString(R.string.drug_old))) {
				keyword = this.getString(R.string.drug_name_old);
			} else if (keyword.equals(this.getString(R.string.drug_xie))) {
				keyword = this.getString(R.string.drug_name_xie);
            } else if (keyword.equals(this.getString(R.string.drug_gua))) {
                keyword = this.getString(R.string.drug_name_gua);
			} else if (keyword.equals(this.getString(R.string.drug_zui))) {
				keyword = this.getString(R.string.drug_name_zui);
			}
		}
	}
	
	final void hideKeyboard() {
		// Hides the keyboard only when some view has focus and is attached to a window; otherwise
		// it does nothing.
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_bar:
			finish();
			break;
		case R.id.search_button_clear:
			searchInput.setText("");
			break;
		case R.id.main_search_icon:
			hideKeyboard();
			normalizeKeyword();
			// Searching the same word twice leaves the second tap with nothing to do, because its
			// formatted form equals lastKeyword; the list is cleared only for a new keyword.
			if (!"".equals(keyword)) {
				String formatedKeyword = KeywordUtil.formatKeyword(keyword);
				if (!formatedKeyword.equals(lastKeyword)) {
					resultAdapter.clear();
					lastKeyword = formatedKeyword;
					page = 0; pageSize = 15;
					loadSearchResults(0, formatedKeyword, page, pageSize);
				}
			} else {
				progressDialog = new TipDialog(this, R.style.CustomDialog, 3);
				progressDialog.show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		initViews();
		registerRefreshReceiver();
		initListeners();
		DebugLog.log("SearchActivity onCreate");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only if onCreate registered the receiver.
		if (refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
