package com.miridor.folkprescription.ui.activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
        Object obj = activity.dataHelper.loadPraises();
        JSONArray jsonarray = new JSONArray();
        if (obj != null) {
            RootEntry rootentry;
            for (obj = ((ArrayList) (obj)).iterator(); ((Iterator) (obj)).hasNext(); jsonarray
                    .put(rootentry.getId())) {
                rootentry = (RootEntry) ((Iterator) (obj)).next();
            }

            if (jsonarray.length() > 0) {
                obj = new ArrayList();
                ((List) (obj))
                        .add(new BasicNameValuePair("data", (new StringBuilder(
                                String.valueOf(jsonarray.toString()))).toString()));
                try {
                    obj = HttpHelper
                            .openStream(
                                    "http://api.remedy.example/index.php?m=setRecommend&data=",
                                    ((ArrayList) (obj)), 2);
                    if (obj != null) {
                        JsonParser.parseJson(((InputStream) (obj)));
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
