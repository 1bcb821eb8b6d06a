package net.ot24.et.yixintongxin.a;

/**
 * Stand-in for code that is not in this project.
 * App part that MyApplication registers; only the member it calls.
 */
public class a {

	public static a l() {
		// Each call returns a new object.
		return new a();
	}
}
