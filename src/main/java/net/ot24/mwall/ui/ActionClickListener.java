/*
 * Forwards a click on one of the detail screen's action buttons to the activity, passing the app
 * this listener was built for and the clicked view as a Button.
 */
package net.ot24.mwall.ui;

import android.view.View;
import android.widget.Button;

import net.ot24.mwall.entity.AppInfo;

class ActionClickListener implements View.OnClickListener {

	final AppDetialActivity activity;
	final AppInfo appInfo;

	ActionClickListener(AppDetialActivity activity, AppInfo appInfo) {
		super();
		this.activity = activity;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(View v) {
		// The cast requires that this listener is attached only to Button views.
		Button b = (Button) v;
		activity.handleButtonClick(appInfo, b);
	}
}
