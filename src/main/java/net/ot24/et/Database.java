package net.ot24.et;

import net.ot24.et.db.DB;

/**
 * The app's database, set when the application starts.
 */
public class Database {
	/**
	 * Null until a_2.a(DB) runs; every reader shares this one instance.
	 */
	public static DB db;
}
