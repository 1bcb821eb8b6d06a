/*
 * Holds one app as the wall lists it: the server's text fields, its list page, a version code and
 * a download state that starts at DOWNLOAD. DownloadInfo, in the same package, reads these
 * package-private fields directly when it copies an app, and the tests save and query these
 * objects through Database.db.
 */
package net.ot24.mwall.entity;

import java.io.Serializable;

import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.SystemUtil;

/**
 * One app of the wall, as the server lists it, with its download state and list page.
 */
public class AppInfo implements Serializable {

	/**
	 * An explicit version stops Java serialization from deriving one from the members, so a
	 * changed field list does not by itself reject objects serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Row key: no constructor sets it, and DBTest expects a positive value once the object is
	 * saved.
	 */
	int _id;
	int appid;
	String appName;
	String appContent;
	String iconurl;
	String downLoadUrl;
	String downnum;
	String worth;
	String install;
	String apkpack;
	String appSize;
	String appVer;
	String images;
	int pageNo;
	int appVerCode;
	String unit;
	DownloadState state = DownloadState.DOWNLOAD;

	AppInfo() {
	}

	/**
	 * Sets every field but _id, which stays 0, and state, which keeps its DOWNLOAD default.
	 */
	public AppInfo(int appid, String appName, String appContent, String iconurl,
			String downLoadUrl, String downnum, String worth, String install,
			String apkpack, String appSize, String appVer, String images, int pageNo,
			int appVerCode, String unit) {
		this.appid = appid;
		this.appName = appName;
		this.appContent = appContent;
		this.iconurl = iconurl;
		this.downLoadUrl = downLoadUrl;
		this.downnum = downnum;
		this.worth = worth;
		this.install = install;
		this.apkpack = apkpack;
		this.appSize = appSize;
		this.appVer = appVer;
		this.images = images;
		this.pageNo = pageNo;
		this.appVerCode = appVerCode;
		this.unit = unit;
	}

	public int getAppid() {
		return appid;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppContent() {
		return appContent;
	}

	public String getIconurl() {
		return iconurl;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public String getWorth() {
		return worth;
	}

	public String getInstall() {
		return install;
	}

	public void setInstall(String install) {
		this.install = install;
	}

	public String getApkpack() {
		return apkpack;
	}

	public String getAppSize() {
		return appSize;
	}

	public String getAppVer() {
		return appVer;
	}

	public String getImages() {
		return images;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getAppVerCode() {
		return appVerCode;
	}

	public String getUnit() {
		return unit;
	}

	public DownloadState getState() {
		return state;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	/**
	 * The name of the downloaded APK, e.g. "com.example.notes_1.2.apk".
	 */
	public String getAppFileName() {
		// Package and version name are joined with an underscore and passed through
		// SystemUtil.stripIllegalChars before the extension goes on. DownloadTaskTest writes a
		// partial file under this name in DownloadDirs' folder to make a download resume.
		return SystemUtil.stripIllegalChars(apkpack + "_" + appVer) + ".apk";
	}
}
