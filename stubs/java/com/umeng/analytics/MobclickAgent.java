/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.analytics;

import android.content.Context;

/** Analytics stand-in: sessions are not reported anywhere. */
public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
