/*
 * Base for tests that need the wall: before each test it starts the server, clears the singletons
 * and user id left by an earlier test, and mounts storage with the write permission. await pumps
 * the main looper so callbacks posted from worker threads run inside a test.
 */
package net.ot24.mwall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import net.ot24.mwall.core.storage.DownloadTaskManager;
import net.ot24.mwall.entity.AppUserInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A fresh application against the stand-in server, with the singletons of an earlier test gone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WallTestBase {

	protected Application app;

	@Before
	public void setUpWall() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		// Nulling each static instance field makes the next getInstance build anew; DownloadList,
		// for one, then reloads from the database.
		for (Class<?> c : new Class<?>[] { DownloadList.class, DownloadTaskManager.class,
				ListenerRegistry.class, ApkInstallHelper.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		AppUserInfo.APPUSERID = "";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Each round idles the main looper before testing, so callbacks already posted have run.
		// After 10000 ms it throws an AssertionError.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}
}
