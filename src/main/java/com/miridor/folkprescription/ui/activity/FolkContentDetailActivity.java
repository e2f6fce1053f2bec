/*
 * Shows one prescription passed in the Intent as the serializable "data" extra, and records it
 * through XmlStore.addAttention when it is not already listed. loadRecords rebuilds the
 * recommended and favourite id lists from XmlStore, and those lists decide the favourite icon and
 * which branch a click takes. A first recommend raises the count on screen, writes it to the
 * database and the store, and broadcasts "refesh_common_action" with the new count, the position
 * and the page type; AllDiseaseActivity registers a receiver for that action. A second recommend
 * only shows a TipDialog, and favouriting either adds a collect record or opens a removal dialog.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.ShareManager;
import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.XmlStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSsoHandler;

import java.util.ArrayList;
import java.util.Set;

public class FolkContentDetailActivity extends Activity implements
		View.OnClickListener {

	private TextView titleView;
	private TextView contentView;
	private TextView recommendCountView;
	private RelativeLayout shareArea;
	private RelativeLayout backButton;
	/**
	 * The prescription being shown, read from the "data" extra; the recommend and favourite clicks
	 * check it for null before use.
	 */
	Respiratory detail;
	private RelativeLayout recommendButton;
	private RelativeLayout favoriteButton;
	private ContentRemoveDialog favoriteDialog = null;
	/**
	 * Page type and the position below come from the Intent, default to -1 when absent, and are
	 * only passed back in the refresh broadcast.
	 */
	private int pageType = -1;
	private int position; //点击某一项的索引位置
	private int sourceFlag;
	private TipDialog recommendDialog = null;
	TextView favoriteIcon;
	ArrayList favoriteIds = null;
	ArrayList recommendIds = null;
	private ArrayList recommendRecords;
	private ArrayList favoriteRecords;
	XmlStore store;

	/**
	 * loadRecords must run before the icon checks below, which call contains on favoriteIds.
	 */
	private void initViews() {
		store = new XmlStore();
		detail = (Respiratory)getIntent().getSerializableExtra("data");
		sourceFlag = getIntent().getIntExtra("flag", 0);
		position = getIntent().getIntExtra("position", -1);
		pageType = getIntent().getIntExtra("page_type", -1);
		titleView = (TextView) findViewById(R.id.detail_title_text);
		contentView = (TextView) findViewById(R.id.contentview);
		recommendCountView = (TextView) findViewById(R.id.recommend_count);
		shareArea = (RelativeLayout) findViewById(R.id.share_container);
		backButton = (RelativeLayout) findViewById(R.id.back_btn_container);
		recommendButton = (RelativeLayout) findViewById(R.id.recommend_container);
		favoriteButton = (RelativeLayout) findViewById(R.id.favorite_container);
		favoriteIcon = (TextView) findViewById(R.id.favoriteicon);
		loadRecords();
		// The two checks are complementary, so exactly one sets the favourite icon: outlined when
		// the id is not among the collect records, selected when it is.
		if(!favoriteIds.contains(detail.getId())){
			favoriteIcon.setBackgroundResource(R.drawable.folk_favorite);
		}
		if(favoriteIds.contains(detail.getId())){
			favoriteIcon.setBackgroundResource(R.drawable.folk_favorite_selected);
		}
		if (detail != null) {
			titleView.setText(detail.getTitle());
			contentView.setText(detail.getContent().trim());
			recommendCountView.setText(String.valueOf(detail.getNumPeople()));
			// The id is added to the attention records only when loadAttentions does not already
			// hold it, so opening the same prescription again adds no duplicate.
			ArrayList<Integer> list = store.loadAttentions();
			if(!list.contains(detail.getId())){
				store.addAttention(detail.getId());
			}
		}
		shareArea.setOnClickListener(this);
		backButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
	}

	/**
	 * Both id lists are rebuilt from the XmlStore records each time this runs. The click branches
	 * test an id against these lists and not against the stored records.
	 */
	private void loadRecords(){
		recommendRecords = store.loadPraises();
		recommendIds = new ArrayList();
		for (RootEntry entry : (ArrayList<RootEntry>) recommendRecords) {
			recommendIds.add(Integer.valueOf(entry.getId()));
		}
		favoriteRecords = store.loadCollects();
		favoriteIds = new ArrayList();
		for (RootEntry entry : (ArrayList<RootEntry>) favoriteRecords) {
			favoriteIds.add(Integer.valueOf(entry.getId()));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result stays "null" when data or its extras are null, because the NullPointerException
		// is caught. Otherwise it becomes for example "result size:3" for three extras.
		String result = "null";
		try {
			Bundle bundle = data.getExtras();
			Set<String> keywords = bundle.keySet();
			if (keywords.size() > 0) {
				result = "result size:" + keywords.size();
			}
			for (String key : keywords) {
				bundle.get(key);
			}
		} catch (Exception e) {
		}
		Log.d("TestData",
				"onActivityResult   " + requestCode + "   " + resultCode
						+ "   " + result);
		// The Umeng social service is asked for the single sign-on handler of this requestCode,
		// and the result is forwarded to it only when a handler exists.
		UMSsoHandler ssoHandler = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL).getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			Log.d("", "#### ssoHandler.authorizeCallBack");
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
		case R.id.back_btn_container:
			finish();
			break;
		case R.id.share_container:
			ShareManager.getInstance(this).startShare(this,detail.getTitle());
			break;
		case R.id.recommend_container:
			// The id is added to recommendIds right away, so a second tap on this screen fails
			// this test and shows the TipDialog. Example: a count of 41 becomes 42, and the update
			// sets recom = 42 on the pf_daquan row whose id matches detail.
			if (detail != null && recommendIds != null
					&& !recommendIds.contains(detail.getId())) {
				recommendIds.add(detail.getId());
				int numberofPeople = detail.getNumPeople();
				numberofPeople += 1;
				detail.setNumPeople(numberofPeople);
				recommendCountView.setText(String.valueOf(numberofPeople));
				String sql = "update pf_daquan set recom = "+numberofPeople+" where id ="+detail.getId();
				DatabaseOpener opener = new DatabaseOpener(this);
				opener.openDatabase().execSQL(sql);
				store.addPraise(detail.getId(), numberofPeople);
				// The broadcast carries the new count with the position and page type this screen
				// received, so a list screen listening for this action can update the matching
				// row.
				Intent intent = new Intent("refesh_common_action");
				intent.putExtra("number", numberofPeople);
				intent.putExtra("position", position);
				intent.putExtra("page_type", pageType);
				sendBroadcast(intent);
				Toast.makeText(this, getString(R.string.recommend_success), Toast.LENGTH_SHORT).show();
			}else{
				if (detail != null && recommendIds.contains(detail.getId())) {
					recommendDialog = new TipDialog(FolkContentDetailActivity.this,
							R.style.CustomDialog, 1);
					recommendDialog.show();
				}
			}
			break;
		case R.id.favorite_container:
			// An id that is already favourited opens a ContentRemoveDialog, given this activity
			// twice and the code 22, instead of adding a second collect record.
			if (detail != null && favoriteIds.contains(detail.getId())) {
				favoriteDialog = new ContentRemoveDialog(
						FolkContentDetailActivity.this,
						this,
						R.style.CustomDialog, 22);
				favoriteDialog.show();
			}else{
				if (detail != null && favoriteIds != null
						&& !favoriteIds.contains(detail.getId())) {
					// The id goes into favoriteIds and the store together, with the value 1 passed
					// to addCollect, so the next tap on this screen takes the removal branch.
					favoriteIds.add(detail.getId());
					store.addCollect(detail.getId(),1);
					favoriteIcon.setBackgroundResource(R.drawable.folk_favorite_selected);
					Toast.makeText(this, getString(R.string.favorite_success), Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folk_content_detail);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// store is cleared on destroy.
		store = null;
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
