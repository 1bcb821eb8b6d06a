/*
 * Launches the app's launcher activity under Robolectric against the server that StubServer
 * starts, with storage and the write permission in place. It waits for the wall's list to fill,
 * prints the visible text of each row and saves a PNG of the whole window. main runs it through
 * JUnitCore outside a test runner.
 */
package net.ot24.mwall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start (mvn -q test-compile exec:exec): does the host's part, as Android would, against the
 * API server's stand-in, prints the wall's rows and saves a picture of it as target/wall.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartWall {

	/**
	 * Prints each failure's stack trace and exits with 0 only when the test passed.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartWall.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// Starts the server and sets the mwall.host property that the requests read.
		System.out.println("API server stand-in at " + StubServer.start());
		// the device: external storage mounted, and the permission granted
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// The activity class comes from the manifest's launch intent, so this follows whichever
		// activity is marked as the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity wall = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		ListView list = (ListView) wall.findViewById(R.id.intergation_wall_listview);
		// Waits up to ten seconds for more than two list items.
		WallTestBase.await(() -> list.getCount() > 2);
		// Fifty rounds of looper idling and a 20 ms sleep, at least a second in all, let work
		// posted from background threads reach the views.
		for (int i = 0; i < 50; i++) { // images arrive
			WallTestBase.await(() -> true);
			Thread.sleep(20);
		}
		// Only the rows attached as children, the ones on screen, are printed, not every adapter
		// item.
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			System.out.println("row " + i + ":" + row);
		}
		View window = wall.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; the NATIVE graphics mode makes draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/wall.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + png.getAbsolutePath());
	}

	/**
	 * Depth-first; an invisible view hides its whole subtree, and any TextView subclass, a button
	 * for one, adds its text.
	 */
	private static void texts(View view, StringBuilder row) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			row.append(" | ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), row);
			}
		}
	}
}
