/*
 * Runs the same search flow as SearchActivity, but fills a FormulaListAdapter and starts
 * SearchWineQueryRunnable on a new thread. A tap on the search icon trims the input into keyword,
 * hides the keyboard, passes the text through normalizeKeyword to replace a few fixed short drug
 * names and formats it with KeywordUtil. A new formatted keyword clears the list, resets paging to
 * 0 and 15 and starts the first query, while an empty one shows a TipDialog. Later pages and
 * results arrive through the scroll listener, WineSearchHandler and a receiver for
 * "refesh_common_action", each given this activity.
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
import com.miridor.folkprescription.adapter.FormulaListAdapter;
import com.miridor.folkprescription.config.KeywordUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchWineActivity  extends Activity implements View.OnClickListener {

	private LinearLayout headerLayout;
	private EditText searchInput;
	private Button clearButton;
	private ImageView searchButton;
	private ListView resultList;
	RelativeLayout emptyLayout;
	FormulaListAdapter resultAdapter;
	ArrayList wines;
	private TipDialog progressDialog;
	private SearchWineRefreshReceiver refreshReceiver;
	/**
	 * Start value and count for the next query; a new keyword resets them to 0 and 15 before the
	 * first load.
	 */
	int page = 0;
	int pageSize = 15;
	private InputMethodManager inputManager = null;
	String lastKeyword = null;
	/**
	 * Built by the field initializer, so it exists before any query thread is started.
	 */
	Handler handler = new WineSearchHandler(this);
	String keyword;
	
	/**
	 * Returns its argument unchanged unless it exactly equals one of eight short drug names, in
	 * which case the matching full name is returned; for example, input equal to drug_gua becomes
	 * drug_name_gua. Null or empty input comes back as given.
	 */
	private String normalizeKeyword(String keyword) {
		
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
		return keyword;
	}
	
	private void registerRefreshReceiver() {
		if (refreshReceiver == null) {
			refreshReceiver = new SearchWineRefreshReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("refesh_common_action");
			registerReceiver(refreshReceiver, filter);
		}
	}
	
	/**
	 * Each call starts a new thread running SearchWineQueryRunnable with this activity, the
	 * keyword, start and size.
	 */
	final void loadWineResults(int mode, String keyword, int start, int size) {
		Thread worker = new Thread(new SearchWineQueryRunnable(this, keyword, start, size));
		worker.start();
	}
	
	private void initViews() {
		headerLayout = (LinearLayout) findViewById(R.id.search_bar);
		searchInput = (EditText) findViewById(R.id.search_text);
		clearButton = (Button) findViewById(R.id.search_button_clear);
		searchButton = (ImageView) findViewById(R.id.main_search_icon);
		resultList = (ListView) findViewById(R.id.search_result);
		emptyLayout = (RelativeLayout) findViewById(R.id.search_empty);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // getSystemService方法需要传参
		
		headerLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		resultAdapter = new FormulaListAdapter(this, null);
		resultList.setAdapter(resultAdapter);
	}
	
	private void initListeners() {
		resultList.setOnScrollListener(new WineScrollListener(this));
		resultList.setOnItemClickListener(new WineItemClickListener(this));
	}
	
	final void hideKeyboard() {
		// Hides the keyboard only when a focused view with a window token exists.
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
			// The field keeps the raw trimmed text, while newKeyword holds the normalized form
			// used for the query.
			keyword = searchInput.getText().toString().trim();
			hideKeyboard();
			String newKeyword = normalizeKeyword(keyword);
			if (!"".equals(newKeyword)) {
				String formatedKeyword = KeywordUtil.formatKeyword(newKeyword);
				// Repeating the last search does nothing: when the text formats to lastKeyword,
				// the list is not cleared and no thread starts.
				if (!formatedKeyword.equals(lastKeyword)) {
					resultAdapter.clear();
					lastKeyword = formatedKeyword;
					page = 0; pageSize = 15;
					loadWineResults(0, formatedKeyword, page, pageSize);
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
