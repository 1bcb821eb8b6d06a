/*
 * Receives event-request results for MwallService, and only onEvent acts on them. For action "2"
 * with a non-empty package name, it dispatches the name to message listeners and sets the first
 * stored AppInfo's install field to "-1". The download callbacks do nothing.
 */
package net.ot24.mwall.service;

import android.text.TextUtils;

import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.request.EventCallback;
import net.ot24.mwall.entity.AppInfo;

class ServiceInstallCallback implements EventCallback {

	final MwallService service;

	ServiceInstallCallback(MwallService service) {
		this.service = service;
	}

	@Override
	public void onDownloadStarted() {
	}

	@Override
	public void onDownloadFinished(String path, String packageName, String info) {
	}

	@Override
	public void onEvent(String action, String packageName) {
		// action must be non-null because equals is called on it. "2" is the code MwallService
		// sends when the stored install value was "0".
		if (action.equals("2")
				&& !TextUtils.isEmpty(packageName)) {
			ListenerRegistry.getInstance().dispatchMessage(packageName);
			
			//Update installed App status
			List<AppInfo> apps = Database.db.findAllByWhere(AppInfo.class, "apkpack like '"+packageName.replace("'", "''") + "'");
			// findAllByWhere's result is used without a null check here.
			if (apps.size() > 0) {
				AppInfo appInfo = apps.get(0);
				appInfo.setInstall("-1");
				Database.db.update(appInfo);
				
			}
		}
	}

}
