package net.ot24.et.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import net.ot24.et.a_2;

public class ImsiUtils {

	/**
	 * The subscriber id, or "" when the device keeps it from the app.
	 */
	public static String getImsi() {
		// Needs a_2.a(Context) to have run first.
		TelephonyManager tm = (TelephonyManager) a_2.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			String imsi = tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}
}
