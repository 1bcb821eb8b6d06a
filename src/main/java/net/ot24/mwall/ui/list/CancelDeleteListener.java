/*
 * Neutral-button handler for the in-progress delete dialog; the click does nothing, and the dialog
 * closes on its own.
 */
package net.ot24.mwall.ui.list;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DownloadAdapter adapter;

    CancelDeleteListener(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
