package com.miridor.folkprescription.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils  {
	
	/**
	 * 获取当前应用的包信息
	 * @param ctx
	 * @return PackageInfo 包信息
	 */
	public static PackageInfo getPackageInfo(Context ctx){
		 // Uses the app's own package name, so this describes the running application.
		 return getPackageInfo(ctx, ctx.getApplicationInfo().packageName);
	}
	
	/**
	 * 获取指定包名的包信息，找不到时返回 null
	 * @param ctx
	 * @param pkName
	 * @return PackageInfo
	 */
	public static PackageInfo getPackageInfo(Context ctx, String pkName){
		PackageInfo info = null;
		try {
			// Flag 0 asks only for the basic fields, with no component or signature lists.
			info = ctx.getPackageManager().getPackageInfo(pkName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	
}
