/*
 * Runs off the UI thread to read the level-3 child columns of one parent column from the local
 * database. It puts an entry built from the activity's own columnId and columnName at the front of
 * the list. The finished list is posted to the activity's handler with what 0.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.miridor.folkprescription.model.TypeName;
import com.miridor.folkprescription.storage.DatabaseOpener;

import java.util.ArrayList;

class ColumnLoadRunnable implements Runnable {

    final AllDiseaseActivity activity;
    private final int parentId;

    ColumnLoadRunnable(AllDiseaseActivity activity, int parentId) {
        this.activity = activity;
        this.parentId = parentId;
    }

    @Override
    public void run() {
        String cloums_sql = "SELECT Id,columnName,level FROM pf_column WHERE level =3 AND fId ="
                + parentId;
        SQLiteDatabase database = new DatabaseOpener(activity.context).openDatabase();
        Cursor cursor = database.rawQuery(cloums_sql, null);

        ArrayList<TypeName> columns = new ArrayList<TypeName>();
        if (cursor != null) {
            // The activity's own column always takes list position 0, so the database rows start
            // at position 1.
            columns
                    .add(new TypeName(activity.columnId, activity.columnName));

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex("Id"));
                String name = cursor.getString(cursor
                        .getColumnIndex("columnName"));

                columns.add(new TypeName(id, name));

            }
            cursor.close();
            database.close();

            Message msg = new Message();
            msg.what = 0;
            msg.obj = columns;
            // The message is sent only when rawQuery returned a cursor. Otherwise the handler
            // never receives a column list.
            activity.handler.sendMessage(msg);
        }

    }

}
