/*
 * Retries loading the main list at the current page number when the retry control is clicked.
 */
package net.ot24.mwall.ui;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
	final MainActivity activity;

	RetryLoadClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// pageNo is set by AppListCallback, e.g. reset to 1 after error code "301".
		activity.loadPage(activity.pageNo);
	}
}
