/*
 * Loads one wine's detail on a background thread. It queries pf_daquan by exact wineName and fills
 * activity.prescription from the result. It then closes the cursor and database and posts the
 * object to the activity's handler as message 0.
 */
package com.miridor.folkprescription.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.DatabaseOpener;

class LoadWineDetailThread extends Thread {
  /**
   * The name is bound as a query argument, so quotes in it need no escaping.
   */
  private final String wineName;
  final WineContentDetailActivity activity;
  
  LoadWineDetailThread(WineContentDetailActivity activity, String name){
	 this.activity = activity;
     this.wineName = name;
  }

  @Override
  public void run() {
    String sql = "select id, title, wineName, source, formula, method, cure, recom from pf_daquan where wineName=?";
    // Opens its own database handle instead of using a shared one, and closes it when done.
    DatabaseOpener dbOpener = new DatabaseOpener(activity);
	SQLiteDatabase database = dbOpener.openDatabase();
    Cursor cursor = database.rawQuery(sql, new String[] { wineName });
    if (cursor != null) {
      // Each row replaces activity.prescription with a new object, so with several rows of one
      // name the last row wins. With no rows, prescription keeps the value it had before this run.
      while (cursor.moveToNext()) {
    	activity.prescription = new WineDetail();
    	activity.prescription.setId(cursor.getInt(cursor.getColumnIndex("id")));
    	activity.prescription.setTitle(cursor.getString(cursor.getColumnIndex("title")));
    	activity.prescription.setWineName(cursor.getString(cursor.getColumnIndex("wineName")));
    	activity.prescription.setSource(cursor.getString(cursor.getColumnIndex("source")));
    	activity.prescription.setFormula(cursor.getString(cursor.getColumnIndex("formula")));
    	activity.prescription.setMethod(cursor.getString(cursor.getColumnIndex("method")));
    	activity.prescription.setCure(cursor.getString(cursor.getColumnIndex("cure")));
    	activity.prescription.setRecom(cursor.getInt(cursor.getColumnIndex("recom")));
      }
      cursor.close();
      database.close();
      // The message carries the same object stored in activity.prescription; that field is written
      // from this background thread before posting.
      Message msg = activity.handler.obtainMessage(0);
      msg.obj = activity.prescription;
      activity.handler.sendMessage(msg);
    }
  }
}
