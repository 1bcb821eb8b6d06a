/*
 * Keeps one shared list of listeners and fans events out to them. Callers register any Listener,
 * and each dispatch method walks the whole list. It forwards an event only to listeners that
 * implement the matching subinterface. An object implementing both subinterfaces therefore
 * receives both kinds of event.
 */
package net.ot24.mwall.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ot24.mwall.core.storage.DownloadTaskParams;

public class ListenerRegistry {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ListenerRegistry instance;

    /**
     * A copy-on-write list lets a listener add or remove listeners during a dispatch without
     * breaking the loop. The loop sees the snapshot taken when it began.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Plain Listener instances and ItemListeners are skipped, so a message with no MessageListener
     * registered goes nowhere.
     */
    public void dispatchMessage(String str) {
        for (Listener l : listeners) {
            if (l instanceof MessageListener) {
                ((MessageListener) l).onMessage(str);
            }
        }
    }

    /**
     * The same taskParams object is passed to every ItemListener in registration order.
     */
    public void notifyItemAdded(DownloadTaskParams taskParams) {
        for (Listener l : listeners) {
            if (l instanceof ItemListener) {
                ((ItemListener) l).onItemAdded(taskParams);
            }
        }
    }

    public void notifyItemRemoved(DownloadTaskParams taskParams) {
        for (Listener l : listeners) {
            if (l instanceof ItemListener) {
                ((ItemListener) l).onItemRemoved(taskParams);
            }
        }
    }
}
