/*
 * Runs the app end to end under Robolectric and asserts nothing. It starts RemedyStubServer on
 * port 80, or uses whatever server already listens there, goes through the first start to the main
 * screen and opens the menu. It then lets the main looper run for five seconds so that background
 * loads finish. Last, it prints every shown non-empty text and draws the window into
 * target/main-screen.png.
 */
package com.miridor.folkprescription;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miridor.folkprescription.ui.activity.FolkMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.BindException;
import java.nio.file.Paths;

import stubserver.RemedyStubServer;

/**
 * Not a test: the README's start command. It runs the app in Robolectric, its host, with the stub
 * server, taps through the first start to the main screen, opens the menu, prints the texts on
 * screen and writes the screen to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class AppRun extends AppTestBase {

	@Test
	public void run() throws Exception {
		RemedyStubServer server = new RemedyStubServer(Paths.get("stubs/server"));
		try {
			// A BindException means the port is already held. Setting server to null makes the run
			// use that existing server, and the finally block then leaves it running.
			server.start(80);
		} catch (BindException e) {
			server = null;
			System.out.println("Port 80 is taken: using the server that runs there.");
		}
		try {
			FolkMainActivity main = firstStart();
			main.findViewById(R.id.title_menu_container).performClick();
			// This is a fixed five-second window, not a condition. Each pass moves the looper
			// clock on by 100 ms and sleeps 50 ms of real time so worker threads can post their
			// results.
			long end = System.currentTimeMillis() + 5000;
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				Thread.sleep(50);
			}
			View screen = main.getWindow().getDecorView();
			System.out.println("Texts on screen:");
			printTexts(screen);
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// FileOutputStream throws if the target folder does not exist.
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Wrote target/main-screen.png");
		} finally {
			if (server != null) {
				server.stop();
			}
		}
	}

	/**
	 * Walks the view tree depth first, and a view that is not shown is skipped together with all
	 * its children.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
