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
        String s = sharedPreferences.getString("gameId", "");
        activity.subtitle = activity.getPackageName();
        Object obj = activity.cacheManager.getGpId();
        activity.title = ((String) (obj));
        System.out.println((new StringBuilder("-----------zc----------gameId")).append(s).append(",gpId=").append(((String) (obj))).toString());
        System.out.println((new StringBuilder("是否相同")).append(s.equals(obj)).toString());
        if (!s.equals(obj)) {
            System.out.println("调用统计接口");
            String s1 = ((TelephonyManager) activity.getSystemService("phone")).getDeviceId();
            obj = (new StringBuilder(String.valueOf("http://api.remedy.example"))).append("/index.php?m=setGPushNum&packName=").append(activity.subtitle).append("&platform=").append("android").append("&imei=").append(s1).append("&gpId=").append(activity.title).toString();
            (new AdsManager()).fetch(activity, ((String) (obj)));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("gameId", activity.title);
            editor.commit();
        }
        if (FolkMainActivity.isFirstLaunch) {
            (new DownloadThread(activity.cacheManager.getDownloadUrl(), activity.screenshotDir, baseName(activity.cacheManager.getFileName()), activity)).start();
            FolkMainActivity.isFirstLaunch = false;
        }
        if (!FolkMainActivity.isFirstLaunch)
            ;
    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }
}
