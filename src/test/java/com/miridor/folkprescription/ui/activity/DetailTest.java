/*
 * Tests the folk prescription detail screen opened from the third row of the second tab in the
 * disease list. It checks the shown title, content and recommend count, and that opening the same
 * item twice records one viewed entry. A recommendation must raise the count on screen, in the
 * database and in the list's row object, and a repeat only shows a tip. The favourite control must
 * save the item, ask before removing it, and save it again after removal.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.XmlStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class DetailTest extends AppTestBase {

	private AllDiseaseActivity list;
	private ListView rows;
	private Intent detailIntent;
	private Respiratory shown;

	@Before
	public void openFromColumnList() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.category_more_card1).performClick();
		list = open(AllDiseaseActivity.class, started(main));
		rows = list.findViewById(R.id.item_list);
		waitFor(() -> list.menuPopup != null);
		list.findViewById(R.id.second_tab).performClick();
		waitFor(() -> rows.getCount() == 15);
		tapRow(rows, 2);
		detailIntent = started(list);
		// The row is kept so the tests can compare the detail screen and the database against it.
		shown = (Respiratory) rows.getItemAtPosition(2);
	}

	/**
	 * Reads recom straight from the pf_daquan table for the shown id, so the test checks what was
	 * written, not what the screen holds.
	 */
	private int storedCount(FolkContentDetailActivity detail) {
		Cursor c = new DatabaseOpener(detail).openDatabase()
				.rawQuery("select recom from pf_daquan where id=?", new String[] { String.valueOf(shown.getId()) });
		c.moveToFirst();
		return c.getInt(0);
	}

	@Test
	public void showsItemAndRecordsItOnceAsViewed() {
		FolkContentDetailActivity detail = open(FolkContentDetailActivity.class, detailIntent);
		assertEquals(shown.getTitle(), ((TextView) detail.findViewById(R.id.detail_title_text)).getText());
		assertEquals(shown.getContent(), ((TextView) detail.findViewById(R.id.contentview)).getText());
		assertEquals(String.valueOf(shown.getNumPeople()),
				((TextView) detail.findViewById(R.id.recommend_count)).getText());
		// A second visit to the same item must not add a second viewed entry.
		open(FolkContentDetailActivity.class, detailIntent);
		ArrayList<Integer> viewed = new XmlStore().loadAttentions();
		assertEquals(1, viewed.size());
		assertEquals(shown.getId(), (int) viewed.get(0));
	}

	@Test
	public void recommendOnceUpdatesCountStoreAndListThenTips() {
		FolkContentDetailActivity detail = open(FolkContentDetailActivity.class, detailIntent);
		int before = shown.getNumPeople();
		detail.findViewById(R.id.recommend_container).performClick();
		// The condition is always true, but waitFor still lets the main looper run once, so posted
		// work finishes before the checks.
		waitFor(() -> true);
		assertEquals(String.valueOf(before + 1), ((TextView) detail.findViewById(R.id.recommend_count)).getText());
		assertEquals(before + 1, storedCount(detail));
		ArrayList<RootEntry> praises = new XmlStore().loadPraises();
		assertEquals(1, praises.size());
		assertEquals(shown.getId(), praises.get(0).getId());
		// The list's own row object must hold the new count too, so going back shows it without a
		// reload.
		assertEquals(before + 1, ((Respiratory) rows.getItemAtPosition(2)).getNumPeople());
		assertEquals(detail.getString(R.string.recommend_success), ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.recommend_container).performClick();
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		assertEquals(detail.getString(R.string.wine_detail_tip),
				((TextView) tip.findViewById(R.id.title_textView)).getText().toString());
		// The repeat tap only shows the tip, and the stored count stays at before + 1.
		assertEquals(before + 1, storedCount(detail));
	}

	@Test
	public void favouriteAddsThenAsksAndRemoves() {
		FolkContentDetailActivity detail = open(FolkContentDetailActivity.class, detailIntent);
		detail.findViewById(R.id.favorite_container).performClick();
		ArrayList<RootEntry> saved = new XmlStore().loadCollects();
		assertEquals(1, saved.size());
		assertEquals(shown.getId(), saved.get(0).getId());
		// Type 1 marks a folk prescription entry in the collect store.
		assertEquals(1, saved.get(0).getType());

		detail.findViewById(R.id.favorite_container).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.dialog_cancel).performClick();
		// Cancel keeps the favourite.
		assertEquals(1, new XmlStore().loadCollects().size());
		// A later visit reads the saved favourite: once removed, the next tap saves it again.
		FolkContentDetailActivity again = open(FolkContentDetailActivity.class, detailIntent);
		again.findViewById(R.id.favorite_container).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		// Confirm removes the favourite, and the next tap on the same screen saves it again.
		assertEquals(0, new XmlStore().loadCollects().size());
		again.findViewById(R.id.favorite_container).performClick();
		assertEquals(1, new XmlStore().loadCollects().size());
	}
}
