package com.miridor.folkprescription.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the side menu when a section's menu button broadcasts "folk.action.openmenu".
 */
class OpenMenuReceiver extends BroadcastReceiver {
	final FolkMainActivity activity;

	OpenMenuReceiver(FolkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.menuDrawer.openMenu();
	}
}
