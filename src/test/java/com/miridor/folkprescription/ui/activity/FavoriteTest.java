/*
 * Tests the favourites list on the main screen with one folk prescription and one wine saved.
 * Setup opens the favourites entry of the side menu while it is still empty, saves item 3101
 * through its detail screen and the wine "人参酒" through the wine screen, then reopens the list and
 * expects two rows. The tests cover opening each row by its type, swiping a row to show its delete
 * control, and deleting by long press after confirmation. They also cover a hand-written collect
 * file in which every copy of a repeated entry must go on one delete.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.storage.XmlStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

public class FavoriteTest extends AppTestBase {

	private FolkMainActivity main;
	private ListView list;

	@Before
	public void saveAPrescriptionAndAWine() {
		main = firstStart();
		// Menu row 2 is the favourites entry, and with nothing saved its empty view is shown.
		tapRow((ListView) main.findViewById(R.id.menu_list), 2);
		waitFor(() -> main.findViewById(R.id.favorite_empty_view) != null);
		assertEquals(View.VISIBLE, main.findViewById(R.id.favorite_empty_view).getVisibility());

		Respiratory item = new Respiratory();
		item.setId(3101);
		item.setTitle("saved");
		item.setContent("c");
		open(FolkContentDetailActivity.class, new Intent(main, FolkContentDetailActivity.class).putExtra("data", item))
				.findViewById(R.id.favorite_container).performClick();
		WineContentDetailActivity wine = open(WineContentDetailActivity.class,
				new Intent(main, WineContentDetailActivity.class).putExtra("name", "人参酒"));
		// The wine loads on a background thread. Until the title is filled, prescription is null
		// and the favourite tap would be ignored.
		waitFor(() -> ((TextView) wine.findViewById(R.id.wine_title)).getText().length() > 0);
		wine.findViewById(R.id.wine_favorite_container).performClick();
		reopenList();
	}

	/**
	 * Switches to menu row 0 and back to row 2 so the favourites list is built again from storage.
	 * It then lays the list out so its row views exist.
	 */
	private void reopenList() {
		tapRow((ListView) main.findViewById(R.id.menu_list), 0);
		waitFor(() -> true);
		tapRow((ListView) main.findViewById(R.id.menu_list), 2);
		waitFor(() -> main.findViewById(R.id.favorite_list_view) != null);
		list = (ListView) main.findViewById(R.id.favorite_list_view);
		waitFor(() -> list.getCount() == 2);
		layout(list);
	}

	private String rowName(int child) {
		return ((TextView) list.getChildAt(child).findViewById(R.id.favorite_item_collect_name)).getText().toString();
	}

	/**
	 * Sends one touch event at list coordinates. In the swipe test, a DOWN at x 20 and an UP at x
	 * 300 on the same row bring up that row's delete control.
	 */
	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void listsBothAndOpensEachByType() {
		assertEquals(View.GONE, main.findViewById(R.id.favorite_empty_view).getVisibility());
		assertEquals(Respiratory.class, list.getItemAtPosition(0).getClass());
		tapRow(list, 0);
		Intent folk = started(main);
		assertEquals(FolkContentDetailActivity.class.getName(), folk.getComponent().getClassName());
		assertEquals(3101, ((Respiratory) folk.getSerializableExtra("data")).getId());
		tapRow(list, 1);
		Intent wine = started(main);
		assertEquals(WineContentDetailActivity.class.getName(), wine.getComponent().getClassName());
		assertEquals("人参酒", wine.getStringExtra("name"));
		main.findViewById(R.id.favorite_title_menu).performClick();
		waitFor(() -> main.menuDrawer.getDrawerState() == net.simonvt.menudrawer.MenuDrawer.STATE_OPEN);
	}

	@Test
	public void swipeShowsDeleteWhichRemovesTheRow() {
		String kept = rowName(1);
		// Five pixels below the first row's top lands inside that row.
		int rowY = list.getChildAt(0).getTop() + 5;
		touch(MotionEvent.ACTION_DOWN, 20, rowY);
		touch(MotionEvent.ACTION_UP, 300, rowY);
		View delete = list.getChildAt(0).findViewById(R.id.delete_text);
		assertEquals(View.VISIBLE, delete.getVisibility());
		// While the delete control shows, tapping another row only hides it and starts nothing.
		tapRow(list, 1);
		assertEquals(null, started(main));
		assertEquals(View.GONE, delete.getVisibility());

		touch(MotionEvent.ACTION_DOWN, 20, rowY);
		touch(MotionEvent.ACTION_UP, 300, rowY);
		list.getChildAt(0).findViewById(R.id.delete_text).performClick();
		assertEquals(1, list.getCount());
		assertEquals(1, new XmlStore().loadCollects().size());
		layout(list);
		// After row 0 is deleted, the wine moves up to row 0 and still opens the wine screen.
		assertEquals(kept, rowName(0));
		tapRow(list, 0);
		assertEquals(WineContentDetailActivity.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void longPressAsksAndRemovesOnConfirm() {
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Reads the intent started by the normal tap, so it does not stay in the queue.
		started(main);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.dialog_cancel).performClick();
		assertEquals(2, new XmlStore().loadCollects().size());
		// Each confirm removes the row at position 0. Laying the list out again keeps
		// getChildAt(0) on the current first row.
		for (int i = 0; i < 2; i++) {
			list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
			layout(list);
		}
		assertEquals(0, list.getCount());
		assertEquals(0, new XmlStore().loadCollects().size());
		assertEquals(View.VISIBLE, main.findViewById(R.id.favorite_empty_view).getVisibility());
	}

	@Test
	public void indentedFileWithARepeatedSaveListsAndDeletesEveryCopy() throws Exception {
		// Two identical indented entries with the same id and type. One confirmed delete must
		// clear both copies from the file.
		String entry = "  <root>\n    <id>3101</id>\n    <type>1</type>\n  </root>\n";
		Files.writeString(Paths.get(StoragePaths.collectFile), "<roots>\n" + entry + entry + "</roots>\n");
		reopenList();
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		assertEquals(0, new XmlStore().loadCollects().size());
	}
}
