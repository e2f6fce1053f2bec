/*
 * Holds app-wide static settings: the app name that DebugLog uses as its tag, the database name
 * and directory, first-use and sharing flags, and the WeChat app id and API handle.
 */
package com.miridor.folkprescription.config;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 全局分享配置
 */
public class ShareConfig {

	/**
	 * 应用名称，也用作日志标签
	 */
	public static String appName;

	public static String appDesc;

	public static String databaseName;

	public static  String databaseDir;

	public static boolean firstUse = true;

	public static boolean sharing = false;

    public static String wxAppId = "YOUR_WX_APP_ID";

	public static IWXAPI wxApi;

}
