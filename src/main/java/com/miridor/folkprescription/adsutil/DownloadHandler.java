/*
 * Applies download status to the notification on the thread whose Looper the handler was created
 * on. It reacts to messages sent by the timer task, the download thread and the error callback.
 * Each branch reads and writes the owning DownloadThread's fields and posts notification id 1, so
 * every update replaces the same notification.
 */
package com.miridor.folkprescription.adsutil;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.R;

import java.io.File;
import java.text.DecimalFormat;

class DownloadHandler extends Handler {
	final DownloadThread owner;

	DownloadHandler(DownloadThread dthread) {
		super();
		this.owner = dthread;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == DownloadThread.MSG_PROGRESS) { // 进度更新
			int downloadedBytes = 0;
			int totalBytes = 0;
			totalBytes = owner.downloader.getTotalBytes();
			downloadedBytes = owner.downloader.getDownloadedBytes();
			// Skips ticks before any bytes arrive, or while the length is zero or unknown
			// (negative).
			if (downloadedBytes > 0 && totalBytes > 0) {
				// The cast to float comes before the multiply by 100, so large byte counts cannot
				// overflow int. For 1536 of 4096 bytes, num is 37.5, shown as 37.5% with the bar
				// at 37.
				float num = (float) downloadedBytes * 100 / totalBytes;
				DecimalFormat df = new DecimalFormat("0.0");// 格式化小数
				String progress = df.format(num);
				owner.remoteView.setTextViewText(R.id.text, "已下载" + progress + "%");
				owner.remoteView.setProgressBar(R.id.progressBar, 100,(int) num, false);
				owner.notification.contentView = owner.remoteView;
				owner.notificationManager.notify(1, owner.notification);
			}
		} else if (msg.what == DownloadThread.MSG_COMPLETE) { // 下载完成
			Intent mIntent = new Intent();
			mIntent.setAction("com.example.downloadandnotificationbar.ACTIONBOR");
			mIntent.putExtra("author", "Sam");
			// TopicReceiver checks for this action and the author extra to set its download flag.
			owner.context.sendBroadcast(mIntent);
			owner.remoteView.setTextViewText(R.id.text, "下载完成");
			owner.remoteView.setProgressBar(R.id.progressBar, 100, 100, false);
			owner.notification.contentView = owner.remoteView;
			owner.notification.tickerText = "下载完成";
			owner.notificationManager.notify(1, owner.notification);
			// Stops the periodic ticks so that no progress message overwrites the finished state.
			if (owner.timer != null && owner.progressTask != null) {
				owner.timer.cancel();
				owner.progressTask.cancel();
				owner.timer = null;
				owner.progressTask = null;
			}
			
			// 得到下载完成的apk的完整路径
			Uri uri = Uri.fromFile(new File(owner.saveDir + "/" + owner.fileName));
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setDataAndType(uri,"application/vnd.android.package-archive");
			PendingIntent pend = PendingIntent.getActivity(owner.context, 0,myIntent, 0);
			// Opens the package installer at once. The pending intent below lets a tap on the
			// notification open it again, and auto-cancel removes the notification on that tap.
			owner.context.startActivity(myIntent);
			owner.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			owner.notification.contentIntent = pend;
			owner.notification.contentView.setTextViewText(R.id.text, "下载完成，点击安装");
			owner.notificationManager.notify(1, owner.notification);
			
		} else if (msg.what == DownloadThread.MSG_CANCEL) { // 取消下载
			if (owner.timer != null && owner.progressTask != null) {
				owner.timer.cancel();
				owner.progressTask.cancel();
				owner.timer = null;
				owner.progressTask = null;
			}
			owner.notificationManager.cancel(1);
		}
	}
}
