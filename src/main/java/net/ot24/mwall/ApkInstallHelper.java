/*
 * Remembers, per package name, the APK file path last handed to the Android installer, and
 * launches that installer. installPackage records the path before starting the activity, so
 * hasInstallPath stays true for that package until removeInstallPath clears it.
 */
package net.ot24.mwall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.common.uri.Scheme;

/**
 * Apk Installation Help Tool
 * 
 */
public final class ApkInstallHelper {

	private static ApkInstallHelper instance;
	/**
	 * Synchronized and insertion-ordered; putting the same package again replaces its earlier
	 * path.
	 */
	private final Map<String, String> installPaths = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	public static ApkInstallHelper getInstance() {
		if (instance == null) {
			instance = new ApkInstallHelper();
		}
		return instance;
	}

	public void putInstallPath(String packageName, String path) {
		installPaths.put(packageName, path);
	}

	public boolean hasInstallPath(String packageName) {
		return installPaths.containsKey(packageName);
	}

	public void removeInstallPath(String packageName) {
		installPaths.remove(packageName);
	}

	public Intent installPackage(Context ctx, String filePath,
			String packageName) {
		LogUtil.log("installPackage");
		putInstallPath(packageName, filePath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed when ctx is not an Activity, since starting an activity from another context
		// requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The path is turned into a file URI, and the package-archive MIME type routes the intent
		// to the installer.
		intent.setDataAndType(Uri.parse(Scheme.FILE.wrap(filePath)),
				"application/vnd.android.package-archive");
		ctx.startActivity(intent);
		return intent;
	}
}
