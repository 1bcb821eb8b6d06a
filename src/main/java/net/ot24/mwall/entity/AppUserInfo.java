package net.ot24.mwall.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Who the requests speak for: the host app's key, its user, and this device's uuid.
 */
public class AppUserInfo {
	/**
	 * Plain static fields, not final; WallTestBase puts APPUSERID back to empty between tests.
	 */
	public static String APPKEY = "";
	public static String APPUSERID = "";

	/**
	 * Made once on the device, then kept.
	 */
	public static synchronized String getUuid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("mwall", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes before returning, so the uuid is stored before it is handed out.
			prefs.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}
}
