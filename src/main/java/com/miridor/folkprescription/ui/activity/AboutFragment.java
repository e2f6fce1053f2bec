/*
 * Shows the about screen: the layout is inflated once and kept, the version line is filled in, and
 * one onClick handles four views. The menu view sends a broadcast, the disclaimer and apply views
 * start activities, and the feedback view opens the feedback screen. The disclaimer, apply and
 * feedback views disable themselves when tapped and are re-enabled in onResume, so a quick second
 * tap can't launch a screen twice. Analytics pause and resume calls are paired with the fragment's
 * lifecycle.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.PackageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class AboutFragment extends SherlockFragment implements View.OnClickListener {

	private TextView versionView;

	private View rootView;

	private View menuButton;

	private View disclaimerButton;

	private View applyButton;

	private View feedbackButton;

	private void initViews() {
		versionView = (TextView) rootView.findViewById(R.id.txt_about_version);
		// The template string gets the installed versionName put into its placeholder; for
		// example, a versionName of 1.2 yields the template with 1.2 in place.
		String version = String.format(
				getString(R.string.about_txt_version_text),
				PackageUtils.getPackageInfo(getSherlockActivity()).versionName);
		versionView.setText(version);
		feedbackButton = rootView.findViewById(R.id.btn_feedback);
		menuButton = rootView.findViewById(R.id.txt_title_left);
		disclaimerButton = rootView.findViewById(R.id.iBtn_title_left);
		applyButton = rootView.findViewById(R.id.txt_favorite_right);
		menuButton.setOnClickListener(this);
		disclaimerButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.txt_title_left:
			// No activity is started here, so intent stays null; opening the menu is left to
			// whatever receives this action.
			Intent intentb = new Intent("folk.action.openmenu");
			getSherlockActivity().sendBroadcast(intentb);
			break;
		case R.id.iBtn_title_left:
			// Stays disabled until onResume re-enables it after the user comes back.
			v.setEnabled(false);
			intent = new Intent(getSherlockActivity(),
					DisclaimerActivity.class);
			break;
		case R.id.txt_favorite_right:
			applyButton.setEnabled(false);
			intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse("http://www.vendor.example/apply/index.html");
			intent.setData(uri);
			break;
		case R.id.btn_feedback:
			v.setEnabled(false);
			FeedbackAgent agent = new FeedbackAgent(getSherlockActivity());
			agent.startFeedbackActivity();
			break;
		}
		// Only the disclaimer and apply cases set an intent; the menu and feedback cases handle
		// themselves.
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is reused across onCreateView calls; a View can have only one parent, so a
		// reused one is detached from its old parent first, or adding it again would throw.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.about, null);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		// Re-enables the buttons that onClick disabled, so they work again after returning from
		// the screen they opened.
		if (null != applyButton) {
			applyButton.setEnabled(true);
		}
		if (null != disclaimerButton) {
			disclaimerButton.setEnabled(true);
		}
		if (null != feedbackButton) {
			feedbackButton.setEnabled(true);
		}

	}
}
