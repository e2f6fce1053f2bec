/*
 * Checks that the home screen routes each tap to the right screen after a first start. A category
 * card starts the disease list with its column id, name, title and flag extras, and the search
 * icon and a touch on the search box both start the search screen.
 */
package com.miridor.folkprescription.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.miridor.folkprescription.AppTestBase;
import com.miridor.folkprescription.R;

import org.junit.Test;

public class HomeTest extends AppTestBase {

	@Test
	public void cardsOpenTheirColumnAndSearchOpensSearch() {
		FolkMainActivity main = firstStart();
		main.findViewById(R.id.category_more_card1).performClick();
		Intent first = started(main);
		assertEquals(AllDiseaseActivity.class.getName(), first.getComponent().getClassName());
		assertEquals(3, first.getIntExtra("one_column_id", 0));
		assertEquals(main.getString(R.string.diseasespec), first.getStringExtra("one_column_Name"));
		assertEquals(main.getString(R.string.diseasesymptom), first.getStringExtra("title"));
		assertEquals(1, first.getIntExtra("flag", 0));
		main.findViewById(R.id.category_more_card10).performClick();
		// Card numbers and column ids differ: card 1 sends column id 3, while card 10 sends 12.
		assertEquals(12, started(main).getIntExtra("one_column_id", 0));

		main.findViewById(R.id.search_icon).performClick();
		assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
		long now = SystemClock.uptimeMillis();
		// The search box is driven by a raw ACTION_DOWN at (5, 5) inside its bounds rather than by
		// performClick, and that touch alone must start the search screen.
		main.findViewById(R.id.search_box).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
	}
}
