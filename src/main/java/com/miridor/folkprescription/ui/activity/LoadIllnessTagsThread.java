package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.miridor.folkprescription.model.WineParty;

import java.util.ArrayList;

/**
 * Loads the tags with columnId 13 for the illness list and posts them as message 1.
 */
class LoadIllnessTagsThread  extends Thread{
	final WineActivity activity;
	
	LoadIllnessTagsThread(WineActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		String sql = "select id, tagName from pf_tag where columnId=13";
		Cursor cursor = activity.database.rawQuery(sql, null);
		// illnessTags is replaced on this thread before the message is sent;
		// WineIllnessItemClickListener later indexes this same list.
		activity.illnessTags = new ArrayList<WineParty>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				WineParty illness = new WineParty();
				illness.setId(cursor.getInt(cursor.getColumnIndex("Id")));
				illness.setName(cursor.getString(cursor.getColumnIndex("tagName")));
				activity.illnessTags.add(illness);
			}
			cursor.close();
			Log.i("list", activity.illnessTags.size()+"");
			Message msg = activity.handler.obtainMessage(1);
			msg.obj = activity.illnessTags;
			activity.handler.sendMessage(msg);
		}
	}
	
}
