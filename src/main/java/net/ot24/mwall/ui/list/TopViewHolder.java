/*
 * Holds the clickable image view of one top-item row.
 */
package net.ot24.mwall.ui.list;

import android.widget.ImageView;

class TopViewHolder {
    final TopItemAdapter adapter;
    ImageView image;

    TopViewHolder(TopItemAdapter adapter) {
        this.adapter = adapter;
    }
}
