/*
 * Volley error listener for the ad image request: on any failure it puts the bundled default ad
 * icon into the activity's avatarView instead.
 */
package com.miridor.folkprescription.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miridor.folkprescription.R;

class AdImageErrorListener implements Response.ErrorListener {
    final AdLoadTask adTask;

    AdImageErrorListener(AdLoadTask adloadtask) {
        super();
        adTask = adloadtask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adTask.activity.avatarView.setImageResource(R.drawable.ad_default_icon);
    }
}
