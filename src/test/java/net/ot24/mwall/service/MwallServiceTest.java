/*
 * Robolectric tests of what happens after the wall's download is installed: the package-added
 * broadcast, the service run, the saved record, the button text and the server's answer to an
 * event. packageAdded plays Android's part: it adds the package to the shadow package manager,
 * gives ACTION_PACKAGE_ADDED to each receiver registered for that action, then builds and runs any
 * service that was started. stored reads the saved AppInfo from Database, and event sends an
 * EventRequest and waits for its first answer. A last test checks that a ListenerRegistry listener
 * can remove itself while a message is being dispatched.
 */
package net.ot24.mwall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.AppUserManager;
import net.ot24.mwall.R;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.listener.MessageListener;
import net.ot24.mwall.request.EventCallback;
import net.ot24.mwall.request.EventRequest;
import net.ot24.mwall.ui.MainActivity;
import net.ot24.mwall.ui.MainActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MwallServiceTest extends WallTestBase {

	private static AppInfo stored(String pack) {
		// get(0) throws IndexOutOfBoundsException when no row is stored for the package, so
		// callers open the wall first.
		return Database.db.findAllByWhere(AppInfo.class, "apkpack like '" + pack + "'").get(0);
	}

	/** Android's part: the package lands, the broadcast goes out, the started service runs. */
	private void packageAdded(String pack) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = pack;
		info.versionCode = 1000;
		shadowOf(app.getPackageManager()).installPackage(info);
		// Robolectric registers manifest receivers by action alone, so the broadcast is handed on
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pack));
		for (BroadcastReceiver receiver : shadowOf(app)
				.getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED))) {
			receiver.onReceive(app, added);
		}
		// This is null when no receiver started the service, and then nothing runs; the weather
		// case relies on this.
		Intent started = shadowOf(app).getNextStartedService();
		if (started != null) {
			MwallService service = Robolectric.buildService(MwallService.class, started).create()
					.get();
			// create() does not deliver the intent, so the intent's work is run here on the test
			// thread.
			service.onHandleIntent(started);
		}
	}

	/**
	 * Returns the first answer: the action on success, or the error code on failure. await blocks
	 * until one arrives.
	 */
	private String event(String action, String pack) throws InterruptedException {
		List<String> seen = new ArrayList<String>();
		new EventRequest(app, action, pack).request(new EventCallback() {
			@Override
			public void onEvent(String a, String p) {
				seen.add(a);
			}

			@Override
			public void onError(String code, String title, String msg) {
				seen.add(code);
			}
		});
		await(() -> !seen.isEmpty());
		return seen.get(0);
	}

	@Test
	public void anAppTheWallInstalledIsMarkedAndCredited() throws Exception {
		// nanoTime gives each run its own user id.
		AppUserManager.getInstance().setAppUserId("tracking-" + System.nanoTime());
		MainActivity wall = MainActivityTest.openWall();
		Button button = (Button) MainActivityTest.row(wall, "极速计算器")
				.findViewById(R.id.integration_item_down);
		button.performClick();
		// The download must finish before the installer's ACTION_VIEW activity is started and can
		// be checked.
		await(() -> DownloadList.getInstance().getDownloadingSize() == 0);
		assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

		packageAdded("com.example.calc");
		assertEquals(DownloadState.INSTALLED, stored("com.example.calc").getState());
		// The install field changes to "-1" asynchronously after the state has become INSTALLED,
		// so it is polled.
		await(() -> "-1".equals(stored("com.example.calc").getInstall()));
		assertEquals("打开", MainActivityTest.text(MainActivityTest.row(wall, "极速计算器"),
				R.id.integration_item_down));
		assertEquals("501", event("2", "com.example.calc"));
	}

	@Test
	public void anAppAlreadyCreditedSendsEventOneAndOthersChangeNothing() throws Exception {
		AppUserManager.getInstance().setAppUserId("other-" + System.nanoTime());
		MainActivityTest.openWall();
		AppInfo notes = stored("com.example.notes");
		notes.setInstall("1");
		Database.db.update(notes);
		ApkInstallHelper.getInstance().putInstallPath("com.example.notes", "/x.apk");
		packageAdded("com.example.notes");
		assertEquals(DownloadState.INSTALLED, stored("com.example.notes").getState());
		// Nothing the test can see changes when the service's event is answered, so it waits one
		// second of wall time.
		long replied = System.currentTimeMillis() + 1000;
		await(() -> System.currentTimeMillis() > replied);
		// event "1" credits nobody, so the credit is still there to take
		assertEquals("2", event("2", "com.example.notes"));

		// The wall never downloaded this package, so its state stays DOWNLOAD and no service is
		// started.
		packageAdded("com.example.weather");
		assertEquals(DownloadState.DOWNLOAD, stored("com.example.weather").getState());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aListenerMayLeaveWhileItIsTold() {
		final ListenerRegistry registry = ListenerRegistry.getInstance();
		final List<String> told = new ArrayList<String>();
		registry.addListener(new MessageListener() {
			@Override
			public void onMessage(String pack) {
				told.add("once " + pack);
				registry.removeListener(this);
			}
		});
		registry.addListener((MessageListener) told::add);
		registry.dispatchMessage("a");
		registry.dispatchMessage("b");
		// "a" reaches both listeners even though the first one leaves during that dispatch, and
		// "b" reaches only the second.
		assertEquals("[once a, a, b]", told.toString());
	}
}
