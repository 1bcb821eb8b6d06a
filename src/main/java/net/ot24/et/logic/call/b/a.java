package net.ot24.et.logic.call.b;

import net.ot24.et.logic.call.service.a.c;

/**
 * Stand-in for code that is not in this project.
 * Call logic: keeps the service and the way calls are placed.
 */
public class a {
	static c service;
	static d mode;

	/**
	 * Sets both at once; a later call replaces both.
	 */
	public static void a(c s, d m) {
		service = s;
		mode = m;
	}
}
