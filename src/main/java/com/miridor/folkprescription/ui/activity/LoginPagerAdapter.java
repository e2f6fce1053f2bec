/*
 * ViewPager adapter whose pages are the prebuilt views in activity.pageViews. Each view is added
 * to the container when its page is instantiated and removed when the page is destroyed.
 */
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

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		return activity.pageViews.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	/**
	 * Each page view is its own key, so an identity comparison is enough.
	 */
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
