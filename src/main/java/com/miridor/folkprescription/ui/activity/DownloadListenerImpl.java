package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the page to the system, which downloads the file.
 */
class DownloadListenerImpl implements DownloadListener {
	final OtherFunctionActivity activity;

	DownloadListenerImpl(OtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
