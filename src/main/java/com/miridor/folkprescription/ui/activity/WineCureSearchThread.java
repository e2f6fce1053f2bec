/*
 * Searches the local database for entries whose cure text contains a keyword and builds one
 * WineDetail per row on this background thread. The list is posted to the activity's handler with
 * what 0. Results pass through the activity's dataList and prescription fields, which this thread
 * overwrites while it runs.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class WineCureSearchThread extends Thread {

    final WineIllnessPrescriptionActivity activity;
    private final String keyword;

    WineCureSearchThread(WineIllnessPrescriptionActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {

        // The keyword goes in as a bound argument wrapped in %, so it matches anywhere in cure:
        // "cough" becomes "%cough%". A % or _ inside the keyword still acts as a LIKE wildcard.
        String sql = "select id, title, wineName, source, formula, method, cure, recom from pf_daquan where cure like ?";

        Cursor cursor = new DatabaseOpener(activity).openDatabase().rawQuery(
                sql, new String[]{"%" + keyword + "%"});

        // dataList is replaced before any row is read. It holds only this search's rows from here
        // on, until the handler assigns it again.
        activity.dataList = new ArrayList<WineDetail>();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                // Each row gets a fresh WineDetail; reusing one object would leave every list
                // entry pointing at the last row's values.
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
            // Logs how many rows matched, under the tag "list".
            Log.i("list", activity.dataList.size() + "");
            // obtainMessage(0) takes a pooled message that already has what set to 0.
            Message msg = activity.handler.obtainMessage(0);
            msg.obj = activity.dataList;
            activity.handler.sendMessage(msg);
        }

    }

}
