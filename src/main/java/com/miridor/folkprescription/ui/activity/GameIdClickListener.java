/*
 * Handles a tap on the ad action. It reports the ad's gpId to the server whenever it differs from
 * the last one reported, then starts the ad's download if the static FolkMainActivity.canDownload
 * flag allows it. The last reported gpId is kept in the gameId preferences file.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;

import com.miridor.folkprescription.adsutil.AdsManager;
import com.miridor.folkprescription.adsutil.DownloadThread;

import java.io.File;

class GameIdClickListener implements View.OnClickListener {
    final FolkMainActivity activity;

    GameIdClickListener(FolkMainActivity folkmainactivity) {
        super();
        activity = folkmainactivity;
    }

    public void onClick(View view) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("gameId", Context.MODE_PRIVATE);
        // Relies on activity.adInfo having been set by AdLoadTask; the empty default makes the
        // first tap report any non-empty gpId.
        String lastGameId = sharedPreferences.getString("gameId", "");
        activity.packName = activity.getPackageName();
        activity.gpId = activity.adInfo.getGpId();
        System.out.println("-----------zc----------gameId" + lastGameId + ",gpId=" + activity.gpId);
        System.out.println("是否相同" + lastGameId.equals(activity.gpId));
        // The request carries the package name, platform, the device id from TelephonyManager and
        // the gpId. The gpId is saved afterwards, so repeated taps on the same ad report it only
        // once.
        if (!lastGameId.equals(activity.gpId)) {
            System.out.println("调用统计接口");
            String imei = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            String url = "http://api.remedy.example/index.php?m=setGPushNum&packName=" + activity.packName + "&platform=android&imei=" + imei + "&gpId=" + activity.gpId;
            new AdsManager().fetch(activity, url);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("gameId", activity.gpId);
            editor.commit();
        }
        if (FolkMainActivity.canDownload) {
            new DownloadThread(activity.adInfo.getDownloadUrl(), activity.downloadDir, baseName(activity.adInfo.getFileName()), activity).start();
            // Clearing the flag keeps further taps from starting a second DownloadThread.
            FolkMainActivity.canDownload = false;
        }
    }

    /**
     * Keeps only the last path segment: "files/game.apk" gives "game.apk", and null stays null.
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }
}
