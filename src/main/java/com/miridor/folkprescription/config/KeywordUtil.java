package com.miridor.folkprescription.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class KeywordUtil {

	/**
	 * Drops every space of a keyword, full-width ones too, so "甘 草" searches as "甘草".
	 */
	public static String formatKeyword(String keyword) {
		return keyword.replaceAll("[\\s\u3000]+", "");
	}

	/**
	 * Draws the activity's window into a bitmap and saves it through ScreenshotSaver. Returns the
	 * file's path, or "" when the window cannot be drawn or saved.
	 */
	public static String takeScreenshot(Activity activity) {
		try {
			View view = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			return ScreenshotSaver.saveScreenshot(activity, bitmap);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
