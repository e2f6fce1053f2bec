/*
 * Click listener that, for any click, asks its LoginActivity to show the splash image.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginactivity) {
        super();
        activity = loginactivity;
    }

    public void onClick(View view) {
        activity.showSplashImage();
    }
}
