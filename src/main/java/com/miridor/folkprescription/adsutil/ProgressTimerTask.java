/*
 * Runs on the Timer's thread and only posts a tick, so notification updates happen on the
 * handler's thread.
 */
package com.miridor.folkprescription.adsutil;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	
	final DownloadThread owner;

	ProgressTimerTask(DownloadThread dthread) {
		this.owner = dthread;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(DownloadThread.MSG_PROGRESS_TICK);
	}
}
