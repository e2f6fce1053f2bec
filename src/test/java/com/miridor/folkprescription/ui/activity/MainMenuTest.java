/*
 * Drives the side menu of the main activity. Tapping a menu row swaps one section view into the
 * shared container, except row 3, which starts a separate activity. The tests also cover opening
 * the drawer from the title bar and picking a section through an intent's position extra.
 * SECTION_VIEWS links each row index to a view that must appear once that row's section is shown.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;

public class MainMenuTest extends AppTestBase {

	/**
	 * Indexed by menu row. Row 3 holds 0 because that row starts an activity instead of filling
	 * the container, so the loop below never looks up that index.
	 */
	private static final int[] SECTION_VIEWS = {
		R.id.category_more_card1, R.id.wine_name_list, R.id.favorite_list_view, 0, R.id.txt_about_version };

	@Test
	public void everyMenuEntryOpensItsSection() {
		FolkMainActivity main = firstStart();
		ListView menu = (ListView) main.findViewById(R.id.menu_list);
		// The adapter count includes footer views, so they are subtracted to leave the five real
		// entries.
		assertEquals(5, menu.getAdapter().getCount() - menu.getFooterViewsCount());
		assertEquals(main.getString(R.string.tag_home),
				((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.mtxt)).getText());
		// The order 1, 2, 4, 0 skips row 3 and returns home last. After every tap the container
		// must hold exactly one child, so a new section replaces the old one instead of stacking
		// on it.
		for (int i : new int[] { 1, 2, 4, 0 }) {
			tapRow(menu, i);
			waitFor(() -> true);
			assertNotNull("section " + i, main.findViewById(R.id.id_container).findViewById(SECTION_VIEWS[i]));
			assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.id_container)).getChildCount());
		}
		tapRow(menu, 3);
		assertEquals(OtherFunctionActivity.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void menuButtonsOpenTheMenu() {
		FolkMainActivity main = firstStart();
		assertEquals(MenuDrawer.STATE_CLOSED, main.menuDrawer.getDrawerState());
		main.findViewById(R.id.title_menu_container).performClick();
		waitFor(() -> main.menuDrawer.getDrawerState() == MenuDrawer.STATE_OPEN);
	}

	@Test
	public void positionExtraSwitchesSection() {
		FolkMainActivity main = firstStart();
		// A position extra of 4 switches to the section of menu row 4. That row then gets a
		// background as the selected mark, and row 0 loses it.
		main.onNewIntent(new Intent(main, FolkMainActivity.class).putExtra("position", 4));
		waitFor(() -> main.findViewById(R.id.txt_about_version) != null);
		assertNull(main.findViewById(R.id.category_more_card1));
		ListView menu = (ListView) main.findViewById(R.id.menu_list);
		assertNotNull(menu.getAdapter().getView(4, null, menu).getBackground());
		assertNull(menu.getAdapter().getView(0, null, menu).getBackground());
		// An intent without a position extra leaves the current section in place, so the about
		// view is still found afterwards.
		main.onNewIntent(new Intent(main, FolkMainActivity.class));
		waitFor(() -> true);
		assertTrue(main.findViewById(R.id.txt_about_version) != null);
	}
}
