package com.miridor.folkprescription.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LoginPagerAdapter extends PagerAdapter {
	final LoginActivity activity;

	LoginPagerAdapter(LoginActivity loginactivity) {

		super();
		activity = loginactivity;
	}

	public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView((View) obj);
	}

	public int getCount() {
		return activity.pageViews.size();
	}

	public Object instantiateItem(ViewGroup viewgroup, int i) {
		viewgroup.addView((View) activity.pageViews.get(i));
		return activity.pageViews.get(i);
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

}
