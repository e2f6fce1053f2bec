/*
 * Stand-in for the WeChat SDK, which is not served by any package registry: only the members
 * that the app calls. There is no WeChat on this device; see README.md, "Stand-ins".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI();
	}
}
