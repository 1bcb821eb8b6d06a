/*
 * Positive-button handler for the finished-download delete dialog. It deletes the APK file first,
 * then drops the item from the downloaded list and the database, marks it deleted, notifies
 * listeners and refreshes the list.
 */
package net.ot24.mwall.ui.list;

import android.content.DialogInterface;

import net.ot24.et.Database;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;

class ConfirmDeleteLocalListener implements DialogInterface.OnClickListener {
    final DownloadAdapter adapter;
    final DownloadInfo info;

    ConfirmDeleteLocalListener(DownloadAdapter adapter, DownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteApkFile(info);
        // No download task is cancelled here; this handler is reached only from rows bound as
        // finished.
        DownloadList.getInstance().removeDownloaded(info);
        Database.db.delete(info);
        info.setState(DownloadState.DELETED);
        ListenerRegistry.getInstance().notifyItemRemoved(
                new DownloadTaskParams(adapter.context, info));
        adapter.notifyDataSetChanged();
    }
}
