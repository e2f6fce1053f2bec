/*
 * Loads the ad description off the main thread and then shows it. doInBackground fetches an AdInfo
 * through the AdsFetcher singleton and stores it in activity.adInfo, where GameIdClickListener
 * later reads it. onPostExecute then runs on the main thread to fill the footer and queue the
 * image request.
 */
package com.miridor.folkprescription.ui.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.android.volley.toolbox.ImageRequest;
import com.miridor.folkprescription.model.AdInfo;
import com.miridor.folkprescription.adsutil.AdsFetcher;

class AdLoadTask extends AsyncTask {
    final FolkMainActivity activity;

    AdLoadTask(FolkMainActivity folkmainactivity) {
        super();
        activity = folkmainactivity;
    }

    protected AdInfo loadAdInfo(Object[] params) {
        activity.adInfo = AdsFetcher.getInstance(activity).fetchAds();
        System.out.println("adsDto---->" + activity.adInfo.getFileName());
        return activity.adInfo;
    }

    protected void showAd(AdInfo adinfo) {
        super.onPostExecute(adinfo);
        // Without an image URL the footer's visibility and name stay as they were.
        if (adinfo != null && adinfo.getImageUrl() != null) {
            activity.footerView.setVisibility(View.VISIBLE);
            activity.nameView.setText(adinfo.getName());
            // Width and height 0 ask Volley for the image at full size, and RGB_565 uses two bytes
            // a pixel instead of four; success and failure land in AdBitmapCallback and
            // AdImageErrorListener.
            ImageRequest request = new ImageRequest(adinfo.getImageUrl(), new AdBitmapCallback(this), 0, 0, Bitmap.Config.RGB_565, new AdImageErrorListener(this));
            activity.imageLoader.add(request);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadAdInfo(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showAd((AdInfo) result);
    }
}
