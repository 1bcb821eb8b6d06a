package net.ot24.et.http;

/**
 * What a BaseRequest tells its caller; a callback keeps the defaults for what it ignores.
 */
public interface RequestCallback {

	/** Called as the request starts. */
	default void onStart() {
	}

	/** Called on the UI thread with the server's error code, a title and the reason. */
	default void onError(String code, String title, String msg) {
	}
}
