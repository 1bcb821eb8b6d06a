/*
 * Lazily created singleton whose only job is writing the given user id into the static
 * AppUserInfo.APPUSERID.
 */
package net.ot24.mwall;

import net.ot24.mwall.entity.AppUserInfo;

public class AppUserManager {
	private static AppUserManager instance;

	public static AppUserManager getInstance() {
		if (instance == null) {
			instance = new AppUserManager();
		}
		return instance;
	}

	public void setAppUserId(String userId) {
		AppUserInfo.APPUSERID = userId;
	}
}
