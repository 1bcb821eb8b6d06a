package net.ot24.et.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import net.ot24.et.a_2;

public class NetUtils {

	/**
	 * "wifi", "mobile" and so on, or "none" without a network.
	 */
	public static String getNetType() {
		ConnectivityManager cm = (ConnectivityManager) a_2.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "none" : info.getTypeName().toLowerCase(Locale.US);
	}
}
