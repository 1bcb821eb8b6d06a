/*
 * Names the active network's kind as a short string, using a_2.context set at start-up.
 */
package net.ot24.et.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.ot24.et.a_2;

public class NetUtils {

	/**
	 * "wifi", "mobile", or "none" without a network.
	 */
	public static String getNetType() {
		ConnectivityManager cm = (ConnectivityManager) a_2.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			return "none";
		}
		// Any type other than Wi-Fi, e.g. Ethernet, reports "mobile".
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}
}
