/*
 * Checks the app's start paths. A first start shows a four-page guide, copies the database file
 * and reaches the main screen. It still reaches the main screen when the folder for the XML lists
 * cannot be made. A later start skips the guide and goes from the splash to the main screen.
 */
package com.miridor.folkprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.miridor.folkprescription.config.ShareConfig;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.ui.activity.FolkMainActivity;
import com.miridor.folkprescription.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class StartTest extends AppTestBase {

	@Test
	public void firstStartShowsGuideThenCopiesDatabaseAndOpensMain() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ViewPager pager = login.findViewById(R.id.login_viewPager);
		assertEquals(4, pager.getAdapter().getCount());

		FolkMainActivity main = firstStart();
		// File.length is 0 for a missing file, so this checks both that the copy exists and that
		// it is not empty.
		assertTrue(new File(ShareConfig.databaseDir, ShareConfig.databaseName).length() > 0);
		LinearLayout card = (LinearLayout) main.findViewById(R.id.category_more_card1);
		assertNotNull(card);
	}

	@Test
	public void firstStartReachesMainWhenTheListsFolderCannotBeMade() throws Exception {
		// clearStorage has already emptied the lists folder, so delete can remove it. A plain file
		// put in its place then makes creating that folder fail.
		File blocker = new File(StoragePaths.xmlDir);
		blocker.delete();
		blocker.getParentFile().mkdirs();
		blocker.createNewFile();
		try {
			assertNotNull(firstStart().findViewById(R.id.category_more_card1));
		} finally {
			// Removes the blocking file so later tests can create the folder again.
			blocker.delete();
		}
	}

	@Test
	public void laterStartGoesFromSplashToMain() {
		firstStart();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A null pager shows that a later start uses a layout without the guide.
		assertEquals(null, login.findViewById(R.id.login_viewPager));
		Intent next = leaveSplash(login);
		assertEquals(FolkMainActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(startMain(next).findViewById(R.id.category_more_card10));
	}
}
