package com.miridor.folkprescription.adsutil;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

class TextResponseHandler extends com.b.a.a.f {
	final AdsManager owner;

	TextResponseHandler(AdsManager olx) {
		super();
		this.owner = olx;
	}

	// success callback of the HTTP response handler
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody) {
		super.a(statusCode, headers, responseBody);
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
	public void a(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.a(statusCode, headers, responseBody, error);
	}
}
