/*
 * Stand-in for the WeChat SDK, which is not served by any package registry: only the members
 * that the app calls. There is no WeChat on this device; see README.md, "Stand-ins".
 */
package com.tencent.mm.sdk.openapi;

/** The WeChat API handle. Registering fails, as no WeChat app is installed to register with. */
public class IWXAPI {
	public boolean registerApp(String appId) {
		return false;
	}
}
