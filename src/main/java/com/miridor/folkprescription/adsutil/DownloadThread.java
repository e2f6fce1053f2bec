/*
 * Downloads one file on its own thread while a notification shows its status. The constructor
 * builds the notification and starts an AsyncTask that loads ad text into it. run starts a
 * half-second timer, and its ticks, the completion signal and error signals all go through
 * DownloadHandler, which reads this class's package-private fields. The constructor must run on
 * the main thread, since the Handler binds to the constructing thread's Looper and an AsyncTask
 * must be started there.
 */
package com.miridor.folkprescription.adsutil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.widget.RemoteViews;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.AdInfo;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadThread extends Thread{
	//下载使用的Context
	Context context;
	//下载地址
	private String url;
	//保存文件的文件夹
	File saveDir;
	//下载文件保存的名字
	String fileName;
	
	FileDownloader downloader;
	//下载状态通知栏
	NotificationManager  notificationManager;
	//定义通知栏展现的内容信息
	Notification notification;
	//通知栏的自定义布局
	RemoteViews remoteView;
	
	Timer timer;
	
	TimerTask progressTask;
	
	/**
	 * MSG_PROGRESS and MSG_PROGRESS_TICK share the value 1, so the timer's ticks are handled by
	 * the progress branch.
	 */
	static final int MSG_PROGRESS = 1;
	static final int MSG_PROGRESS_TICK = 1;
	static final int MSG_COMPLETE = 2;
	static final int MSG_CANCEL = 3;
	
	Handler handler;
	
	DownloadCallback callback;
	
	AdInfo adsDto;
	
	public DownloadThread(String url, String saveDir, String name, Context context) {
		this.handler = new DownloadHandler(this);
		this.callback = new ErrorCallback(this);
		this.url = url;
		this.saveDir = new File(saveDir);
		this.context = context;
		this.fileName = name;
		this.adsDto = new AdInfo();
		// The notification's views exist before the ad task can write the game's name into them.
		showNotification();
		
		new AdsLoadTask(this).execute();
	}
	
	private void showNotification() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.download_icon;
		notification.tickerText = "正在下载";
		remoteView = new RemoteViews(context.getPackageName(), R.layout.download_notification);
		remoteView.setImageViewResource(R.id.image, R.drawable.download_icon);
		// At this point adsDto is still the AdInfo just created in the constructor, before the ad
		// task has filled it.
		System.out.println("getTitle--->" + adsDto.getTitle());
		System.out.println("getGameName--->" + adsDto.getGameName());
	}
	
	private void startTimer() {
		timer = new Timer();
		progressTask = new ProgressTimerTask(this);
		// The first tick comes after 500 ms, then one every 500 ms until the handler cancels the
		// timer.
		timer.schedule(progressTask, 500, 500);
	}
	
	@Override
	public void run() {
		super.run();
		try {
			startTimer();
			
			downloader = new FileDownloader();

			int downloadFileSize = downloader.download(this.url, this.saveDir, this.fileName, callback);
			// Completion is signalled only when some bytes arrived and the count matches the
			// total. A 404 returns 0, and a failed transfer with a known length falls short, so
			// neither posts MSG_COMPLETE; errors reach the handler as MSG_CANCEL through the
			// callback instead.
			if (downloadFileSize != 0 && downloadFileSize == downloader.getTotalBytes()) {
				handler.sendEmptyMessage(MSG_COMPLETE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

}
