/*
 * Builds URI strings by putting a scheme and "://" before a path.
 */
package net.ot24.mwall.common.uri;

public enum Scheme {
	FILE("file");

	private final String prefix;

	Scheme(String scheme) {
		prefix = scheme + "://";
	}

	/**
	 * E.g. FILE.wrap("/sdcard/a.apk") gives "file:///sdcard/a.apk".
	 */
	public String wrap(String path) {
		return prefix + path;
	}
}
