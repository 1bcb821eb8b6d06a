/*
 * Holds the single image view of a header row, stored as the row's tag.
 */
package net.ot24.mwall.ui.list;

import android.widget.ImageView;

class HeaderViewHolder {
    final HeaderImageAdapter adapter;
    ImageView image;

    HeaderViewHolder(HeaderImageAdapter adapter) {
        this.adapter = adapter;
    }
}
