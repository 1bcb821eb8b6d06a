/*
 * Positive-button handler for the in-progress delete dialog. It removes the item from the
 * database, the adapter's list and the shared downloading list, then stops its task. It then
 * notifies registered listeners, refreshes the list and deletes the APK file.
 */
package net.ot24.mwall.ui.list;

import android.content.DialogInterface;

import net.ot24.et.Database;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadTaskManager;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DownloadAdapter adapter;
    final DownloadInfo info;

    ConfirmDeleteListener(DownloadAdapter adapter, DownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除数据库记录,停止下载,通知外部
        Database.db.delete(info);
        // This is the same list object getCount reads, so the row is gone after the refresh below.
        adapter.downloadInfos.remove(info);
        DownloadList.getInstance().removeDownloading(info);
        // The item is marked deleted and stopped before its task is cancelled in the manager.
        info.setState(DownloadState.DELETED);
        info.setStopDownload(true);
        DownloadTaskManager.getInstance().cancelDownload(info);
        ListenerRegistry.getInstance().notifyItemRemoved(
                new DownloadTaskParams(adapter.context, info));
        adapter.notifyDataSetChanged();
        // A file that does not exist is skipped by deleteApkFile.
        adapter.deleteApkFile(info);
    }
}
