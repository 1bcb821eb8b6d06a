package net.ot24.et.logic.call.b;

/**
 * Stand-in for code that is not in this project.
 * How calls are placed.
 */
public enum d {
	/**
	 * The only constant, so a value of this type is either system or null.
	 */
	system
}
