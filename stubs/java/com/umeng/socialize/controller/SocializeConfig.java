/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The platforms a share service offers. No platform account is set up behind them. */
public class SocializeConfig {
	public void removePlatform(SHARE_MEDIA... media) {
	}

	public void supportWXPlatform(Activity activity, String appId, String targetUrl) {
	}

	public void supportWXCirclePlatform(Activity activity, String appId, String targetUrl) {
	}

	public void supportQQPlatform(Activity activity, boolean ssoOnly, String targetUrl) {
	}

	public void setSsoHandler(UMSsoHandler handler) {
	}

	/** No sign-in is ever started, so no request code belongs to a handler. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
