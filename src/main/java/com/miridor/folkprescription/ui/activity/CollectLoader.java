/*
 * Runs off the UI thread to build the favorites list. For each entry in fragment.favorites it
 * looks up the matching pf_daquan row by id, copies the columns into a Respiratory, and posts the
 * collected list to fragment.handler. It reads and may replace fragment.database, which it reopens
 * whenever that is null or closed. The message's obj stays null when nothing was found, so the
 * handler has to treat a null obj as an empty list.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

/**
 * 收藏偏方数据加载
 *
 */
class CollectLoader implements Runnable {

	final FavoriteFragment fragment;

	CollectLoader(FavoriteFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			ArrayList<Respiratory> respiratorys = new ArrayList<Respiratory>();
			for (int i = 0; i < fragment.favorites.size(); i++) {
				int collectId = fragment.favorites.get(i).getId();

				String sql = "SELECT id,title,wineName,recom,content FROM pf_daquan "
						+ "where id="
						+ collectId;

				int collectType = fragment.favorites.get(i).getType();

				Log.i("life", "colectid=" + collectId);
				// Checked on every pass, so a database closed between queries gets reopened before
				// the next query.
				if ((fragment.database == null) || !fragment.database.isOpen()) {
					fragment.database = new DatabaseOpener(
							fragment.getActivity()).openDatabase();

				}

				Cursor cursor = fragment.database.rawQuery(sql, null);
				Respiratory respiratory = new Respiratory();
				if (cursor != null) {
					while (cursor.moveToNext()) {

						respiratory.setId(cursor.getInt(cursor
								.getColumnIndex("id")));

						respiratory.setContent(cursor.getString(cursor
								.getColumnIndex("content")));

						respiratory.setNumPeople(cursor.getInt(cursor
								.getColumnIndex("recom")));

						respiratory.setTitle(cursor.getString(cursor
								.getColumnIndex("title")));

						respiratory.setWineName(cursor.getString(cursor
								.getColumnIndex("wineName")));

						respiratorys.add(respiratory);

					}
					cursor.close();

				}

			}

			Message msg = new Message();
			// With zero matches, obj is left null rather than set to an empty list.
			if (respiratorys.size() > 0)
				msg.obj = respiratorys;
			fragment.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
