/*
 * Reads device identifiers and display details. getScreen and getMac use a_2.context, so
 * a_2.a(Context) must run first.
 */
package net.ot24.et.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import net.ot24.et.a_2;

/**
 * What the device reports about itself.
 */
public class DeviceUtils {

	public static String getHash() {
		// hashCode may be negative, and then toHexString gives its two's-complement form, e.g. -1
		// becomes "ffffffff".
		return Integer.toHexString(Build.FINGERPRINT.hashCode());
	}

	public static String getToken(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Width x height in pixels, e.g. "480x800".
	 */
	public static String getScreen() {
		DisplayMetrics dm = a_2.context.getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public static String getMac() {
		WifiManager wifi = (WifiManager) a_2.context
				.getSystemService(Context.WIFI_SERVICE);
		// Gives "" when there is no Wi-Fi service or connection info.
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null ? "" : info.getMacAddress();
	}
}
