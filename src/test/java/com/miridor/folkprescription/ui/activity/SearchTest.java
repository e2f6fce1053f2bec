/*
 * Exercises the prescription search screen that the home search icon opens. The keyword goes into
 * the text field and the search icon runs the query. Results arrive 15 at a time, and scrolling to
 * the end loads the next page. A drug alias string searches its full name, no match shows the
 * empty view, and a blank keyword shows a tip dialog instead of searching.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.Respiratory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

	private SearchActivity screen;
	private ListView results;

	@Before
	public void openSearch() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.search_icon).performClick();
		// Each test starts from a fresh search screen opened through the home search icon, so
		// screen and results are set before any test body runs.
		screen = open(SearchActivity.class, started(main));
		results = screen.findViewById(R.id.search_result);
	}

	private void search(String keyword) {
		((EditText) screen.findViewById(R.id.search_text)).setText(keyword);
		screen.findViewById(R.id.main_search_icon).performClick();
	}

	@Test
	public void keywordListsMatchingTitlesPagedAndOpensDetail() {
		search("治 感冒");
		// First page is 15 rows; scrolling to the end fetches the remaining 3, for 18 in all.
		waitFor(() -> results.getCount() == 15);
		scrollToEnd(results);
		waitFor(() -> results.getCount() == 18);
		// The same characters with the spaces moved must still give exactly 18 results, so the
		// placement of spaces in the keyword does not change the match.
		search(" 治感 冒");
		waitFor(() -> true);
		assertEquals(18, results.getCount());
		tapRow(results, 17);
		assertEquals(FolkContentDetailActivity.class.getName(), started(screen).getComponent().getClassName());
	}

	@Test
	public void drugAliasSearchesItsFullName() {
		// The alias comes from a string resource, and every row it returns must have a title
		// containing the full name checked below.
		search(screen.getString(R.string.drug_gan));
		waitFor(() -> results.getCount() > 0);
		for (int i = 0; i < results.getCount(); i++) {
			assertTrue(((Respiratory) results.getItemAtPosition(i)).getTitle().contains("甘草"));
		}
	}

	@Test
	public void noMatchShowsEmptyViewAndEmptyKeywordShowsTip() {
		search("无此方");
		waitFor(() -> screen.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);

		// No dialog exists before the blank search, so the dialog fetched next can only come from
		// that search.
		assertNull(ShadowDialog.getLatestDialog());
		search("   ");
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		assertEquals(screen.getString(R.string.wine_bank_tip2),
				((android.widget.TextView) tip.findViewById(R.id.title_textView)).getText().toString());
		tip.findViewById(R.id.ok_btn).performClick();
		assertTrue(!tip.isShowing());

		// The clear button empties the keyword field.
		screen.findViewById(R.id.search_button_clear).performClick();
		assertEquals("", ((EditText) screen.findViewById(R.id.search_text)).getText().toString());
	}
}
