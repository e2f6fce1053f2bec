/*
 * Sets the shared FolkMainActivity.canDownload flag from broadcasts. The completion broadcast from
 * DownloadHandler sets it to true. The connectivity check that follows runs for every intent,
 * however, and decides the final value.
 */
package com.miridor.folkprescription.adsutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.miridor.folkprescription.ui.activity.FolkMainActivity;

public class TopicReceiver
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ((intent.getAction().equals("com.example.downloadandnotificationbar.ACTIONBOR")) && (intent.getStringExtra("author") != null)) {
    	  FolkMainActivity.canDownload = true;
    }
    
    // The flag is true when either mobile or Wi-Fi is connected. With neither connected, it
    // becomes false and a short toast appears, even right after a completed download.
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected()))
    {
      Log.i("unconnect--->", "unconnect");
      FolkMainActivity.canDownload = false;
      Toast.makeText(context, "网络连接已断开！", Toast.LENGTH_SHORT).show();
    } else
    {
    	  FolkMainActivity.canDownload = true;
    }
  }
}
