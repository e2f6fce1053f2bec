/*
 * Loads the ad on a background thread, then writes its game name into the download notification's
 * layout on the UI thread.
 */
package com.miridor.folkprescription.adsutil;

import android.os.AsyncTask;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.AdInfo;

class AdsLoadTask extends AsyncTask<Void, Void, AdInfo>{
	
	final DownloadThread owner;

	AdsLoadTask(DownloadThread dthread) {
		this.owner = dthread;
	}
	
	protected AdInfo loadAds(Void... params) {
		// Stores the fetcher's shared AdInfo on the owning thread, where showAds and later readers
		// find it.
		owner.adsDto = AdsFetcher.getInstance(this.owner.context).fetchAds();
		System.out.println("adsDto--->" + owner.adsDto.getTitle());
		System.out.println("getGameName--->" + owner.adsDto.getGameName());
		return owner.adsDto;
	}

	protected void showAds(AdInfo adsDto) {
		super.onPostExecute(adsDto);
		if (null != adsDto) {
			// This only changes the RemoteViews; the text shows up on the next notify that the
			// handler posts.
			owner.remoteView.setTextViewText(R.id.content, owner.adsDto.getGameName());
		}
	}

	@Override
	protected AdInfo doInBackground(Void... params) {
		return this.loadAds(params);
	}

	@Override
	protected void onPostExecute(AdInfo result) {
		this.showAds(result);
	}

	
	
}
