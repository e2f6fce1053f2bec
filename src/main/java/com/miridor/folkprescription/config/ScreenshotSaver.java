/*
 * Writes a bitmap as a PNG under the external storage root, in the folder named by the app_dir and
 * dir_download_screenshot resources, and returns the file path. The name is always screenshot.png,
 * so each call overwrites the previous capture.
 */
package com.miridor.folkprescription.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.miridor.folkprescription.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotSaver
{
	public static String saveScreenshot(Context context, Bitmap bitmap)
			throws IOException
	{

		String ecachedir = Environment.getExternalStorageDirectory()
				.getPath();
		File dir = new File(ecachedir + File.separator
				+ context.getResources().getString(R.string.app_dir)
				+ File.separator
				+ context.getString(R.string.dir_download_screenshot));
		if (!dir.exists())
		{
			dir.mkdirs();
		}

		File file = new File(dir, "screenshot.png");
		if (!file.exists())
		{
			file.createNewFile();
		}
		FileOutputStream fosFile = null;
		try
		{
			fosFile = new FileOutputStream(file);
			// flush runs only when compress reports success. Errors while opening or compressing
			// are printed, not thrown, and the path is still returned; only close can throw
			// IOException out.
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, fosFile))
			{
				fosFile.flush();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (fosFile != null)
			{
				fosFile.close();
			}
		}

		return file.getPath();
	}
}
