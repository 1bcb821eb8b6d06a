/*
 * Click handler for the delete button on an in-progress row; it only asks the adapter to show the
 * confirmation dialog for its item and deletes nothing itself.
 */
package net.ot24.mwall.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import net.ot24.mwall.entity.DownloadInfo;

class DeleteClickListener implements OnClickListener {
    final DownloadAdapter adapter;
    final DownloadInfo info;

    DeleteClickListener(DownloadAdapter adapter, DownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.showDeleteDialog(info);
    }
}
