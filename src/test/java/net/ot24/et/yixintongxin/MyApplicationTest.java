/*
 * Checks that MyApplication, started by Robolectric as the application, fills a_2.context,
 * a_2.activities and Database.db. It then checks that a second instance, created while the only
 * process record for this pid has another name, leaves all three null.
 */
package net.ot24.et.yixintongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.Collections;

import net.ot24.et.Database;
import net.ot24.et.a_2;
import net.ot24.et.sqtlib.ui.setting.SettingActivity;
import net.ot24.et.yixintongxin.ui.setting.SimpleSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void mainProcessRegistersTheFrameworkAndOtherProcessesDoNot() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertSame(app, a_2.context);
		assertNotNull(Database.db);
		// Nine activity classes are registered, and SettingActivity maps to SimpleSettingActivity.
		assertEquals(9, a_2.activities.size());
		assertSame(SimpleSettingActivity.class, a_2.activities.get(SettingActivity.class));

		// Cleared first, so any value left after the second onCreate could only come from it.
		a_2.context = null;
		a_2.activities = null;
		Database.db = null;
		// The current pid is given a process name other than the package name.
		RunningAppProcessInfo other = new RunningAppProcessInfo("net.ot24.mwall:remote",
				Process.myPid(), null);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(other));
		MyApplication second = new MyApplication();
		// attachBaseContext is protected, so reflection attaches the base context the way the
		// system would before onCreate.
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(second, ((ContextWrapper) app).getBaseContext());
		second.onCreate();
		assertNull(a_2.context);
		assertNull(a_2.activities);
		assertNull(Database.db);
	}
}
