/*
 * Searches the local database for entries whose formula text contains a keyword and turns each row
 * into a WineDetail on this background thread. The result list is posted to the activity's handler
 * with what 0. It is built in the activity's dataList and prescription fields, which this thread
 * overwrites while it runs.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class WineFormulaSearchThread extends Thread {

    private final String keyword;
    final WineFormulaPrescriptionActivity activity;

    WineFormulaSearchThread(WineFormulaPrescriptionActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // Matches on formula rather than cure; otherwise the columns read are the same as in
        // WineCureSearchThread.
        String sql = "select id, title, wineName, source, formula, method, cure, recom from pf_daquan where formula like ?";

        // The keyword is bound as an argument and wrapped in %, so "ginseng" becomes "%ginseng%"
        // and matches anywhere in formula. A % or _ in the keyword still works as a LIKE wildcard.
        Cursor cursor = new DatabaseOpener(activity).openDatabase().rawQuery(
                sql, new String[]{"%" + keyword + "%"});
        // A new empty dataList is set before reading, so it never mixes rows from an earlier
        // search.
        activity.dataList = new ArrayList<WineDetail>();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                // A new WineDetail per row keeps each list entry separate; sharing one object
                // would make every entry equal to the last row.
                activity.prescription = new WineDetail();
                activity.prescription.setId(cursor.getInt(cursor
                        .getColumnIndex("id")));
                activity.prescription.setTitle(cursor.getString(cursor
                        .getColumnIndex("title")));
                activity.prescription.setWineName(cursor.getString(cursor
                        .getColumnIndex("wineName")));
                activity.prescription.setSource(cursor.getString(cursor
                        .getColumnIndex("source")));
                activity.prescription.setFormula(cursor.getString(cursor
                        .getColumnIndex("formula")));
                activity.prescription.setMethod(cursor.getString(cursor
                        .getColumnIndex("method")));
                activity.prescription.setCure(cursor.getString(cursor
                        .getColumnIndex("cure")));
                activity.prescription.setRecom(cursor.getInt(cursor
                        .getColumnIndex("recom")));
                activity.dataList.add(activity.prescription);
            }
            cursor.close();
            // Logs the number of matches, under the tag "list".
            Log.i("list", activity.dataList.size() + "");
            // The message comes from the handler's pool with what 0, and obj carries the finished
            // list.
            Message msg = activity.handler.obtainMessage(0);
            msg.obj = activity.dataList;
            activity.handler.sendMessage(msg);
        }

    }

}
