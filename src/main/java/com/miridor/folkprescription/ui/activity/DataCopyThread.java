/*
 * Copies the raw resource R.raw.food to the given file path on a background thread. It then does
 * the first-use bookkeeping and hands off to the login handler after a minimum splash time.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.SharedPreferences;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.PreferencesUtils;
import com.miridor.folkprescription.config.ShareConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 拷贝数据
 */
class DataCopyThread extends Thread {
	private final String path;
	final LoginActivity activity;

	DataCopyThread(LoginActivity loginactivity, String path) {
		super();
		activity = loginactivity;
		this.path = path;
	}

	public void run() {
		InputStream inputstream;
		inputstream = activity.getResources().openRawResource(R.raw.food);
		try {
			FileOutputStream fileoutputstream = new FileOutputStream(path);
			byte buffer[] = new byte[8192];
			int count;
			// read returns -1 at end of stream, so the loop stops there, and data moves in chunks
			// of up to 8192 bytes.
			while ((count = inputstream.read(buffer)) > 0) {
				fileoutputstream.write(buffer, 0, count);
			}
			fileoutputstream.close();
			inputstream.close();
		} catch (Exception exception) {
			exception.printStackTrace();
			// A copy cut short is removed, so the next start copies again.
			new File(path).delete();
		}

		// 根据开关关闭第一次使用标识
		if (ShareConfig.firstUse) {
			SharedPreferences.Editor editor = PreferencesUtils.getEditor("other_prefs",
					activity);
			editor.putBoolean("login_isfirstuse_key", false);
			editor.commit();

		} else {
			// Only one branch runs: with firstUse off, startDataLoading takes the place of the
			// preference write. Both branches run even if the copy failed.
			activity.startDataLoading();
		}

		// The splash is held at least 800 ms from activity.startTime: after 300 ms, message 100
		// goes out 500 ms later, and past 800 ms it goes at once; LoginHandler opens the main
		// screen for it.
		long elapsed = System.currentTimeMillis() - activity.startTime;
		if (elapsed > 800L) {
			activity.handler.sendEmptyMessage(100);
		} else {
			activity.handler.sendEmptyMessageDelayed(
					100,
					800L - elapsed);
		}
	}

}
