/*
 * Tests sharing a prescription from its detail screen under native graphics. The share button
 * shows a grid of targets in a dialog. One target reports through a toast, one starts a system
 * chooser with a screenshot file and text, and one keeps its content in ShareManager, which
 * sinaPicture reads by reflection. The final part checks that a second share takes a fresh
 * screenshot.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.ShareManager;
import com.miridor.folkprescription.model.Respiratory;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Under native graphics, as the README's start command runs, so screenshots are real pictures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTestBase {

	/** Taps share on a detail screen and returns the rows of the target grid once it shows. */
	private static ViewGroup shareGrid(FolkContentDetailActivity detail) {
		// The grid appears asynchronously, so its dialog is awaited until the cross button is
		// present.
		detail.findViewById(R.id.share_container).performClick();
		Dialog[] grid = new Dialog[1];
		waitFor(() -> (grid[0] = ShadowDialog.getLatestDialog()) != null && grid[0].findViewById(R.id.cross_button_image) != null);
		// The first child of the dialog's content view holds one child view per grid row.
		return (ViewGroup) ((ViewGroup) grid[0].findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The picture that the last share to Sina Weibo carries. */
	private static Bitmap sinaPicture() {
		// ShareManager.getInstance(null) returns the shared instance, whose private sinaContent
		// field holds the image of the last share.
		Object content = ReflectionHelpers.getField(ShareManager.getInstance(null), "sinaContent");
		return ReflectionHelpers.getField(ReflectionHelpers.getField(content, "image"), "bitmap");
	}

	@Test
	public void shareTakesScreenshotAndSendsToChosenTarget() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.search_icon).performClick();
		SearchActivity search = open(SearchActivity.class, started(main));
		((android.widget.EditText) search.findViewById(R.id.search_text)).setText("芦根");
		search.findViewById(R.id.main_search_icon).performClick();
		ListView results = search.findViewById(R.id.search_result);
		// At least two results are needed because the test later opens the second one as well.
		waitFor(() -> results.getCount() > 1);
		tapRow(results, 0);
		FolkContentDetailActivity detail = open(FolkContentDetailActivity.class, started(search));
		String title = ((Respiratory) results.getItemAtPosition(0)).getTitle();

		ViewGroup sheet = shareGrid(detail);
		// Two rows, the first with four targets.
		assertEquals(2, sheet.getChildCount());
		ViewGroup firstRow = (ViewGroup) sheet.getChildAt(0);
		ViewGroup secondRow = (ViewGroup) sheet.getChildAt(1);
		assertEquals(4, firstRow.getChildCount());

		firstRow.getChildAt(0).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WEIXIN: " + title));

		secondRow.getChildAt(3).performClick();
		Intent chooser = started(detail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(title));
		Uri shot = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(shot.getPath()).length() > 0);

		// A second prescription shared to the same screenshot target carries its own screenshot.
		firstRow.getChildAt(2).performClick();
		// Keeps the picture of the first share so it can be compared with the second.
		Bitmap first = sinaPicture();
		tapRow(results, 1);
		FolkContentDetailActivity other = open(FolkContentDetailActivity.class, started(search));
		((ViewGroup) shareGrid(other).getChildAt(0)).getChildAt(2).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SINA: " + ((Respiratory) results.getItemAtPosition(1)).getTitle()));
		// The screenshot path is reused. After the second share, the file holds the new picture,
		// which differs from the first.
		assertTrue(sinaPicture().sameAs(BitmapFactory.decodeFile(shot.getPath())));
		assertTrue(!sinaPicture().sameAs(first));
	}
}
