/*
 * Follows a disease tag from the disease list to its prescriptions and on to a detail screen. The
 * tag screen pages its list 15 rows then 18, and every title contains the tag. A recommend on the
 * detail screen updates the count shown in the list. The title-bar popup menu returns to the main
 * activity with a position extra and finishes the tag screen.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;

import org.junit.Test;

public class SpecificPrescriptionTest extends AppTestBase {

	@Test
	public void tagPrescriptionsArePagedAndOpenTheirDetail() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.category_more_card1).performClick();
		AllDiseaseActivity all = open(AllDiseaseActivity.class, started(main));
		ListView tags = all.findViewById(R.id.item_list);
		// The tag list is filled asynchronously, so the test waits for an adapter before tapping
		// row 0.
		waitFor(() -> tags.getAdapter() != null);
		tapRow(tags, 0);
		SpecificFolkPrescriptionActivity screen = open(SpecificFolkPrescriptionActivity.class, started(all));
		assertEquals("感冒", ((TextView) screen.findViewById(R.id.specific_title)).getText());
		ListView list = screen.findViewById(R.id.specific_list);
		waitFor(() -> list.getAdapter().getCount() == 15);
		scrollToEnd(list);
		// Scrolling to the end loads a second page of 3, for 18 rows in all.
		waitFor(() -> list.getAdapter().getCount() == 18);
		for (int i = 0; i < 18; i++) {
			assertTrue(((Respiratory) list.getAdapter().getItem(i)).getTitle().contains("感冒"));
		}
		tapRow(list, 16);
		Intent detail = started(screen);
		assertEquals(FolkContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		// page_type 1 and position 16 tell the detail screen which list and row it was opened
		// from.
		assertEquals(1, detail.getIntExtra("page_type", -1));
		assertEquals(16, detail.getIntExtra("position", -1));
		int before = ((Respiratory) list.getItemAtPosition(16)).getNumPeople();
		open(FolkContentDetailActivity.class, detail).findViewById(R.id.recommend_container).performClick();
		// The detail screen raises the count of the list item at position 16 by exactly one.
		assertEquals(before + 1, ((Respiratory) list.getItemAtPosition(16)).getNumPeople());

		screen.findViewById(R.id.specific_menu).performClick();
		assertTrue(screen.popupWindow.isShowing());
		// Popup row 2 sends position 2 back to the main activity, and the tag screen finishes.
		tapRow((ListView) screen.popupWindow.getContentView(), 2);
		Intent back = started(screen);
		assertEquals(FolkMainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("position", -1));
		assertTrue(screen.isFinishing());
	}
}
