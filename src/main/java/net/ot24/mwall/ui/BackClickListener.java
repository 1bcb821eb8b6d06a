/*
 * Closes the detail screen when its back control is clicked.
 */
package net.ot24.mwall.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AppDetialActivity activity;
	
	BackClickListener(AppDetialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
