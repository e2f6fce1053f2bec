/*
 * Receives the result of the ad request started by AdsManager and prints a successful body decoded
 * as UTF-8. Failures are passed only to the base class.
 */
package com.miridor.folkprescription.adsutil;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

class TextResponseHandler extends AsyncHttpResponseHandler {
	final AdsManager owner;

	TextResponseHandler(AdsManager manager) {
		super();
		this.owner = manager;
	}

	// success callback of the HTTP response handler
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// Stays empty, and is printed that way, if UTF-8 decoding is unavailable.
		String text = "";
		try {
			text = new String(responseBody, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println(text);
	}

	// failure callback of the HTTP response handler
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}
}
