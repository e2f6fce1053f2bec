/*
 * Handler that, for any message whatever its what code, opens FolkMainActivity and finishes the
 * login screen; DataCopyThread posts message 100 to it.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity loginactivity) {
        super();
        activity = loginactivity;
    }

    public void handleMessage(Message message) {
        Intent intent = new Intent(activity, FolkMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
