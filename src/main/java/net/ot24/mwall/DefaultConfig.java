/*
 * Holds one mutable static API value, where 1.0 is stored boxed as a Double.
 */
package net.ot24.mwall;

public class DefaultConfig {
	public static Object API = 1.0;
}
