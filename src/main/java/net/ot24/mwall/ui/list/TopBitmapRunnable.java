/*
 * Posted by TopItemAdapter to set a loaded bitmap on an item's image view, then ask the adapter to
 * refresh, which re-runs getView for the visible rows.
 */
package net.ot24.mwall.ui.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

class TopBitmapRunnable implements Runnable {
    final TopItemAdapter adapter;
    final ImageView view;
    final Bitmap bitmap;

    TopBitmapRunnable(TopItemAdapter adapter, ImageView view, Bitmap bitmap) {
        this.adapter = adapter;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        view.setImageBitmap(bitmap);
        adapter.notifyDataSetChanged();
    }
}
