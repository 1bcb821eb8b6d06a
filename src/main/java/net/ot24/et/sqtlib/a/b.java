package net.ot24.et.sqtlib.a;

import android.content.Context;

/**
 * Stand-in for code that is not in this project.
 * Framework part that MyApplication registers; only the member it calls.
 */
public class b {
	final Context context;

	private b(Context context) {
		this.context = context;
	}

	public static b a(Context context) {
		// Keeps the application context, not the caller's own.
		return new b(context.getApplicationContext());
	}
}
