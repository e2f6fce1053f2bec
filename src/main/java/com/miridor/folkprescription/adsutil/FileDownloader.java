/*
 * Streams one HTTP resource into a file and keeps byte counters that the progress handler polls
 * from another thread during the transfer. download reports a 404 or any transfer failure through
 * the callback. It closes the connection and streams in every case and returns the number of bytes
 * written.
 */
package com.miridor.folkprescription.adsutil;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	
	private int downloadedBytes = 0; //已下载字节数
	private int totalBytes = 0; //总字节数
	
	public int getDownloadedBytes() {
		return this.downloadedBytes;
	}
	
	public int getTotalBytes() {
		return this.totalBytes;
	}
	
	public int download(String urlStr, File saveDir, String name, DownloadCallback callback) throws IOException {
		URL url = null;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		File file = null;
		try {
			url = new URL(urlStr);
			conn = (HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(20 * 1000);
			if (conn.getResponseCode() == 404) {
				conn.disconnect();
				callback.onError("下载地址不存在或暂时无法访问");
				return 0;
			}
			// getContentLength gives -1 when the server sends no length; progress then stays
			// hidden until the total is filled in below.
			totalBytes = conn.getContentLength();
			in = conn.getInputStream();
			
			file = new File(saveDir, name);
			
			if(!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			// Opening with false truncates any existing file of the same name.
			out = new FileOutputStream(file, false);
			
			byte[] buffer = new byte[4 * 1024];
			int readedBytes = 0;
			// read returns -1 at end of stream; each chunk is at most 4096 bytes.
			while ((readedBytes = in.read(buffer)) > 0) {
				out.write(buffer, 0, readedBytes);
				downloadedBytes += readedBytes;
			}
			// Without a content length the size is known once the whole body has been read.
			if (totalBytes < 0) {
				totalBytes = downloadedBytes;
			}
		} catch (Exception e) {
			// After a failure the callback runs and the partial byte count is still returned,
			// which will not match a known total.
			Log.e("DownLoadUtil", "下载失败");
			callback.onError("下载失败");
			e.printStackTrace();
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
			if(in != null) {
				in.close();
			}
			if(out != null) {
				out.close();
			}
		}
		return downloadedBytes;
	}

}
