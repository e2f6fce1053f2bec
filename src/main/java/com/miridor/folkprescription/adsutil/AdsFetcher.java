/*
 * Fetches one ad description over HTTP and fills an AdInfo from the JSON's data array. getInstance
 * creates a single instance on its first call and keeps the Context and AdInfo from that call.
 * Each fetchAds call therefore rewrites and returns that same AdInfo object.
 */
package com.miridor.folkprescription.adsutil;

import android.content.Context;
import android.util.Log;

import com.miridor.folkprescription.model.AdInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdsFetcher {
	
	private Context context;
	private String url = "http://api.example/index.php?m=getGamePush&packName=com.miridor.laohuangli&platform=android";
	private AdInfo adsDto;
	
	private static AdsFetcher instance;
	
	private AdsFetcher(Context context) {
		adsDto = new AdInfo();
		this.context = context;
	}
	
	/**
	 * Only the first call's Context is kept; later calls ignore their argument.
	 */
	public static AdsFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new AdsFetcher(context);
		}
		return instance;
	}
	
	public AdInfo fetchAds() {
		String json = HttpUtil.get(url);
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			JSONArray array = jsonObj.getJSONArray("data");
			
			// Each entry overwrites the same fields, so with entries A then B the result holds B's
			// values. An empty array leaves the earlier values in place.
			for (int i=0; i<array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				adsDto.setId(object.getString("id"));
				adsDto.setBanner(object.getString("banner"));
				adsDto.setIcon(object.getString("icon"));
				adsDto.setTitle(object.getString("title"));
				adsDto.setUploadUrl(object.getString("uploadUrl"));
				adsDto.setGamePackName(object.getString("gamePackName"));
				adsDto.setDescription(object.getString("desciption"));
				adsDto.setGameName(object.getString("gameName"));
			}
			
		} catch (Exception e) {
			// Any parse failure, including a missing key, is only logged, and the partly updated
			// object is still returned.
			Log.e("JSONERROR-->", "json解析失败");
			e.printStackTrace();
		}
		
		return adsDto;
	}
	
}
