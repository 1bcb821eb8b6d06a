/*
 * Opens the download manager from the main screen, leaving the main activity open underneath.
 */
package net.ot24.mwall.ui;

import android.content.Intent;
import android.view.View;

class OpenDownloadManagerClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenDownloadManagerClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DownLoadManagerAcitvity.class);
		activity.startActivity(intent);
	}
}
