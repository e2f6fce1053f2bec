/*
 * Loads one page of wine names from the type 2 rows of pf_daquan on a background thread. It posts
 * the page to the activity's handler as message 0.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;

import com.miridor.folkprescription.model.WineParty;

import java.util.ArrayList;

class LoadWineNamesThread extends Thread {
		final WineActivity activity;		
        private final int offset;
		private final int pageSize;
		
		LoadWineNamesThread(WineActivity activity ,int offset, int pageSize){
			this.activity = activity;
			this.offset = offset;
			this.pageSize = pageSize;
		}

		@Override
		public void run() {
			// LIMIT takes offset then count. With offset 40 and pageSize 20, it returns rows 41 to
			// 60.
			String sql = "select id, wineName from pf_daquan where type=2 limit "+offset+","+pageSize;
			Cursor cursor = activity.database.rawQuery(sql, null);
			// Each run replaces wineNames with only this page; WineHandler appends it to the
			// adapter, which keeps the earlier pages.
			activity.wineNames = new ArrayList<WineParty>();
			// A null cursor posts no message, so the list shown stays as it was.
			if (cursor != null) {
				while (cursor.moveToNext()) {
					WineParty wine = new WineParty();
					wine.setId(cursor.getInt(cursor.getColumnIndex("id")));
					wine.setName(cursor.getString(cursor
							.getColumnIndex("wineName")));
					activity.wineNames.add(wine);
				}
				cursor.close();
				Message msg = activity.handler.obtainMessage(0);
				msg.obj = activity.wineNames;
				activity.handler.sendMessage(msg);
			}
		}
	}
