package com.miridor.folkprescription.adsutil;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	
	final DownloadThread owner;

	ProgressTimerTask(DownloadThread dthread) {
		this.owner = dthread;
	}

	@Override
	public void run() {
		// 1: 进度更新
		owner.handler.sendEmptyMessage(1);
	}
}
