/*
 * Callback contract for listeners told when a download task item is added or removed.
 */
package net.ot24.mwall.listener;

import net.ot24.mwall.core.storage.DownloadTaskParams;

public interface ItemListener extends Listener {

    public void onItemAdded(DownloadTaskParams taskParams);

    public void onItemRemoved(DownloadTaskParams taskParams);
}
