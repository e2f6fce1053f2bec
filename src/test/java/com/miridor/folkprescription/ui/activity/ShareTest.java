package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ShareTest extends AppTestBase {

	@Test
	public void shareTakesScreenshotAndSendsToChosenTarget() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.search_icon).performClick();
		SearchActivity search = open(SearchActivity.class, started(main));
		((android.widget.EditText) search.findViewById(R.id.search_text)).setText("芦根");
		search.findViewById(R.id.main_search_icon).performClick();
		android.widget.ListView results = search.findViewById(R.id.search_result);
		waitFor(() -> results.getCount() > 0);
		tapRow(results, 0);
		FolkContentDetailActivity detail = open(FolkContentDetailActivity.class, started(search));
		String title = ((Respiratory) results.getItemAtPosition(0)).getTitle();

		detail.findViewById(R.id.share_container).performClick();
		Dialog[] grid = new Dialog[1];
		waitFor(() -> (grid[0] = ShadowDialog.getLatestDialog()) != null && grid[0].findViewById(R.id.cross_button_image) != null);
		ViewGroup rows = (ViewGroup) grid[0].findViewById(android.R.id.content);
		ViewGroup sheet = (ViewGroup) rows.getChildAt(0);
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
	}
}
