/*
 * Copies a bundled raw SQLite file to a fixed path on first use and opens it. openDatabase builds
 * the path from ShareConfig, creates the directory if needed, and copies the raw resource only
 * when the file is absent, showing a progress dialog while the copy runs. Any failure on the way
 * is printed and yields null.
 */
package com.miridor.folkprescription.storage;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.ShareConfig;

/**
 * 打开数据库文件类
 * 
 */
public class DatabaseOpener {

	private Context context;
	private ProgressDialog progressDialog;

	public DatabaseOpener(Context context) {
		this.context = context;
	}

	/**
	 * Returns null if the copy or the open fails. The file is named ShareConfig.databaseName inside
	 * the directory ShareConfig.databaseDir.
	 */
	public SQLiteDatabase openDatabase() {
		SQLiteDatabase sqlite = null;
		try {
			String databaseFilename = ShareConfig.databaseDir + "/"
					+ ShareConfig.databaseName;

			Log.i("databaseFilename", databaseFilename);
			File dir = new File(ShareConfig.databaseDir);
			if (dir.exists() == false) {
				dir.mkdirs();
			}

			File databaseFile = new File(databaseFilename);
			// 在打开数据库之前执行
			if (!databaseFile.exists()) {
				progressDialog = ProgressDialog.show(context, "",
						"释放数据库到内存中，请稍后……", true);
				progressDialog
						.setIcon(android.R.drawable.ic_lock_idle_alarm);

				InputStream is = context.getResources().openRawResource(
						R.raw.food);
				FileOutputStream fos = new FileOutputStream(databaseFilename);
				try {
					byte[] buffer = new byte[8192];
					int readCount = 0;
					// read returns -1 at end of stream, which ends the loop; each pass writes only
					// the bytes just read, so a last block of 100 bytes is written as 100, not
					// 8192.
					while ((readCount = (is.read(buffer))) > 0) {
						fos.write(buffer, 0, readCount);
					}
				} catch (IOException e) {
					// A copy cut short is removed, so the next open copies again.
					databaseFile.delete();
					throw e;
				} finally {
					fos.close();
					is.close();
					// Runs after a copy that succeeded or failed, so the dialog never stays on
					// screen.
					progressDialog.dismiss();
				}
			}

			// An existing file is opened as it is; it is not compared with the bundled copy.
			sqlite = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sqlite;
	}
}
