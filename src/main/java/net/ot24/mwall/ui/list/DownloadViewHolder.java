/*
 * Caches the child views of one download row so getView looks them up once, at inflation. The
 * adapter stores the holder on the row under the layout id key and fills every view field.
 */
package net.ot24.mwall.ui.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DownloadViewHolder {
    final DownloadAdapter adapter;

    ImageView icon;
    TextView nameText;
    TextView styleText;
    TextView statText;
    TextView sizeText;
    TextView percentageText;
    Button leftButton;
    Button rightButton;
    ProgressBar progressBar;
    /**
     * Header strip, made visible only on the first row of each section.
     */
    RelativeLayout styleLayout;
    RelativeLayout progressLayout;

    DownloadViewHolder(DownloadAdapter adapter) {
        this.adapter = adapter;
    }
}
