/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

/** Feedback stand-in: there is no feedback service, so opening it says so. */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
	}

	public void startFeedbackActivity() {
		Toast.makeText(context, "反馈服务不可用", Toast.LENGTH_SHORT).show();
	}
}
