/*
 * Neutral-button handler for the finished-download delete dialog; the click does nothing, and the
 * dialog closes on its own.
 */
package net.ot24.mwall.ui.list;

import android.content.DialogInterface;

class CancelDeleteLocalListener implements DialogInterface.OnClickListener {
    final DownloadAdapter adapter;

    CancelDeleteLocalListener(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
