package net.ot24.et.logic.db;

/**
 * Database logic switch that MyApplication sets.
 */
public class c {
	static boolean flag;

	public static void e(boolean b) {
		flag = b;
	}
}
