package net.ot24.et.logic.db;

/**
 * Stand-in for code that is not in this project.
 * Database logic switch that MyApplication sets.
 */
public class c {
	static boolean flag;

	/**
	 * Each call overwrites the flag, which is false until first set.
	 */
	public static void e(boolean b) {
		flag = b;
	}
}
