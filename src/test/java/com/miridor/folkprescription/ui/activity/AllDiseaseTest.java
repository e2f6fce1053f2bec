/*
 * Tests the disease category screen opened from the main screen's first card. Setup waits until
 * both the list adapter and menuPopup exist, because background loads fill them. The tests cover
 * the tag list and where a tapped tag leads, and child tabs that page fifteen rows at a time. They
 * also cover taps made before the columns load, the column popup that switches the child shown,
 * and the filter popup that moves to another section.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Category;
import com.miridor.folkprescription.model.Respiratory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AllDiseaseTest extends AppTestBase {

	private FolkMainActivity main;
	private AllDiseaseActivity screen;
	private ListView list;

	@Before
	public void openFirstCard() {
		main = firstStart();
		main.findViewById(R.id.category_more_card1).performClick();
		screen = open(AllDiseaseActivity.class, started(main));
		list = screen.findViewById(R.id.item_list);
		// Both must be set: the list adapter and the popup built from the loaded columns.
		waitFor(() -> list.getAdapter() != null && screen.menuPopup != null);
	}

	@Test
	public void tagsListWithCountsAndOpenTheirPrescriptions() {
		assertEquals(screen.getString(R.string.diseasesymptom),
				((android.widget.TextView) screen.findViewById(R.id.dolike_title_text)).getText());
		assertEquals(5, list.getAdapter().getCount());
		Category first = (Category) list.getAdapter().getItem(0);
		assertEquals("感冒", first.getName());
		// The first tag's id is checked along with its name, because rows carry ids from the
		// database.
		assertEquals(18, first.getId());
		tapRow(list, 0);
		Intent intent = started(screen);
		assertEquals(SpecificFolkPrescriptionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("感冒", intent.getStringExtra("name"));
	}

	@Test
	public void childTabsPageFifteenAtATime() {
		Button second = screen.findViewById(R.id.second_tab);
		assertEquals("感冒", second.getText());
		second.performClick();
		// The first page holds fifteen rows. Scrolling to the end loads the rest, 18 in all, so
		// the second page holds three.
		waitFor(() -> list.getAdapter().getCount() == 15);
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 18);

		screen.findViewById(R.id.third_tab).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		Respiratory row = (Respiratory) list.getAdapter().getItem(0);
		assertTrue(row.getTitle().contains("咳嗽"));
		tapRow(list, 2);
		Intent detail = started(screen);
		assertEquals(FolkContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives page_type 0 and the row's position, not the row object.
		assertEquals(0, detail.getIntExtra("page_type", -1));
		assertEquals(2, detail.getIntExtra("position", -1));
	}

	@Test
	public void tabAndTitleTappedBeforeTheColumnsLoadWaitForThem() {
		main.findViewById(R.id.category_more_card1).performClick();
		// create() without setup() leaves the activity unstarted, so these taps land before the
		// column load has finished. After menuPopup appears, the same tab must still load its
		// first fifteen rows.
		AllDiseaseActivity early = Robolectric.buildActivity(AllDiseaseActivity.class, started(main)).create().get();
		early.findViewById(R.id.second_tab).performClick();
		early.findViewById(R.id.title_content_parent).performClick();
		waitFor(() -> early.menuPopup != null);
		early.findViewById(R.id.second_tab).performClick();
		waitFor(() -> early.listView.getAdapter().getCount() == 15);
	}

	@Test
	public void columnPopupListsTheOtherChildrenAndLoadsTheChosenOne() {
		screen.findViewById(R.id.title_content_parent).performClick();
		assertTrue(screen.menuPopup.isShowing());
		android.widget.GridView grid = (android.widget.GridView) screen.menuPopup.getContentView();
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("失眠", screen.popupColumnNames.get(1));
		// Choosing popup item 1, 失眠, must hide the popup and set currentTab to 4.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertTrue(!screen.menuPopup.isShowing());
		assertEquals(4, screen.currentTab);
		waitFor(() -> list.getAdapter().getCount() == 15);
		assertTrue(((Respiratory) list.getAdapter().getItem(0)).getTitle().contains("失眠"));
		scrollToEnd(list);
		// This child has 16 rows: a first page of fifteen, then one more.
		waitFor(() -> list.getAdapter().getCount() == 16);
	}

	@Test
	public void filterPopupGoesToASectionOrToOthers() {
		screen.findViewById(R.id.title_filter).performClick();
		assertTrue(screen.columnPopup.isShowing());
		ListView sections = (ListView) screen.columnPopup.getContentView();
		assertEquals(5, sections.getAdapter().getCount());
		// Row 3 opens OtherFunctionActivity and leaves this screen open. Row 1 sends position 1
		// back to the main screen and finishes this one.
		tapRow(sections, 3);
		assertEquals(OtherFunctionActivity.class.getName(), started(screen).getComponent().getClassName());
		assertTrue(!screen.isFinishing());
		tapRow(sections, 1);
		Intent back = started(screen);
		assertEquals(FolkMainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("position", -1));
		assertTrue(screen.isFinishing());
	}
}
