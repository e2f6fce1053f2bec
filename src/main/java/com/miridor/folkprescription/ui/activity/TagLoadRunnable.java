/*
 * Runs off the UI thread to read the tags of one column whose count is above zero. Each tag's name
 * and count go into a Category, with the count stored in its id. The list is posted to the
 * activity's handler with what 10.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.miridor.folkprescription.model.Category;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class TagLoadRunnable implements Runnable {

    final AllDiseaseActivity activity;
    private final int columnId;

    TagLoadRunnable(AllDiseaseActivity activity, int columnId) {
        this.activity = activity;
        this.columnId = columnId;
    }

    @Override
    public void run() {
        // Tags with a count of zero are left out by the num > 0 condition.
        String sql = "select tagName,num from pf_tag where columnId=" + columnId
                + " and num > 0";
        SQLiteDatabase database = new DatabaseOpener(activity.context).openDatabase();
        Cursor cursor = database.rawQuery(sql, null);
        
        ArrayList<Category> tags = new ArrayList<Category>();
        // If the query yields no cursor, no message is sent and the handler receives no tags.
        if (cursor != null) {

            while (cursor.moveToNext()) {
                Category tag = new Category();
                tag.setName(cursor.getString(cursor
                        .getColumnIndex("tagName")));
                tag.setId(cursor.getInt(cursor
                        .getColumnIndex("num")));

                tags.add(tag);
            }
            cursor.close();
            database.close();
            Message msg = new Message();
            msg.obj = tags;
            msg.what = 10;
            activity.handler.sendMessage(msg);

        }

    }

}
