package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;

import com.miridor.folkprescription.model.WineParty;

import java.util.ArrayList;

/**
 * Loads the tags with columnId 14 for the formula list and posts them as message 2.
 */
class LoadFormulaTagsThread extends Thread {
	final WineActivity activity;
	
	LoadFormulaTagsThread(WineActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		String sql = "select id, tagName from pf_tag where columnId=14";
		Cursor cursor = activity.database.rawQuery(sql, null);
		// formulaTags is replaced on this thread before the message is sent;
		// WineFormulaItemClickListener later indexes this same list.
		activity.formulaTags = new ArrayList<WineParty>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				WineParty illness = new WineParty();
				illness.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				illness.setName(cursor.getString(cursor.getColumnIndex("tagName")));
				activity.formulaTags.add(illness);
			}
			// A null cursor leaves formulaTags empty and posts nothing.
			cursor.close();
			Message msg = activity.handler.obtainMessage(2);
			msg.obj = activity.formulaTags;
			activity.handler.sendMessage(msg);
		}
	}
	
}
