/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;

/**
 * Share service stand-in. A share reaches no platform: it is shown as a toast naming the platform
 * and the text, and a listener hears that the post was not authorised (-101).
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String defaultContent;
	private ShareContent media;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		defaultContent = content;
	}

	public void setShareMedia(ShareContent content) {
		media = content;
	}

	public void directShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
		share(activity, platform, listener);
	}

	public void postShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
		share(activity, platform, listener);
	}

	private void share(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
		String text = media != null && media.getShareContent() != null ? media.getShareContent() : defaultContent;
		Toast.makeText(activity, platform + ": " + text, Toast.LENGTH_SHORT).show();
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platform, -101, new SocializeEntity());
		}
	}
}
