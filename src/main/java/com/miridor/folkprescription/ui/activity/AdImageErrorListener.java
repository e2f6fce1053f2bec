package com.miridor.folkprescription.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdImageErrorListener implements Response.ErrorListener {
    final AdLoadTask adTask;

    AdImageErrorListener(AdLoadTask adloadtask) {
        super();
        adTask = adloadtask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adTask.activity.avatarView.setImageResource(0x7f0200ca);
    }
}
