package net.ot24.et.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "et";

	public static void log(Object o) {
		Log.d(TAG, String.valueOf(o));
	}

	/**
	 * Like log, with the stack trace when the object is a Throwable.
	 */
	public static void logObjects(Object o) {
		// With a null throwable only the message is logged.
		Log.d(TAG, String.valueOf(o), o instanceof Throwable ? (Throwable) o : null);
	}
}
