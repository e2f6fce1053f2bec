/*
 * Base activity that closes itself when a child started with request code 10000 returns any result
 * other than RESULT_OK.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.os.Bundle;

public class ResultFinishActivity extends BaseFolkActivity {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// 请求码 10000 未返回成功时关闭页面
		if (resultCode != RESULT_OK && requestCode == 10000) {
			this.finish();
		}
		// The superclass still receives every result, including the one that finished this screen.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
