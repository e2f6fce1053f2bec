/*
 * Closes the illness-prescription screen when its back control is tapped, returning to the screen
 * below it on the back stack.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;

class WineIllnessBackClickListener implements View.OnClickListener {

    final WineIllnessPrescriptionActivity activity;

    WineIllnessBackClickListener(WineIllnessPrescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }

}
