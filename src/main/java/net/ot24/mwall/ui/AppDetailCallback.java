/*
 * Passes an AppInfo loaded by AppInfoRequest to the detail activity's showAppInfo; the start and
 * detail-loaded callbacks do nothing.
 */
package net.ot24.mwall.ui;

import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.request.AppInfoCallback;

class AppDetailCallback implements AppInfoCallback {
	final AppDetialActivity activity;

	AppDetailCallback(AppDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onDetailLoaded(String ret, String msg, String appid) {
	}

	@Override
	public void onAppInfo(AppInfo item) {
		this.activity.showAppInfo(item);
	}

}
