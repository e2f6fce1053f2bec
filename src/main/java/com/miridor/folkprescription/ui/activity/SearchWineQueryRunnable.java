/*
 * Runs one page of a wine search on a background thread. It matches the keyword anywhere in
 * wineName, cure or formula among type 2 rows and builds a WineDetail for each hit. It posts the
 * list to the activity's handler as message 1, using its own database opened through
 * DatabaseOpener.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class SearchWineQueryRunnable implements Runnable {
	private final String keyword;
	private final int offset;
	private final int pageSize;
	final SearchWineActivity activity;

	SearchWineQueryRunnable(SearchWineActivity searchWineActivity,
			String searchkey, int offset, int pageSize) {
		this.activity = searchWineActivity;
		this.keyword = searchkey;
		this.offset = offset;
		this.pageSize = pageSize;
	}

	@Override
	public void run() {
		// An empty keyword runs no query and posts nothing. A null keyword passes this check and
		// becomes the pattern "%null%".
		if (!"".equals(keyword)) {
			// The one pattern is bound to all three placeholders. For example, keyword "gin"
			// becomes "%gin%" and matches in any of the three columns. A % or _ typed in the
			// keyword keeps its LIKE meaning.
			String pattern = "%" + keyword + "%";
			String sql = "select id, title,wineName, source, formula, method, cure,recom from pf_daquan where type=2 and (wineName like ?"
					+ " or cure like ?"
					+ " or formula like ?)"
					+ " limit " + offset + "," + pageSize;
			DatabaseOpener dbOpener = new DatabaseOpener(activity);
			SQLiteDatabase database = dbOpener.openDatabase();
			Cursor cursor = database.rawQuery(sql, new String[] { pattern, pattern, pattern });
			// An empty result still posts an empty list, as long as the cursor is non-null.
			ArrayList<WineDetail> list = new ArrayList<WineDetail>();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					WineDetail wine = new WineDetail();
					wine.setId(cursor.getInt(cursor.getColumnIndex("id")));
					wine.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					wine.setWineName(cursor.getString(cursor
							.getColumnIndex("wineName")));
					wine.setSource(cursor.getString(cursor
							.getColumnIndex("source")));
					wine.setFormula(cursor.getString(cursor
							.getColumnIndex("formula")));
					wine.setMethod(cursor.getString(cursor
							.getColumnIndex("method")));
					wine.setCure(cursor.getString(cursor.getColumnIndex("cure")));
					wine.setRecom(cursor.getInt(cursor.getColumnIndex("recom")));
					list.add(wine);
				}
				cursor.close();
				Message msg = activity.handler.obtainMessage(1);
				msg.obj = list;
				activity.handler.sendMessage(msg);
			}
		}
	}
}
