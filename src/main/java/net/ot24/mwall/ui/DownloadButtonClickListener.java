/*
 * Opens the download manager from the detail screen, then finishes the detail activity so that
 * back from the manager does not return to it.
 */
package net.ot24.mwall.ui;

import android.content.Intent;
import android.view.View;

class DownloadButtonClickListener implements View.OnClickListener {
	final AppDetialActivity activity;

	DownloadButtonClickListener(AppDetialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DownLoadManagerAcitvity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
