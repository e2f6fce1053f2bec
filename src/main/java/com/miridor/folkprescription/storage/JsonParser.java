/*
 * Reads a whole stream as GBK text and parses it into a JSONObject, closing the stream in every
 * case. A null stream, a read error or text that is not a JSON object all give null.
 */
package com.miridor.folkprescription.storage;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	public static JSONObject parseJson(InputStream is) {
		JSONObject jsonObject = null;
		if (is != null) {
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "GBK"));
				StringBuilder sb = new StringBuilder();
				String str = null;
				str = reader.readLine();
				while (str != null) {
					// Lines are joined with no separator, so the two lines {"a": and 1} become
					// {"a":1}.
					sb.append(str);
					str = reader.readLine();
				}
				Log.i("life", "sb.toString()=" + sb.toString());
				jsonObject = new JSONObject(sb.toString());
			} 
			
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}  catch (JSONException e) {
				e.printStackTrace();
			}finally {
				try { 
					is.close();// 记得关闭输入流
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return jsonObject;
	}
}
