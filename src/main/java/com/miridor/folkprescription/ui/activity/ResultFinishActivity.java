package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.os.Bundle;

public class ResultFinishActivity extends BaseFolkActivity {
	
	@Override
	protected void onActivityResult(int arg0, int resultCode, Intent arg2) {
		
		// 请求码 10000 未返回成功时关闭页面
		if (resultCode != RESULT_OK && arg0 == 10000) {
			this.finish();
		}
		super.onActivityResult(arg0, resultCode, arg2);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
