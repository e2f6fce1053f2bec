/*
 * Tests the "others" web screen and the about section. openOthers seeds the last-visit timestamp
 * file, starts the app, taps menu row 3 and opens the activity it started. The web screen loads
 * its page with JavaScript on, follows links in place, shows JavaScript alerts in a one-button
 * dialog, and hands downloads to an ACTION_VIEW intent. The about section shows the version, opens
 * the disclaimer, opens an apply link, and reports that feedback is unavailable.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.ObjectFileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class OthersAndAboutTest extends AppTestBase {

	/**
	 * File holding the time of the last visit to the others screen, read and rewritten through
	 * ObjectFileUtils.
	 */
	private static final String CACHE_TIME = "/data/data/com.miridor.folkprescription/files/Serialize/OtherFuncCache.ini";

	/**
	 * The timestamp must be written before the app starts so the activity sees it on create.
	 * firstUse chooses between firstStart and laterStart before tapping menu row 3.
	 */
	private OtherFunctionActivity openOthers(long lastVisit, boolean firstUse) {
		ObjectFileUtils.writeObject(lastVisit, CACHE_TIME);
		FolkMainActivity main = firstUse ? firstStart() : laterStart();
		tapRow((ListView) main.findViewById(R.id.menu_list), 3);
		return open(OtherFunctionActivity.class, started(main));
	}

	@Test
	public void othersShowsPageWithLinksAlertsAndDownloads() {
		OtherFunctionActivity others = openOthers(System.currentTimeMillis(), true);
		WebView web = others.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(web);
		assertTrue(shadow.getLastLoadedUrl().contains("m=applyApp"));
		assertTrue(web.getSettings().getJavaScriptEnabled());

		// Returning true means the client handles the link itself, and it loads the link in the
		// same WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://services.example/next"));
		assertEquals("http://services.example/next", shadow.getLastLoadedUrl());

		// An empty JsResult with a null receiver, needed only as the argument of onJsAlert.
		JsResult result = new JsResult(null) {
		};
		shadow.getWebChromeClient().onJsAlert(web, "http://services.example/", "已提交", result);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("已提交", ((TextView) alert.findViewById(R.id.dialog_message)).getText());
		// The alert shows only a confirm button, and confirming dismisses it.
		assertEquals(View.GONE, alert.findViewById(R.id.dialog_cancel).getVisibility());
		alert.findViewById(R.id.dialog_confirm).performClick();
		assertFalse(alert.isShowing());

		// A download is not fetched in the page; it becomes an ACTION_VIEW intent carrying the
		// download's address.
		shadow.getDownloadListener().onDownloadStart("http://services.example/a.apk", "", "", "", 10);
		Intent download = started(others);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://services.example/a.apk", download.getDataString());

		others.findViewById(R.id.back_window).performClick();
		assertTrue(others.isFinishing());
	}

	@Test
	public void cacheIsClearedOnceADayHasPassed() {
		long now = System.currentTimeMillis();
		// Boundary trace: a last visit 23 hours ago keeps the web cache, and 25 hours ago clears
		// it. The second open uses laterStart, and after the clear the stored time is rewritten to
		// at least the test's start time.
		OtherFunctionActivity recent = openOthers(now - 23 * 3600 * 1000L, true);
		assertFalse(shadowOf((WebView) recent.findViewById(R.id.web_view)).wasClearCacheCalled());
		OtherFunctionActivity stale = openOthers(now - 25 * 3600 * 1000L, false);
		assertTrue(shadowOf((WebView) stale.findViewById(R.id.web_view)).wasClearCacheCalled());
		assertTrue((Long) ObjectFileUtils.readObject(CACHE_TIME) >= now);
	}

	@Test
	public void aboutShowsVersionDisclaimerApplyAndFeedback() {
		FolkMainActivity main = firstStart();
		tapRow((ListView) main.findViewById(R.id.menu_list), 4);
		waitFor(() -> main.findViewById(R.id.txt_about_version) != null);
		assertEquals(String.format(main.getString(R.string.about_txt_version_text), "1.0"),
				((TextView) main.findViewById(R.id.txt_about_version)).getText());

		View disclaimer = main.findViewById(R.id.iBtn_title_left);
		disclaimer.performClick();
		// The disclaimer button disables itself once tapped so it cannot start a second screen.
		// The pause and resume below re-enable it together with the feedback button.
		assertFalse(disclaimer.isEnabled());
		DisclaimerActivity shown = open(DisclaimerActivity.class, started(main));
		shown.findViewById(R.id.disclaimer_close).performClick();
		assertTrue(shown.isFinishing());

		main.findViewById(R.id.txt_favorite_right).performClick();
		Intent apply = started(main);
		assertEquals(Intent.ACTION_VIEW, apply.getAction());
		assertTrue(apply.getDataString().startsWith("http://"));

		main.findViewById(R.id.btn_feedback).performClick();
		assertEquals("反馈服务不可用", ShadowToast.getTextOfLatestToast());

		// A pause followed by a resume of the main controller is what re-enables the buttons
		// disabled by the taps above.
		mainController.pause().resume();
		assertTrue(disclaimer.isEnabled());
		assertTrue(main.findViewById(R.id.btn_feedback).isEnabled());

		main.findViewById(R.id.txt_title_left).performClick();
		waitFor(() -> main.menuDrawer.getDrawerState() == net.simonvt.menudrawer.MenuDrawer.STATE_OPEN);
	}
}
