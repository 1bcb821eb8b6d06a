/*
 * Posted by DownloadAdapter.onImageLoaded, so the loaded bitmap is set on the adapter handler's
 * thread rather than inside the loader callback.
 */
package net.ot24.mwall.ui.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

class DownloadBitmapRunnable implements Runnable {
    final DownloadAdapter adapter;
    final ImageView view;
    final Bitmap bitmap;

    DownloadBitmapRunnable(DownloadAdapter adapter, ImageView view, Bitmap bitmap) {
        this.adapter = adapter;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        view.setImageBitmap(bitmap);
    }
}
