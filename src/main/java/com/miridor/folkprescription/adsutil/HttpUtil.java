package com.miridor.folkprescription.adsutil;

import com.miridor.folkprescription.storage.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class HttpUtil {

	/**
	 * GETs the address and returns the body as UTF-8 text, or null when it does not answer 200.
	 */
	public static String get(String url) {
		try {
			InputStream in = HttpHelper.openStream(url, null, 1);
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
