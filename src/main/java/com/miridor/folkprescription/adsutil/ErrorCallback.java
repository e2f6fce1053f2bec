/*
 * Turns any download error into a cancel message for the handler; the message text is ignored.
 */
package com.miridor.folkprescription.adsutil;

class ErrorCallback implements DownloadCallback {
	
	final DownloadThread owner;

	ErrorCallback(DownloadThread thread) {
		this.owner = thread;
	}

	@Override
	public void onError(String errorMsg) {
		owner.handler.sendEmptyMessage(DownloadThread.MSG_CANCEL);
	}
}
