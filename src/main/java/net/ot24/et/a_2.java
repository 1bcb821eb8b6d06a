package net.ot24.et;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ot24.et.db.DB;

/**
 * Keeps what the application hands the framework at start-up.
 */
public class a_2 {

	/** The application context, which the utils use. */
	public static Context context;
	/** Library activity classes mapped to the app's own subclasses. */
	public static Map<Class, Object> activities;
	/**
	 * Filled by a(Object) in call order.
	 */
	public static final List<Object> objects = new ArrayList<Object>();

	public static void a(Context c) {
		// The application context is kept rather than c, so no activity is held past its life.
		context = c.getApplicationContext();
	}

	public static void a(DB db) {
		Database.db = db;
	}

	public static void a(Map<Class, Object> map) {
		activities = map;
	}

	/**
	 * Each call appends, so registering the same object twice keeps two entries.
	 */
	public static void a(Object o) {
		objects.add(o);
	}
}
