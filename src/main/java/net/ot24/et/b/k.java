package net.ot24.et.b;

import android.content.Context;

/**
 * Stand-in for code that is not in this project.
 * Framework part that MyApplication registers; only the member it calls.
 */
public class k {
	final Context context;
	final int value;

	private k(Context context, int value) {
		this.context = context;
		this.value = value;
	}

	public static k a(Context context, int value) {
		// Stores the application context, so the caller's own context is not kept.
		return new k(context.getApplicationContext(), value);
	}
}
