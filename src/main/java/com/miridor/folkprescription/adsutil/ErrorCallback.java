package com.miridor.folkprescription.adsutil;

class ErrorCallback implements DownloadCallback {
	
	final DownloadThread owner;

	ErrorCallback(DownloadThread thread) {
		this.owner = thread;
	}

	@Override
	public void onError(String errorMsg) {
		// 3: 取消下载
		owner.handler.sendEmptyMessage(3);
	}
}
