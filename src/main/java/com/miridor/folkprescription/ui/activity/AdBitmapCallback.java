/*
 * Volley success listener for the ad image: it casts the decoded response to a Bitmap and sets it
 * on the activity's avatarView, which it reaches through the owning AdLoadTask.
 */
package com.miridor.folkprescription.ui.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class AdBitmapCallback implements Response.Listener {
    final AdLoadTask adTask;

    AdBitmapCallback(AdLoadTask adloadtask) {
        super();
        adTask = adloadtask;
    }

    public void showBitmap(Bitmap bitmap) {
        adTask.activity.avatarView.setImageBitmap(bitmap);
    }

    @Override
    public void onResponse(Object response) {
        showBitmap((Bitmap) response);
    }
}
