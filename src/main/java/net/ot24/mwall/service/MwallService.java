/*
 * Reacts to the package-added intent on the IntentService worker thread. It waits a second, then
 * checks that the package is installed and has a pending install path in ApkInstallHelper. If so,
 * it drops that path, marks the first stored AppInfo for the package as INSTALLED, and tells item
 * listeners that the download item was removed. It then sends an event request whose result goes
 * to ServiceInstallCallback.
 */
package net.ot24.mwall.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.PackageUtil;
import net.ot24.mwall.core.SystemUtil;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.request.EventCallback;
import net.ot24.mwall.request.EventRequest;

public class MwallService extends IntentService {

	/**
	 * One callback instance is shared by every event request this service sends, and it holds a
	 * reference back to the service.
	 */
	final EventCallback callback = new ServiceInstallCallback(this);

	public MwallService() {
		super("MwallService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// Intents without this extra, or with any other type, are ignored.
		String type = intent.getStringExtra("mwall_intent_type");

		if (!TextUtils.isEmpty(type)) {
			if (type.equalsIgnoreCase("net.ot24.mwall.ACTION_PACKAGE_ADDED")) {
				String packageName = intent
						.getStringExtra("install_packagename");
				onPackageAdded(packageName);
			}
		}

	}

	private void onPackageAdded(String packageName) {
		// Empty package names and emulators skip all work.
		if (!TextUtils.isEmpty(packageName) && !SystemUtil.isEmulator()) {
			// Blocks only the worker thread, for one second, before the installed check runs.
			SystemClock.sleep(1000);

			if (PackageUtil.isInstalled(getApplicationContext(), packageName)
					&& ApkInstallHelper.getInstance().hasInstallPath(
							packageName)) {
				// The path is removed before the database lookup. A repeated added-intent for the
				// same package then fails hasInstallPath and does nothing.
				ApkInstallHelper.getInstance().removeInstallPath(packageName);
				// Single quotes are doubled so the name can sit inside the SQL string literal.
				// Only the first matching row is used.
				List<AppInfo> apps = Database.db.findAllByWhere(AppInfo.class, "apkpack like '"+packageName.replace("'", "''") + "'");
				if (apps != null && apps.size() > 0) {
					// App have detect in installed list
					AppInfo appInfo = apps.get(0);
					// Read before the state changes. An install value of "0" sends event "2";
					// anything else, including null, sends "1".
					String openId=appInfo.getInstall();
					appInfo.setState(DownloadState.INSTALLED);
					Database.db.save(appInfo);

					DownloadInfo downloadInfo = new DownloadInfo(appInfo);
					DownloadTaskParams params = new DownloadTaskParams(getApplicationContext(),
									downloadInfo);
					ListenerRegistry.getInstance().notifyItemRemoved(params);
					
					if(openId!=null && openId.equalsIgnoreCase("0")){
						new EventRequest(getApplicationContext(),
								"2",packageName)
								.request(callback);
					}else{
						new EventRequest(getApplicationContext(),
								"1",packageName)
								.request(callback);
					}
					
				}
			}

		}
	}
}
