/*
 * Static device helpers covering external storage location and writability, network availability,
 * emulator detection, toasts from any thread, and stripping characters from file names.
 */
package net.ot24.mwall.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class SystemUtil {
	public static String getSdCardPath() {
		boolean exist = Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState());
		// Returns null when storage is not mounted or its root cannot be written, so callers must
		// handle null.
		if (exist && Environment.getExternalStorageDirectory().canWrite()) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}

	public static void showToast(final Context context, final String msg) {
		// Toasts must be shown from a Looper thread. Off the main thread, the toast is posted to
		// the main looper so worker-thread callers can use this.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

	}

	public static boolean isSdCardWritable(Context ctx) {
		boolean isSdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Unlike getSdCardPath, this checks the manifest permission rather than the directory's
		// canWrite.
		boolean hasPermission = hasWritePermission(ctx);
		return isSdCardExist && hasPermission;
	}

	private static boolean hasWritePermission(Context ctx) {
		return ctx
				.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo returns null when no network is active, which counts as
		// unavailable.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}

	public static boolean isEmulator() {
		// The model names are checked first; the shell process is started only if neither matches.
		return Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk")
				|| isRunningOnQemu();
	}

	static boolean isRunningOnQemu() {
		// cmd
		String prop = "getprop ro.kernel.qemu";
		boolean isEmulator = false;
		Process process = null;
		DataOutputStream os = null;
		try {
			process = Runtime.getRuntime().exec(prop);
			os = new DataOutputStream(process.getOutputStream());
			BufferedReader bs = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "GBK"));
			os.writeBytes("exit\n");
			os.flush();
			process.waitFor();
			// The first output line of getprop is parsed as an integer, and only 1 counts as an
			// emulator. Any failure is swallowed and leaves false, including an empty line, since
			// readLine gives null and valueOf throws.
			int ret = Integer.valueOf(bs.readLine());
			isEmulator = ret == 1;
		} catch (Exception e) {
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}
		return isEmulator;

	}
	
	public static String stripIllegalChars(String s ) {
		// Remove characters that are not allowed in file names
		String retVal = s.replaceAll("[\\\\,*\"||<>?:/ \\n\\r]","");
		return retVal;
		}
}
