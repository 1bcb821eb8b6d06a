/*
 * Left-button handler on an in-progress row. It keeps the row's view holder so the adapter's
 * toggleDownload can flip the item's stop flag and relabel that holder's button.
 */
package net.ot24.mwall.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import net.ot24.mwall.entity.DownloadInfo;

class PauseResumeListener implements OnClickListener {
    final DownloadAdapter adapter;
    final DownloadViewHolder holder;
    final DownloadInfo info;

    PauseResumeListener(DownloadAdapter adapter, DownloadViewHolder holder, DownloadInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleDownload(holder, info);
    }
}
