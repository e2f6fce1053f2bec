package com.miridor.folkprescription.storage;

import android.content.Context;

import com.miridor.folkprescription.config.PreferencesUtils;

public class DisplayUtil {

	/**
	 * Keeps the width in pixels that a popup was last laid out with.
	 */
	public static void setWidth(Context context, int width) {
		PreferencesUtils.getEditor("display_prefs", context).putInt("width", width).commit();
	}

	/**
	 * Converts dp to whole pixels, rounded: 10 dp at density 2 is 20 px.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
