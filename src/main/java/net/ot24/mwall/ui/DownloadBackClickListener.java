/*
 * Closes the download manager screen when its back control is clicked.
 */
package net.ot24.mwall.ui;

import android.view.View;

class DownloadBackClickListener implements View.OnClickListener {

	final DownLoadManagerAcitvity activity;

	DownloadBackClickListener(DownLoadManagerAcitvity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
