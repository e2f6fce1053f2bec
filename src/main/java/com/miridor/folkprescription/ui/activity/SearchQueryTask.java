/*
 * Runs a paged title search over pf_daquan rows of type 1 and hands the rows to SearchActivity's
 * handler as message 0, or sends message 1 when nothing matched.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

/** 从数据库中进行查询 */
class SearchQueryTask implements Runnable {

	private final String query;
	private final int start;
	private final int count;
	final SearchActivity activity;

	SearchQueryTask(SearchActivity searchactivity, String query, int start, int count) {
		super();
		activity = searchactivity;
		this.query = query;
		this.start = start;
		this.count = count;
	}

	public void run() {
		// An empty query sends no message, so the handler never hears of it.
		if (!"".equals(query)) {
			// LIMIT start,count pages the matches: start 20 and count 10 give matches 21 to 30.
			// The keyword is bound as a parameter wrapped in %, so it matches anywhere in the
			// title.
			String s = (new StringBuilder(
					"select id, title,content,recom from pf_daquan where type=1 and title like ? limit "))
					.append(start)
					.append(",").append(count).toString();
			Cursor cursor = (new DatabaseOpener(activity)).openDatabase()
					.rawQuery(s, new String[] { "%" + query + "%" });
			ArrayList<Respiratory> arraylist = new ArrayList<Respiratory>();
			if (cursor != null && cursor.getCount() > 0) {
				do {
					// The cursor starts before the first row, so the first moveToNext reaches row
					// one, and the loop ends when it returns false.
					if (!cursor.moveToNext())
						break;

					Respiratory diseaseContent = new Respiratory();
					diseaseContent.setId(cursor
							.getInt(cursor.getColumnIndex("id")));
					diseaseContent.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));

					// The recom column becomes the row's people count, and praise starts false for
					// every row.
					diseaseContent.setNumPeople(cursor.getInt(cursor
							.getColumnIndex("recom")));
					diseaseContent.setContent(cursor.getString(cursor
							.getColumnIndex("content")));
					diseaseContent.setPraise(false);

					arraylist.add(diseaseContent);
				} while (true);
				cursor.close();

				Message message = new Message();
				message.obj = arraylist;
				message.what = 0;
				activity.handler.sendMessage(message);
			} else {
				if (cursor != null) {
					cursor.close();
				}
				Log.i("life", "sendEmptyMessagesendEmptyMessage");
				// A null cursor or zero matches posts message 1, so the handler can decide whether
				// to show the empty view.
				activity.handler.sendEmptyMessage(1);
			}
		}
	}
}
