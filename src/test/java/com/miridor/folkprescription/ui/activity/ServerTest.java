/*
 * Tests the recommend upload and the ad footer against RemedyStubServer. Local recommends go into
 * the database and into a pending praise list in XmlStore. A later start uploads that list,
 * empties it, and stores the server's counts back into the database. When no server is listening,
 * the list and the local counts are kept. The footer fetches an ad, shows its name and icon,
 * reports a tap once, downloads the package, and posts a done notification. Each test that starts
 * a server relies on the @After hook to stop it.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.storage.XmlStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

import stubserver.RemedyStubServer;

/** The recommend sync and the ad footer against the stub server (stubs/server) on port 80. */
public class ServerTest extends AppTestBase {

	/**
	 * Null until a test starts a server, which tells stopServer whether there is anything to stop.
	 */
	private RemedyStubServer server;

	private void startServer() throws Exception {
		startServer(Paths.get("stubs/server"));
	}

	/**
	 * dir holds the stub's response files, such as ad.json, and lets a test swap in an edited
	 * copy.
	 */
	private void startServer(Path dir) throws Exception {
		server = new RemedyStubServer(dir);
		server.start(80);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Recommends the prescription with the given id from its detail screen. */
	private static void recommend(FolkMainActivity main, int id) {
		// A minimal prescription passed as the "data" extra. Tapping recommend on its detail
		// screen writes to the database and queues a pending praise.
		Respiratory item = new Respiratory();
		item.setId(id);
		item.setTitle("t");
		item.setContent("c");
		item.setNumPeople(3);
		open(FolkContentDetailActivity.class, new Intent(main, FolkContentDetailActivity.class).putExtra("data", item))
				.findViewById(R.id.recommend_container).performClick();
	}

	/**
	 * Reads the recom column of pf_daquan for one id. It assumes the row exists, because
	 * moveToFirst's result is not checked.
	 */
	private static int storedCount(Context context, int id) {
		Cursor c = new DatabaseOpener(context).openDatabase()
				.rawQuery("select recom from pf_daquan where id=?", new String[] { String.valueOf(id) });
		c.moveToFirst();
		return c.getInt(0);
	}

	/** Other users' recommends of one id, sent the way the app sends its own. */
	private static void othersRecommend(int id, int times) throws Exception {
		// Builds a comma-separated list repeating the id. For example, id 3101 with times 3 gives
		// "3101,3101,3101".
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < times; i++) {
			ids.append(i == 0 ? "" : ",").append(id);
		}
		HttpURLConnection post = (HttpURLConnection) new URL("http://api.remedy.example/index.php?m=setRecommend").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			// Posts the form body data=[ids] in UTF-8. The stub counts each listed id as one
			// recommend.
			out.write(("data=[" + ids + "]").getBytes("UTF-8"));
		}
		assertEquals(200, post.getResponseCode());
	}

	@Test
	public void laterStartUploadsRecommendsAndFetchesTheirCounts() throws Exception {
		FolkMainActivity main = firstStart();
		recommend(main, 3101);
		recommend(main, 3102);
		recommend(main, 3103);
		// After one local recommend, the database holds 4 for id 3101.
		assertEquals(4, storedCount(main, 3101));
		startServer();
		othersRecommend(3101, 40);

		FolkMainActivity later = laterStart();
		// The upload is finished once the pending praise list in XmlStore is empty.
		waitFor(() -> new XmlStore().loadPraises().isEmpty());
		// 40 recommends from others plus this device's one make 41. Id 3103 was recommended only
		// here, so it has 1.
		assertEquals(41, server.recommendCount(3101));
		assertEquals(1, server.recommendCount(3103));
		// The server's 41 replaces the local 4 in the database.
		assertEquals(41, storedCount(later, 3101));
	}

	@Test
	public void laterStartWithoutServerKeepsRecommendsAndReachesMain() {
		FolkMainActivity main = firstStart();
		recommend(main, 3101);
		// With no server listening, the later start must still reach the main screen while keeping
		// the one pending praise and the local count of 4.
		FolkMainActivity later = laterStart();
		assertTrue(later.findViewById(R.id.category_more_card1) != null);
		assertEquals(1, new XmlStore().loadPraises().size());
		assertEquals(4, storedCount(later, 3101));
	}

	@Test
	public void footerShowsAdAndItsTapReportsOnceAndDownloads() throws Exception {
		startServer();
		FolkMainActivity main = firstStart();
		// A device on Wi-Fi without a mobile radio.
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Clearing the mobile entry and marking Wi-Fi connected sets the network state the footer
		// ad checks before it shows.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		waitFor(() -> main.footerView.getVisibility() == View.VISIBLE);
		assertEquals("本草识图", ((TextView) main.footerView.findViewById(R.id.user_game_id)).getText());
		// Waits until the ad icon has loaded as a bitmap 48 pixels wide, not only until a drawable
		// is set.
		waitFor(() -> main.avatarView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) main.avatarView.getDrawable()).getBitmap().getWidth() == 48);

		main.footerView.performClick();
		// The tap sends exactly one report for ad id "7" to the stub.
		waitFor(() -> server.pushReports("7") == 1);
		Intent[] install = new Intent[1];
		waitFor(() -> (install[0] = started(main)) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The install intent points at the downloaded file, which must hold the full 64 KiB the
		// stub serves.
		assertEquals(64 * 1024, new File(install[0].getData().getPath()).length());
		Notification done = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(1);
		assertEquals("下载完成", done.tickerText);
		// DLAService's TopicReceiver hears the download end and lets the next tap download again.
		assertTrue(FolkMainActivity.canDownload);

		main.footerView.performClick();
		// The second tap is given 300 ms, and the report count must still be 1, so a repeat tap
		// sends no second report.
		Thread.sleep(300);
		assertEquals(1, server.pushReports("7"));
	}

	@Test
	public void footerDownloadOfUnknownSizeCompletes() throws Exception {
		// Local HTTP server on port 8081 that serves 20000 zero bytes. Sending 0 as the length
		// makes the response chunked.
		HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 8081), 0);
		files.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0); // chunked, with no content length
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(new byte[20000]);
			}
		});
		files.start();
		try {
			Path dir = Files.createTempDirectory("ad");
			// Copies ad.json into a temp directory with the ad download address moved to port
			// 8081, so the package comes from the chunked server above.
			Files.writeString(dir.resolve("ad.json"), Files.readString(Paths.get("stubs/server/ad.json"))
					.replace("http://api.example/ad/", "http://api.example:8081/ad/"));
			startServer(dir);
			// canDownload is static and outlives a single test, so it is set to true before the
			// start to allow the download.
			FolkMainActivity.canDownload = true;
			FolkMainActivity main = firstStart();
			waitFor(() -> main.footerView.getVisibility() == View.VISIBLE);
			main.footerView.performClick();
			Intent[] install = new Intent[1];
			waitFor(() -> (install[0] = started(main)) != null);
			// Without a content length, the download must still save all 20000 bytes.
			assertEquals(20000, new File(install[0].getData().getPath()).length());
		} finally {
			files.stop(0);
		}
	}

	@Test
	public void uploadCleanupWithoutAttentionFileLeavesItAlone() {
		new File(StoragePaths.attentionFile).delete();
		// When the attention file is absent, removeIdsMatching must not create it.
		new XmlStore().removeIdsMatching(StoragePaths.attentionFile);
		assertTrue(!new File(StoragePaths.attentionFile).exists());
	}

	@Test
	public void footerShowsPlaceholderWhenTheIconFails() throws Exception {
		Path dir = Files.createTempDirectory("ad");
		// Points the icon at a file the stub does not serve, so the icon fetch fails.
		Files.writeString(dir.resolve("ad.json"), Files.readString(Paths.get("stubs/server/ad.json"))
				.replace("\"icon\":\"http://api.example/ad/icon.png\"", "\"icon\":\"http://api.example/ad/gone.png\""));
		startServer(dir);
		FolkMainActivity main = firstStart();
		waitFor(() -> main.avatarView.getDrawable() != null);
		// The avatar falls back to a drawable created from this resource id.
		assertEquals(0x7f0200ca, shadowOf(main.avatarView.getDrawable()).getCreatedFromResId());
	}
}
