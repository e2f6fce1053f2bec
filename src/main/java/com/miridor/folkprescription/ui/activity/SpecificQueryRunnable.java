/*
 * Searches type 1 rows of pf_daquan whose title contains the keyword, one page at a time. It posts
 * the resulting Respiratory list to the activity's handler.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;

import com.miridor.folkprescription.model.Respiratory;

import java.util.ArrayList;

class SpecificQueryRunnable implements Runnable {
	private final String keyword;
	private final int offset;
	private final int pageSize;
	final SpecificFolkPrescriptionActivity activity;

	SpecificQueryRunnable(SpecificFolkPrescriptionActivity specificFolkPrescriptionActivity,
			String searchkey, int offset, int pageSize) {
		activity = specificFolkPrescriptionActivity;
		this.keyword = searchkey;
		this.offset = offset;
		this.pageSize = pageSize;
	}

	@Override
	public void run() {
		String sql = "select id, title,content,recom from pf_daquan where type=1 and title like ?"
				+ " limit " + offset + "," + pageSize;
		Cursor cursor = activity.database.rawQuery(sql, new String[] { "%" + keyword + "%" });
		ArrayList<Respiratory> list = new ArrayList<Respiratory>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Respiratory resp = new Respiratory();
				resp.setId(cursor.getInt(cursor.getColumnIndex("id")));
				resp.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				// The recom column fills numPeople, which SpecificRefreshReceiver later overwrites
				// from broadcasts.
				resp.setNumPeople(cursor.getInt(cursor.getColumnIndex("recom")));
				resp.setContent(cursor.getString(cursor.getColumnIndex("content")));
				// Every row starts with praise false.
				resp.setPraise(false);
				list.add(resp);
			}
			cursor.close();
			// The message is created directly rather than through obtainMessage, so its what field
			// stays 0 and only obj carries data.
			Message msg = new Message();
			msg.obj = list;
			activity.handler.sendMessage(msg);
		}
	}
}
