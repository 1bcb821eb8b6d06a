/*
 * Thin wrappers over PackageManager. They look up installed package info, with a missing package
 * giving null. They also launch an installed app through its launcher intent.
 */
package net.ot24.mwall.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.entity.LocalAppInfo;

public class PackageUtil {
	private static List<LocalAppInfo> localApps = new ArrayList<LocalAppInfo>();

	public static boolean isInstalled(Context ctx, String packageName) {
		PackageInfo pkgInfo = getPackageInfo(ctx, packageName);
		if (pkgInfo != null) {
			return true;
		}
		return false;
	}

	public static PackageInfo getPackageInfo(Context ctx, String packageName) {
		PackageInfo pkgInfo = null;
		PackageManager pm = ctx.getPackageManager();
		try {
			// 主要通过此获得apk文件信息
			pkgInfo = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.log("can not find this packageName:" + packageName);
		}
		return pkgInfo;
	}

	public static void launchApp(Context ctx, String packageName) {
		if (isInstalled(ctx, packageName)) {
			PackageManager pManager = ctx.getPackageManager();
			Intent intent = pManager.getLaunchIntentForPackage(packageName);
			// getLaunchIntentForPackage returns null for a package with no launcher activity, so
			// such an app is silently not started.
			if (intent != null) {
				ctx.startActivity(intent);
			}
		}
	}

}
