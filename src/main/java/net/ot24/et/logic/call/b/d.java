package net.ot24.et.logic.call.b;

/**
 * How calls are placed.
 */
public enum d {
	system
}
