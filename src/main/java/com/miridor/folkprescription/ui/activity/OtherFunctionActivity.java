/*
 * Shows a remote page in a WebView with JavaScript on, custom page, download and dialog handlers,
 * and a back control that closes the screen. Before the page loads, a timestamp stored in a file
 * decides whether the WebView cache is cleared, so cached content is dropped after a whole day has
 * passed since the previous open.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.ObjectFileUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class OtherFunctionActivity extends Activity{

	private WebView webView = null;
	
	private void initViews(){
		findViewById(R.id.back_window).setOnClickListener(new CloseClickListener(this));
		initWebView();
	}
	private void initWebView(){
		webView = (WebView) findViewById(R.id.web_view);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setDownloadListener(new DownloadListenerImpl(this));
		webView.setWebChromeClient(new AlertChromeClient(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		File cahceTimeFile = new File("/data/data/com.miridor.folkprescription/files/Serialize/OtherFuncCache.ini");
		Object obj = ObjectFileUtils.readObject(cahceTimeFile.toString());
		if(obj == null){
			obj = System.currentTimeMillis();
			ObjectFileUtils.writeObject(obj,cahceTimeFile.toString());
		}else{
			long date1 = Long.parseLong(obj.toString());
			long date2 = System.currentTimeMillis();
			// Counts whole days since the last open, truncated: 30 hours gives 1 and clears the
			// cache, while 23 hours gives 0 and keeps it. The time is rewritten on every open, so
			// the gap runs from the latest visit, not the first.
			int diff = (int) ((date2 - date1) /(1000 * 24 * 60 * 60));
			if(diff > 0){
				webView.clearCache(true);
			}
			ObjectFileUtils.writeObject(System.currentTimeMillis(), cahceTimeFile.toString());
		}
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}
	
	/**
	 * 加载其它功能布局所需链接
	 */
	private void loadHomePage(){
		if(webView!=null){
			webView.loadUrl("http://services.example/index.php?m=applyApp&worksType=3&type=android&packagename=com.miridor.folkprescription");
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.otherfunctionlayout);
		super.onCreate(savedInstanceState);
		initViews();
		loadHomePage();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
