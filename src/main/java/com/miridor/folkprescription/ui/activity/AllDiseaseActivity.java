/*
 * Shows one disease category as a three-tab screen, with the category id, name, title and flag
 * taken from the Intent that started it. The first tab shows a list driven by tagAdapter, and the
 * second and third tabs page prescriptions into prescriptionAdapter for the column at index
 * currentTab of columns. Loading is pushed onto new threads through the runnable classes, each
 * given this activity, and handler is built around this activity too. A broadcast receiver on
 * "refesh_common_action" lives from onCreate to onDestroy, and the filter popup built in
 * initColumnPopup drops down from the filter button.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.AllDiseaseAdapter;
import com.miridor.folkprescription.adapter.DiseaseListAdapter;
import com.miridor.folkprescription.model.TypeName;
import com.miridor.folkprescription.storage.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * onCreate sets context and then calls initViews, registerRefreshReceiver, bindListeners and
 * initColumnPopup in that order, and the click handling depends on that order.
 */
public class AllDiseaseActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	RelativeLayout titleBar;
	private LinearLayout tabContainer;
	private RelativeLayout topBar;
	private Button searchButton;
	Button firstTabButton;
	Button secondTabButton;
	Button thirdTabButton;
	private Button filterButton;

	PopupWindow columnPopup;
	GridView gridView; // 一级目录GridView控件
	ColumnAdapter columnAdapter; // 一级目录适配器

	PopupWindow menuPopup; // 下拉菜单控件
	Context context;
	ListView listView;
	private WindowManager windowManager;
	/**
	 * Id of the category passed in as "one_column_id", or 0 when that extra is absent; both loads
	 * started in initViews are given it.
	 */
	int columnId;
	String columnName;
	/**
	 * Id of the column that the second or third tab is paging, copied from columns at index
	 * currentTab when that tab is pressed.
	 */
	int currentColumnId;
	ArrayList<TypeName> popupColumns;
	ArrayList<String> popupColumnNames;
	ArrayList<TypeName> columns;
	ArrayList fourthList;
	ArrayList columnItems;
	/**
	 * Index of the selected tab: 0 for the first, 1 for the second, 2 for the third. The second
	 * and third tabs also use it as the index into columns.
	 */
	int currentTab = 0;
	/**
	 * Page cursor for loadPage, set back to 0 each time the second or third tab is pressed so
	 * paging starts from the top.
	 */
	int pageIndex = 0;
	int pageSize = 15;

	private int flag = 0;
	AllDiseaseAdapter tagAdapter;
	DiseaseListAdapter prescriptionAdapter;
	/**
	 * Reset to -1 on every tab switch.
	 */
	int selectedPosition = -1;

	/**
	 * Labels shown in the filter popup's list, one row each, through an ArrayAdapter.
	 */
	String[] tabTitles = { "  主页", "  酒方", "  收藏夹", "  精彩推荐", "  关于我们" };
	SearchRefreshReceiver refreshReceiver;

	Handler handler = new AllDiseaseHandler(this);

	private void initViews() {
		popupColumns = new ArrayList();
		popupColumnNames = new ArrayList();
		fourthList = new ArrayList();
		topBar = (RelativeLayout) findViewById(R.id.dolike_title_parent_view);
		titleView = (TextView) findViewById(R.id.dolike_title_text);
		listView = (ListView) findViewById(R.id.item_list);
		// flag is read before prescriptionAdapter is built, because the adapter is given flag. It
		// defaults to 0 when the extra is absent.
		flag = getIntent().getIntExtra("flag", 0);
		prescriptionAdapter = new DiseaseListAdapter(
				this, null, flag);
		firstTabButton = (Button) findViewById(R.id.first_tab);
		secondTabButton = (Button) findViewById(R.id.second_tab);
		thirdTabButton = (Button) findViewById(R.id.third_tab);
		titleBar = (RelativeLayout) findViewById(R.id.title_content_parent);
		searchButton = (Button) findViewById(R.id.title_search);
		filterButton = (Button) findViewById(R.id.title_filter);
		tabContainer = (LinearLayout) findViewById(R.id.tab_parent_container);

		LayoutInflater inflate = LayoutInflater.from(this);
		View layout = inflate.inflate(R.layout.back_right_menu, null);
		gridView = (GridView) layout.findViewById(R.id.column_grid);

		// Both loads below use the same category id, and each runs on its own new thread, so
		// neither waits for the other and they may finish in either order.
		columnId = getIntent().getIntExtra("one_column_id", 0);
		columnName = getIntent().getStringExtra("one_column_Name");
		titleView.setText(getIntent().getStringExtra("title"));
		loadColumns(columnId);
		loadColumnData(columnId);
	}

	private void loadColumnData(int tag) {
		new Thread(new ColumnLoadRunnable(this, tag)).start();
	}

	/**
	 * Starts one background page load for column_id with the given page index and size; the tab
	 * clicks call it with pageIndex 0 and pageSize 15.
	 */
	final void loadPage(int column_id, int pageIndex, int pageSize) {
		new Thread(new ContentLoadRunnable(this, column_id, pageIndex,
				pageSize)).start();
	}
	
	/**
	 * Builds the filter popup once, at a width of the screen width divided by 3.2 and cut to an
	 * int, so a 1080 px wide screen gives 337 px. The title_filter click depends on columnPopup
	 * and windowManager, which are both set here.
	 */
	private void initColumnPopup(){
		LayoutInflater inflate = LayoutInflater.from(this);
		View layout = inflate.inflate(R.layout.overlay_pupup, null);
		ListView listView = (ListView) layout.findViewById(R.id.overlay_list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.popup_text_item, tabTitles));
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int WIDTH = (int) (windowManager.getDefaultDisplay().getWidth() / 3.2);
		DisplayUtil.setWidth(context, WIDTH);
		int Height = ViewGroup.LayoutParams.WRAP_CONTENT;
		columnPopup = new PopupWindow(listView, WIDTH, Height);
		// Setting a background together with focusable and outside-touchable lets a touch outside
		// the popup or the back key dismiss it.
		columnPopup.setBackgroundDrawable(new BitmapDrawable());
		columnPopup.setFocusable(true);
		columnPopup.setOutsideTouchable(true);

		listView.setOnItemClickListener(new AllDiseaseItemClickListener(this));
	}
	
	private void loadColumns(int columnId) {
		new Thread(new TagLoadRunnable(this, columnId)).start();
	}

	/**
	 * The null check keeps the receiver from being registered twice, and onDestroy unregisters it
	 * only when it is non-null.
	 */
	private void registerRefreshReceiver(){
		
		if (refreshReceiver == null) {
			refreshReceiver = new SearchRefreshReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("refesh_common_action");
			registerReceiver(refreshReceiver, intentFilter);
		}
	}
	
	/**
	 * gridView comes from the back_right_menu layout inflated in initViews, so initViews must run
	 * before this method or gridView would be null.
	 */
	private void bindListeners() {
		titleBar.setOnClickListener(this);
		topBar.setOnClickListener(this);
		firstTabButton.setOnClickListener(this);
		secondTabButton.setOnClickListener(this);
		thirdTabButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		
		listView.setOnScrollListener(new AllDiseaseScrollListener(this));
		gridView.setOnItemClickListener(new AllDiseaseColumnItemClickListener(this));
		listView.setOnItemClickListener(new DiseaseListItemClickListener(this));
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dolike_title_parent_view:
			finish();
			break;
		case R.id.title_search:
			Intent intentSearch = new Intent(AllDiseaseActivity.this, SearchActivity.class);
			startActivity(intentSearch);
			break;
		case R.id.title_filter:
			if (columnPopup != null && columnPopup.isShowing()) {
				columnPopup.dismiss();
			} else {
				// The popup is pushed left by the screen width divided by 4.5 and down by 10 dp.
				// On a 1080 px screen the left shift is 240 px, while the popup itself stays 337
				// px wide.
				int Width = (int) (windowManager.getDefaultDisplay().getWidth() / 4.5);
				DisplayUtil.setWidth(context, Width);
				int height = DisplayUtil.dpToPx(context, 10.0F);
				columnPopup.showAsDropDown(filterButton, -Width, height);
			}
			break;

		case R.id.first_tab:
			firstTabButton.setBackgroundResource(R.drawable.tab_btn_bg_press);
			secondTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			thirdTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			firstTabButton.setTextColor(getResources().getColor(
					android.R.color.white));
			secondTabButton.setTextColor(getResources().getColor(R.color.black));
			thirdTabButton.setTextColor(getResources().getColor(R.color.black));
			// A tab switch restyles the three buttons so the pressed one gets the pressed
			// background with white text and the other two get the normal background with black
			// text.
			selectedPosition = -1;
			currentTab = 0;
			// Columns are fetched again only when none have been loaded yet. Otherwise the
			// existing tagAdapter is reused.
			if (columnItems == null || columnItems.size() == 0) {
				loadColumns(columnId);
			}else{
				listView.setAdapter(tagAdapter);
			}
			break;
		case R.id.second_tab:
			firstTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			secondTabButton
					.setBackgroundResource(R.drawable.tab_btn_bg_press);
			thirdTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			firstTabButton.setTextColor(getResources().getColor(R.color.black));
			secondTabButton.setTextColor(getResources().getColor(
					android.R.color.white));
			thirdTabButton.setTextColor(getResources().getColor(R.color.black));
			selectedPosition = -1;
			currentTab = 1;
			// The page cursor and the adapter are both cleared before the new load starts, so rows
			// from the tab shown before are not mixed with the first page of this one.
			pageIndex = 0;
			prescriptionAdapter.clear();
			listView.setAdapter(prescriptionAdapter);
			// The column id is taken from columns at index currentTab (1 here). Until the
			// columns have loaded, or when the column has no such child, the tab stays empty.
			if (columns != null && columns.size() > currentTab) {
				currentColumnId = columns.get(currentTab).getId();
				loadPage(currentColumnId, pageIndex, pageSize);
			}
			break;
		case R.id.third_tab:
			firstTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			secondTabButton.setBackgroundResource(R.drawable.tab_btn_bg);
			thirdTabButton.setBackgroundResource(R.drawable.tab_btn_bg_press);
			firstTabButton.setTextColor(getResources().getColor(R.color.black));
			secondTabButton.setTextColor(getResources().getColor(R.color.black));
			thirdTabButton.setTextColor(getResources().getColor(
					android.R.color.white));
			selectedPosition = -1;
			currentTab = 2;
			pageIndex = 0;
			prescriptionAdapter.clear();
			listView.setAdapter(prescriptionAdapter);
			// Same guard as the second tab, but at index 2, so columns needs at least three
			// entries before anything loads here.
			if (columns != null && columns.size() > currentTab) {
				currentColumnId = columns.get(currentTab).getId();
				loadPage(currentColumnId, pageIndex, pageSize);
			}
			break;
		case R.id.title_content_parent:
			// A second tap on the title area hides the menu popup when it is already showing. When
			// menuPopup is null the tap does nothing.
			if (menuPopup != null && menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else if (menuPopup != null) {
				menuPopup.showAsDropDown(tabContainer, 0, -20);
				// 间接刷新一级目录，使得点击时，变为未选择模式
				columnAdapter.notifyDataSetInvalidated();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_disease_activity_layout);
		// context must be set before initColumnPopup, which passes it to DisplayUtil.setWidth.
		this.context = this;
		initViews();
		registerRefreshReceiver();
		bindListeners();
		initColumnPopup();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver added in registerRefreshReceiver, because a receiver left
		// registered after destroy would leak this activity.
		if (refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
		}
		// The list fields are cleared on destroy.
		popupColumns = null;
		popupColumnNames = null;
		columns = null;
		fourthList = null;
	}
	/**
	 * Each pause and resume is reported to the Umeng analytics agent so it can time this screen.
	 */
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
