package com.miridor.folkprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miridor.folkprescription.service.DLAService;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.ui.activity.FolkMainActivity;
import com.miridor.folkprescription.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app the way a user does and waits for its background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void clearStorage() {
		File[] files = new File(StoragePaths.xmlDir).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("condition not met in time", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Does as Android does with the service that the start asked for: creates and starts it. */
	public static void runStartedService() {
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DLAService.class.getName(), request.getComponent().getClassName());
		Robolectric.buildService(DLAService.class, request).create().startCommand(0, 1);
	}

	/** Runs the splash: its timed message then the start of the next screen. */
	public static Intent leaveSplash(Activity login) {
		runStartedService();
		Intent[] next = new Intent[1];
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next[0] = shadowOf(login).getNextStartedActivity();
			return next[0] != null;
		});
		return next[0];
	}

	/** A first start, tapped through the four guide pages to the main screen. */
	public static FolkMainActivity firstStart() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		ViewPager pager = login.get().findViewById(R.id.login_viewPager);
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		FrameLayout lastPage = (FrameLayout) pager.getChildAt(pager.getChildCount() - 1);
		lastPage.getChildAt(0).performClick();
		return startMain(leaveSplash(login.get()));
	}

	/** A later start: the splash, then the main screen. */
	public static FolkMainActivity laterStart() {
		return startMain(leaveSplash(Robolectric.buildActivity(LoginActivity.class).setup().get()));
	}

	/** The main screen's controller, to take it through pause and resume. */
	public static ActivityController<FolkMainActivity> mainController;

	public static FolkMainActivity startMain(Intent intent) {
		mainController = Robolectric.buildActivity(FolkMainActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return mainController.get();
	}

	/** Lays a list out tall enough to show every row. */
	public static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** Lets a list's scroll listener hear that scrolling stopped with every row in view. */
	public static void scrollToEnd(ListView list) {
		layout(list);
		((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
				.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Taps the row of a list whose adapter position is given. */
	public static void tapRow(ListView list, int position) {
		layout(list);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** The activity the given one started last. */
	public static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
