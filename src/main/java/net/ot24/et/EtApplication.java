package net.ot24.et;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Base Application of the framework.
 */
public class EtApplication extends Application {

	/**
	 * The name of the process this code runs in, or null when the system does not list it.
	 */
	public static String a(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The list can be null, and it may leave out this process; both cases end in null.
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			// Matching by pid picks this process out of the app's several.
			int pid = Process.myPid();
			for (RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					return process.processName;
				}
			}
		}
		return null;
	}
}
