/*
 * Receives free-text messages broadcast by the registry's dispatchMessage.
 */
package net.ot24.mwall.listener;

public interface MessageListener extends Listener {

    public void onMessage(String str);
}
