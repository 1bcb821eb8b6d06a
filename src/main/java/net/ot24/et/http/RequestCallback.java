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

	/** Called as a list load starts. */
	default void onLoadStart() {
	}

	/** Called with the server's result code, its message and the app's id. */
	default void onDetailLoaded(String ret, String msg, String appid) {
	}

	/** Called as a download starts. */
	default void onDownloadStarted() {
	}

	/** Called with the saved file's path, its package and what the server said of it. */
	default void onDownloadFinished(String path, String packageName, String info) {
	}
}
