/*
 * Runs off the UI thread to read one page of type-1 entries linked to a column. Each row becomes a
 * Respiratory with its praise flag off, and the list is posted to the activity's handler. The
 * message's what field carries the column id rather than a fixed code.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class ContentLoadRunnable implements Runnable {

    private final int start;
    private final int count;

    private final int columnId;
     final AllDiseaseActivity activity;

    ContentLoadRunnable(AllDiseaseActivity activity, int columnId, int start, int count) {
        this.activity = activity;
        this.columnId = columnId;

        this.start = start;
        this.count = count;
    }

    @Override
    public void run() {
        // The join table links entries to columns. SQLite's "limit start,count" skips start rows
        // and returns at most count, so start 20 with count 10 yields rows 21 to 30.
        String sql = "SELECT id,title,recom,content FROM pf_daquan pd "
                + "LEFT JOIN pf_columnanddaquan pc ON pd.id = pc.daQuanId "
                + "WHERE pd.type = 1 AND pc.columnId =" + columnId +" limit " + start + "," + count;
        SQLiteDatabase database = new DatabaseOpener(activity.context).openDatabase();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
            ArrayList<Respiratory> diseases = new ArrayList<Respiratory>();
            while (cursor.moveToNext()) {
                Respiratory data = new Respiratory();

                String title = cursor
                        .getString(cursor
                                .getColumnIndex("title"));
                int num = cursor.getInt(cursor
                        .getColumnIndex("recom"));
                String content = cursor
                        .getString(cursor
                                .getColumnIndex("content"));
                int id = cursor.getInt(cursor
                        .getColumnIndex("id"));

                data.setTitle(title);
                // SearchRefreshReceiver later overwrites this count when a refresh broadcast
                // arrives for this entry's list position.
                data.setNumPeople(num);
                data.setContent(content);
                // Every entry starts unpraised, because no saved praise state is read here.
                data.setPraise(false);
                data.setId(id);
                diseases.add(data);
            }
            cursor.close();
            database.close();

            Message msg = new Message();
            msg.obj = diseases;
            // The handler receives columnId in what. This is the same field in which
            // ColumnLoadRunnable sends 0 and TagLoadRunnable sends 10.
            msg.what = columnId;
            activity.handler.sendMessage(msg);
        }

    }

}
