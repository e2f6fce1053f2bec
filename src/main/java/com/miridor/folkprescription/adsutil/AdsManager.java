/*
 * Sends a non-blocking GET to a URL given by the caller and passes the response to
 * TextResponseHandler, which only prints the body.
 */
package com.miridor.folkprescription.adsutil;

import android.app.Activity;
import android.os.Environment;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
	
	final String storageDir = Environment.getExternalStorageDirectory() + "/ss";
	
	public List list = new ArrayList();
	
	public AdsManager() {
		
	}
	
	public void fetch(final Activity activity, String urlString) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(urlString, new TextResponseHandler(this));
	}
	
}
