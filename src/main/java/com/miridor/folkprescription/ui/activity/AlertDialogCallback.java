/*
 * Callback for the alert dialog built by AlertChromeClient: confirm dismisses that dialog, and
 * cancel does nothing because that dialog's cancel button is hidden.
 */
package com.miridor.folkprescription.ui.activity;

import com.miridor.folkprescription.dialog.DialogCallback;
import com.miridor.folkprescription.dialog.PromptDialog;

class AlertDialogCallback implements DialogCallback {
	private final PromptDialog dialog;
	final AlertChromeClient owner;

	AlertDialogCallback(AlertChromeClient alertchromeclient, PromptDialog promptDialog) {
		owner = alertchromeclient;
		dialog = promptDialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
	}

}
