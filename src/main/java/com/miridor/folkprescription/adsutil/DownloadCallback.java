/*
 * Lets a download report a failure message to its owner.
 */
package com.miridor.folkprescription.adsutil;

public interface DownloadCallback {
	
	public void onError(String errorMsg);
	
}
