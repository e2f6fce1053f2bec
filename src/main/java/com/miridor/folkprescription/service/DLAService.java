package com.miridor.folkprescription.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.miridor.folkprescription.adsutil.TopicReceiver;

/**
 * Started with the app. While it runs, TopicReceiver hears when an ad download completes and when
 * the network comes or goes, and so decides whether the next footer tap downloads.
 */
public class DLAService extends Service {

	private TopicReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new TopicReceiver();
		IntentFilter filter = new IntentFilter("com.example.downloadandnotificationbar.ACTIONBOR");
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
