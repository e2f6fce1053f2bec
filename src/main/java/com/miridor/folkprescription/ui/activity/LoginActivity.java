/*
 * Serves as the launch screen. A stored first-use flag chooses between a four-page guide, whose
 * last page carries a button, and a splash image. The splash path makes sure the XML folder and
 * the database folder exist and records the database path in static ShareConfig fields. A missing
 * database file or first use hands over to a copy thread. Otherwise recommends are uploaded and
 * then fetched on a background thread, and message 100 is posted to the handler once at least 800
 * ms have passed since startup began.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.PreferencesUtils;
import com.miridor.folkprescription.config.ShareConfig;
import com.miridor.folkprescription.service.DLAService;
import com.miridor.folkprescription.storage.DisplayUtil;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.storage.XmlStore;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class LoginActivity extends Activity {
	ViewPager viewPager;
	LoginPagerAdapter pagerAdapter;
	ArrayList pageViews;
	Handler handler;
	XmlStore dataHelper;
	/**
	 * Four guide backgrounds: the first three become plain image pages and the fourth backs the
	 * page that holds the button.
	 */
	int[]  guideImages = new int[]{
		R.drawable.help_1, R.drawable.help_2, R.drawable.help_3, R.drawable.help_4
	};
	/**
	 * Set at the start of initStartup and read by prepareDatabase to work out how much longer the
	 * splash should stay.
	 */
	long startTime = 0;
	
	/**
	 * Order matters. The handler must exist before prepareDatabase posts message 100. startTime is
	 * taken before the setup work so the splash wait counts it. loadFirstUseFlag must run before
	 * the branch reads ShareConfig.firstUse.
	 */
	private void initStartup() {
		createHandler();
		startTime = System.currentTimeMillis();
		startService(new Intent(this, DLAService.class));
		initAppConfig();
		registerWeixinApi();
		loadFirstUseFlag();
		if (ShareConfig.firstUse) {
			showGuidePages();
		} else {
			showSplashImage();
		}
	}
	
	private void initAppConfig() {
		ShareConfig.appDesc = getResources().getString(R.string.app_desc);
		ShareConfig.appName = getResources().getString(R.string.app_name);
	}
	
	// 注册到微信
	private void registerWeixinApi() {
		//ShareConfig.wxApi就是IWXAPI对象，所有的API都从此对象调用
		ShareConfig.wxApi = WXAPIFactory.createWXAPI(this, ShareConfig.wxAppId, true);
		ShareConfig.wxApi.registerApp(ShareConfig.wxAppId);
	}
	
	final void showSplashImage() {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.drawable.bg_splash);
		setContentView(imageView);
		prepareDatabase();
	}
	
	private void showGuidePages() {
		setContentView(R.layout.login);
		initGuidePager();
	}
	
	private void loadFirstUseFlag() {
		SharedPreferences sp = PreferencesUtils.getPreferences("other_prefs", this);
		// Defaults to true, so a fresh install or cleared preferences count as first use.
		ShareConfig.firstUse = sp.getBoolean("login_isfirstuse_key", true);
	}
	
	private void prepareDatabase() {
		// 确保目录可用
		File xmldir = new File(StoragePaths.xmlDir);
		if (!xmldir.exists()) {
			xmldir.mkdirs();
		}
		// On first use, every file in xmlDir is deleted; a folder that could not be made has none.
		if (ShareConfig.firstUse && xmldir.isDirectory()) {
			File[] files = xmldir.listFiles();
			for (File f : files) {
				f.delete();
			}
		}
		ShareConfig.databaseDir = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
			.append("/").append(getString(R.string.app_name)).append("/").append(getString(R.string.share_image))
			.toString();
		ShareConfig.databaseName = getString(R.string.share_desc);
		// The path is databaseDir + "/" + databaseName, for example <external
		// storage>/<app_name>/<share_image>/<share_desc>.
		String databaseFilename = new StringBuilder(ShareConfig.databaseDir)
			.append("/").append(ShareConfig.databaseName).toString();
		Log.i("databaseFilename", databaseFilename);
		File dir = new File(ShareConfig.databaseDir);
		if (!dir.exists()) {  // 判断目录是否存在，不存在就创建目录
			dir.mkdirs();
		}
		// 判断文件是否存在
		File temp = new File(databaseFilename);
		// Either a missing file or first use starts a copy, so first use always refreshes the
		// database even when a file exists; this method posts no message 100 on that path.
		if ((!temp.exists())||ShareConfig.firstUse) {
			Thread copyThread = new DataCopyThread(this, databaseFilename);
			copyThread.start();
		} else { //文件存在
			// Reached only when the file exists and firstUse is false, so data loading starts
			// here.
			if (ShareConfig.firstUse) {
				SharedPreferences.Editor sp = PreferencesUtils.getEditor("other_prefs", this);
				sp.putBoolean("login_isfirstuse_key", false);
				sp.commit();
			} else {
				startDataLoading();
			}	
			long curTime = System.currentTimeMillis();
			long elapsedTime = curTime - startTime;
			// The splash stays at least 800 ms. If setup took 300 ms the message is delayed 500
			// ms; after 900 ms it is sent at once.
			if (elapsedTime > 800) {
				handler.sendEmptyMessage(100);
			} else {
				handler.sendEmptyMessageDelayed(100, 800 - elapsedTime);	
			}
		}
	}
	
	final void startDataLoading() {
		dataHelper = new XmlStore();
		startDatabaseThread();
	}
	
	private void initGuidePager() {
		viewPager = (ViewPager) findViewById(R.id.login_viewPager);
		pagerAdapter = new LoginPagerAdapter(this);
		pageViews = new ArrayList();
		ImageView page0 = new ImageView(this);
		page0.setBackgroundResource(guideImages[0]);
		pageViews.add(page0);
		ImageView page1 =new ImageView(this);
		page1.setBackgroundResource(guideImages[1]);
		pageViews.add(page1);
		ImageView page2 = new ImageView(this);
		page2.setBackgroundResource(guideImages[2]);
		pageViews.add(page2);
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundResource(guideImages[3]);
		Button button = new Button(this);
		button.setBackgroundResource(R.drawable.login_button);
		button.setOnClickListener(new LoginClickListener(this));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		float density = getResources().getDisplayMetrics().density;
		// Screens with a density below 2 get a 20 dp bottom margin for the button and denser ones
		// 45 dp; for example, density 1.5 takes 20 and 3.0 takes 45, converted to pixels by
		// DisplayUtil.
		int margin = density < 2  ? 20 : 45;
		layoutParams.bottomMargin = DisplayUtil.dpToPx(this, margin);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		button.setLayoutParams(layoutParams);
		frameLayout.addView(button);
		pageViews.add(frameLayout);
		// The adapter is attached only after all four pages are in pageViews.
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
	}
	
	private void createHandler() {
		handler = new LoginHandler(this);
	}
	
	/**
	 * The fetch starts once the upload has finished, answered or failed, so the counts it reads
	 * include this user's recommends.
	 */
	private void startDatabaseThread() {
		new Thread() {
			public void run() {
				try {
					// Both tasks run one after the other on this one thread, off the UI thread.
					new UploadRecommendTask(LoginActivity.this).run();
				} finally {
					new FetchRecommendTask(LoginActivity.this).run();
				}
			}
		}.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStartup();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler = null;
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
