/*
 * Replaces a page's JavaScript alert with the app's PromptDialog, titled with the alert string and
 * showing the script's message with only the confirm button.
 */
package com.miridor.folkprescription.ui.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.dialog.PromptDialog;

class AlertChromeClient extends WebChromeClient {
	final OtherFunctionActivity owner;

	AlertChromeClient(OtherFunctionActivity otherfunctionactivity) {
		super();
		owner = otherfunctionactivity;

	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		PromptDialog dialog = new PromptDialog(owner, R.style.dialog, owner.getString(R.string.alert),
				message, true);
		dialog.show();
		dialog.setCancelVisible(false);
		dialog.setCallback(new AlertDialogCallback(this, dialog));
		// The JsResult is cancelled at once and true returned, so the page's script goes on
		// without waiting for the dialog to be confirmed.
		result.cancel();
		return true;

	}
}
