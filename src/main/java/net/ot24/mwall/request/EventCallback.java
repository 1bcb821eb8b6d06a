/*
 * Callback for EventRequest, given the server's action and the requested package.
 */
package net.ot24.mwall.request;

import net.ot24.et.http.RequestCallback;

public interface EventCallback extends RequestCallback {

	public void onEvent(String action, String pack);
}
