/*
 * Syncs recommendation counts for locally praised entries. It gathers the saved praise ids and
 * asks the server for their current counts. It writes each returned count into the recom column of
 * pf_daquan, then clears the saved praise list. Timeouts, I/O and JSON errors are only printed,
 * and the praise list is left in place.
 */
package com.miridor.folkprescription.ui.activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.HttpHelper;
import com.miridor.folkprescription.storage.JsonParser;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.StoragePaths;

class FetchRecommendTask implements Runnable {
	final LoginActivity activity;

	FetchRecommendTask(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	public void run() {
		ArrayList arraylist;
		JSONArray jsonarray;
		arraylist = activity.dataHelper.loadPraises();
		jsonarray = new JSONArray();
		if (arraylist != null) {
			for (int i = 0; i < arraylist.size(); i++) {
				RootEntry rootentry = (RootEntry) arraylist.get(i);
				jsonarray.put(rootentry.getId());
			}

			// With no saved ids, no request is made at all.
			if (jsonarray.length() > 0) {
				ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("data", jsonarray.toString()));
				try {
					InputStream inputstream = HttpHelper
							.openStream(
									"http://api.remedy.example/index.php?m=getRecommendById&data=",
									params, 2);
					if (inputstream != null) {
						JSONObject jsonobject = JsonParser.parseJson(inputstream);
						if (!jsonobject.isNull("data")) {
							try {
								jsonarray = jsonobject.getJSONArray("data");
								for (int i = 0; i < jsonarray.length(); i++) {
									JSONObject jsonobject1 = jsonarray.getJSONObject(i);
									int j = jsonobject1.getInt("id");
									// Each returned row becomes one update: for
									// {"id":3,"recom":12} the statement is update pf_daquan set
									// recom = 12 where id =3.
									String s = "update pf_daquan set recom = "
											+ jsonobject1.getInt("recom")
											+ " where id =" + j;
									new DatabaseOpener(activity)
											.openDatabase().execSQL(s);
								}

								// The praise list is cleared only after every returned row was
								// written; a JSONException partway through skips the clear.
								activity.dataHelper
										.clearRoots(StoragePaths.praiseFile);
							} catch (JSONException jsonexception) {
								jsonexception.printStackTrace();
							}

						}
					}

				} catch (ConnectTimeoutException connecttimeoutexception) {
					connecttimeoutexception.printStackTrace();
				} catch (IOException ioexception) {
					ioexception.printStackTrace();
				}
			}
		}

	}
}
