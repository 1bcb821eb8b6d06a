/*
 * Resolves the download record for a wall app and works out the state the app should show.
 * getOrCreateDownloadInfo first looks in the shared loading map, keyed by package name. If the app
 * is not there, it saves a new record and reads it back by app id. updateAppState compares the
 * installed version code with the app's own. It falls back to the stored download state only when
 * the app is not installed at that version or newer.
 */
package net.ot24.mwall.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.LinkedHashMap;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;

public class AppDownloadStateHelper {
	public static DownloadInfo getOrCreateDownloadInfo(AppInfo appInfo) {
		DownloadInfo downloadInfo = null;
		LinkedHashMap<String, DownloadInfo> loadingMap = DownloadList.getInstance().getLoadingMap();
		if (loadingMap.containsKey(appInfo.getApkpack())) {
			downloadInfo = loadingMap.get(appInfo.getApkpack());
		} else {
			downloadInfo = new DownloadInfo(appInfo);
			downloadInfo.cloneAppInfo(appInfo);

			Database.db.save(downloadInfo);
			List<DownloadInfo> dbDownloadInfoList = Database.db.findAllByWhere(
					DownloadInfo.class, "appid like '" + String.valueOf(appInfo.getAppid()).replace("'", "''") + "'");
			if (dbDownloadInfoList != null && dbDownloadInfoList.size() > 0) {
				downloadInfo = dbDownloadInfoList.get(0);
			} else {
				downloadInfo = null;
			}
		}

		return downloadInfo;
	}

	public static AppInfo updateAppState(Context ctx, AppInfo appInfo) {
		if(!isInstalledUpToDate(ctx, appInfo)) {
			restoreDownloadState(appInfo);
		}
		return appInfo;
		
	}
	
	private static boolean isInstalledUpToDate(Context ctx, AppInfo appInfo) {
		// DOWNLOAD is the default when the package is absent. For example, installed versionCode 5
		// against app version 6 sets UPDATE and returns false. restoreDownloadState then replaces
		// UPDATE with the stored state if a record exists.
		appInfo.setState(DownloadState.DOWNLOAD);
		PackageInfo pkgInfo = PackageUtil.getPackageInfo(ctx, appInfo.getApkpack());
		if (pkgInfo != null) {
			if(pkgInfo.versionCode >= appInfo.getAppVerCode()) {
				appInfo.setState(DownloadState.INSTALLED);
				return true;
			}
			else {
				appInfo.setState(DownloadState.UPDATE);
				return false;
			}
		}
		return false;
	}
	
	private static void restoreDownloadState(AppInfo appInfo) {
		List<DownloadInfo> lst = Database.db.findAllByWhere(
				DownloadInfo.class, "appid like '" + String.valueOf(appInfo.getAppid()).replace("'", "''") + "'");
		if(lst!=null && lst.size()>0) {
			appInfo.setState(lst.get(0).getState());
		}
	}

}
