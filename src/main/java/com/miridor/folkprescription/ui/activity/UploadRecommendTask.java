/*
 * Sends the ids of locally praised entries to the server's setRecommend call as a JSON array in
 * the data parameter. Once a response stream arrives, it calls removeIdsMatching on
 * StoragePaths.attentionFile. Timeouts and other I/O errors are only printed, and then nothing is
 * removed.
 */
package com.miridor.folkprescription.ui.activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import com.miridor.folkprescription.storage.HttpHelper;
import com.miridor.folkprescription.storage.JsonParser;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.StoragePaths;

class UploadRecommendTask implements Runnable {
    final LoginActivity activity;

    UploadRecommendTask(LoginActivity loginactivity) {
        super();
        activity = loginactivity;
    }

    public void run() {
        ArrayList praises = activity.dataHelper.loadPraises();
        JSONArray jsonarray = new JSONArray();
        if (praises != null) {
            RootEntry rootentry;
            // The for loop's update clause adds each id after the body has read its entry, so ids
            // go in list order: entries 4 and 9 give [4,9].
            for (Iterator iterator = praises.iterator(); iterator.hasNext(); jsonarray
                    .put(rootentry.getId())) {
                rootentry = (RootEntry) iterator.next();
            }

            // A null or empty praise list sends no request.
            if (jsonarray.length() > 0) {
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                params.add(new BasicNameValuePair("data", jsonarray.toString()));
                try {
                    InputStream inputstream = HttpHelper
                            .openStream(
                                    "http://api.remedy.example/index.php?m=setRecommend&data=",
                                    params, 2);
                    if (inputstream != null) {
                        // The parsed reply is not examined; getting a non-null stream is what lets
                        // the removal run.
                        JsonParser.parseJson(inputstream);
                        activity.dataHelper
                                .removeIdsMatching(StoragePaths.attentionFile);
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
