/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image to share: a drawable resource or a bitmap. */
public class UMImage {
	private final Bitmap bitmap;
	private String targetUrl;
	private String mediaUrl;

	public UMImage(Context context, int resId) {
		this(context, BitmapFactory.decodeResource(context.getResources(), resId));
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	public void setMediaUrl(String url) {
		mediaUrl = url;
	}
}
