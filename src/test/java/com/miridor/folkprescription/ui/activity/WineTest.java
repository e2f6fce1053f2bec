/*
 * Tests the wine section of the main activity and the wine screens it leads to. Each test first
 * opens the section through menu row 1. The section has three tabs for names, illnesses and
 * formulas, each with its own list, and only the chosen tab's list is visible. Rows open a detail,
 * illness or formula screen by a "name" extra. The detail screen adds and removes a favourite
 * stored in XmlStore, and the wine search matches by name, cure or formula while keeping non-wine
 * prescriptions out.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.model.WineParty;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.XmlStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class WineTest extends AppTestBase {

	private FolkMainActivity main;

	@Before
	public void openWineSection() {
		main = firstStart();
		tapRow((ListView) main.findViewById(R.id.menu_list), 1);
		waitFor(() -> main.findViewById(R.id.wine_name_list) != null);
	}

	/**
	 * Lists fill asynchronously, so this waits for an adapter with at least one row before
	 * returning.
	 */
	private ListView list(int id) {
		ListView list = (ListView) main.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void sectionPagesWineNamesAndListsTags() {
		ListView names = list(R.id.wine_name_list);
		// First page is 30 names; scrolling to the end loads 6 more, for 36.
		assertEquals(30, names.getCount());
		scrollToEnd(names);
		waitFor(() -> names.getCount() == 36);
		tapRow(names, 0);
		Intent detail = started(main);
		assertEquals(WineContentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((WineParty) names.getItemAtPosition(0)).getName(), detail.getStringExtra("name"));

		main.findViewById(R.id.wine_tab_illness).performClick();
		ListView illness = list(R.id.wine_illness_list);
		// Switching tabs shows the illness list and hides the name list.
		assertEquals(View.VISIBLE, illness.getVisibility());
		assertEquals(View.GONE, names.getVisibility());
		assertEquals("风湿", ((WineParty) illness.getItemAtPosition(0)).getName());
		tapRow(illness, 0);
		assertEquals(WineIllnessPrescriptionActivity.class.getName(), started(main).getComponent().getClassName());
		main.findViewById(R.id.wine_tab_formula).performClick();
		ListView formula = list(R.id.wine_formula_list);
		assertEquals("枸杞", ((WineParty) formula.getItemAtPosition(0)).getName());
		tapRow(formula, 0);
		assertEquals(WineFormulaPrescriptionActivity.class.getName(), started(main).getComponent().getClassName());

		// The wine search box, like the home one, is driven by a raw touch-down, which starts
		// SearchWineActivity.
		long now = SystemClock.uptimeMillis();
		main.findViewById(R.id.wine_search_box).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(SearchWineActivity.class.getName(), started(main).getComponent().getClassName());
		main.findViewById(R.id.wine_title_menu).performClick();
		waitFor(() -> main.menuDrawer.getDrawerState() == net.simonvt.menudrawer.MenuDrawer.STATE_OPEN);
	}

	@Test
	public void detailShowsWineAndFavouriteAddsThenRemoves() {
		WineContentDetailActivity detail = open(WineContentDetailActivity.class,
				new Intent(main, WineContentDetailActivity.class).putExtra("name", "当归酒"));
		TextView formula = detail.findViewById(R.id.wine_formula);
		waitFor(() -> formula.getText().length() > 0);
		assertEquals("当归酒", ((TextView) detail.findViewById(R.id.wine_title)).getText());
		assertTrue(formula.getText().toString().contains("当归五十克"));
		assertTrue(((TextView) detail.findViewById(R.id.wine_cure)).getText().toString().contains("血虚腰痛"));
		// The recommend count shown must equal the one held in the loaded prescription.
		assertEquals(String.valueOf(detail.prescription.getRecom()),
				((TextView) detail.findViewById(R.id.wine_recom)).getText());

		// The first tap saves a favourite of type 2 under the wine's id.
		detail.findViewById(R.id.wine_favorite_container).performClick();
		ArrayList<RootEntry> saved = new XmlStore().loadCollects();
		assertEquals(1, saved.size());
		assertEquals(detail.prescription.getId(), saved.get(0).getId());
		assertEquals(2, saved.get(0).getType());
		// A second tap asks for confirmation, and confirming removes the favourite.
		detail.findViewById(R.id.wine_favorite_container).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.confirm).performClick();
		assertTrue(!ask.isShowing());
		assertEquals(0, new XmlStore().loadCollects().size());
		detail.findViewById(R.id.wine_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void illnessAndFormulaScreensListTheirWines() {
		WineIllnessPrescriptionActivity illness = open(WineIllnessPrescriptionActivity.class,
				new Intent(main, WineIllnessPrescriptionActivity.class).putExtra("name", "腰痛"));
		waitFor(() -> illness.listView.getAdapter() != null);
		// The illness keyword yields 12 wines, each with a cure containing it.
		assertEquals(12, illness.listView.getCount());
		tapRow(illness.listView, 0);
		Intent detail = started(illness);
		assertTrue(((WineDetail) illness.listView.getItemAtPosition(0)).getCure().contains("腰痛"));
		assertEquals(((WineDetail) illness.listView.getItemAtPosition(0)).getWineName(), detail.getStringExtra("name"));
		illness.findViewById(R.id.result_back).performClick();
		assertTrue(illness.isFinishing());

		WineFormulaPrescriptionActivity formula = open(WineFormulaPrescriptionActivity.class,
				new Intent(main, WineFormulaPrescriptionActivity.class).putExtra("name", "人参"));
		waitFor(() -> formula.listView.getAdapter() != null);
		assertEquals(6, formula.listView.getCount());
		tapRow(formula.listView, 5);
		// The sixth row of the formula list opens the wine whose name is checked here.
		assertEquals("人参酒（方6）", started(formula).getStringExtra("name"));
	}

	@Test
	public void searchFindsByNameCureOrFormula() {
		SearchWineActivity search = open(SearchWineActivity.class, new Intent(main, SearchWineActivity.class));
		ListView results = search.findViewById(R.id.search_result);
		((EditText) search.findViewById(R.id.search_text)).setText("白 酒");
		search.findViewById(R.id.main_search_icon).performClick();
		// A keyword with a space gives 15 rows at first and 24 after the next page loads.
		waitFor(() -> results.getCount() == 15);
		scrollToEnd(results);
		waitFor(() -> results.getCount() == 24);

		// A prescription whose cure names the keyword is no wine, and stays out of the results.
		new DatabaseOpener(main).openDatabase().execSQL(
				"insert into pf_daquan (id, title, type, cure) values (1, '治风湿方', 1, '风湿')");
		((EditText) search.findViewById(R.id.search_text)).setText("风湿");
		search.findViewById(R.id.main_search_icon).performClick();
		// Only the 12 wines match, so the inserted type-1 row is left out.
		waitFor(() -> results.getCount() == 12);
		tapRow(results, 0);
		assertEquals(WineContentDetailActivity.class.getName(), started(search).getComponent().getClassName());

		((EditText) search.findViewById(R.id.search_text)).setText("无此酒");
		search.findViewById(R.id.main_search_icon).performClick();
		// A keyword with no match shows the empty view.
		waitFor(() -> search.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);
		((EditText) search.findViewById(R.id.search_text)).setText("");
		search.findViewById(R.id.main_search_icon).performClick();
		// An empty keyword shows a tip dialog instead of searching.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
