/*
 * Adds to an app record the transfer's total and local lengths, mime type, path, progress, failure
 * message and a stop flag. A download is built by copying an AppInfo, then changed through its
 * setters and stored as a row type of its own.
 */
package net.ot24.mwall.entity;

/**
 * The download of one app: the app's fields and the transfer's own.
 */
public class DownloadInfo extends AppInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lengths are long: DBTest round-trips 5000000000, which is past the int range.
	 */
	long filelength;
	long localFilelength;
	String localmimetype;
	String path;
	/**
	 * DownloadTaskTest expects 100 once a transfer has finished.
	 */
	float percentage;
	String failedMsg;
	/**
	 * DownloadList sets it on each unfinished download it restores, and DownloadTaskTest waits on
	 * it as the sign that a run has ended.
	 */
	boolean stopDownload;

	DownloadInfo() {
	}

	public DownloadInfo(AppInfo appInfo) {
		cloneAppInfo(appInfo);
	}

	/**
	 * Copies the app's fields and state; the download keeps its own _id.
	 */
	public void cloneAppInfo(AppInfo a) {
		// The transfer fields are not touched, so calling this on an existing download refreshes
		// the app data without losing progress.
		appid = a.appid;
		appName = a.appName;
		appContent = a.appContent;
		iconurl = a.iconurl;
		downLoadUrl = a.downLoadUrl;
		downnum = a.downnum;
		worth = a.worth;
		install = a.install;
		apkpack = a.apkpack;
		appSize = a.appSize;
		appVer = a.appVer;
		images = a.images;
		pageNo = a.pageNo;
		appVerCode = a.appVerCode;
		unit = a.unit;
		state = a.state;
	}

	public int get_id() {
		return _id;
	}

	public long getFilelength() {
		return filelength;
	}

	public void setFilelength(long filelength) {
		this.filelength = filelength;
	}

	public long getLocalFilelength() {
		return localFilelength;
	}

	public void setLocalFilelength(long localFilelength) {
		this.localFilelength = localFilelength;
	}

	public void setLocalmimetype(String localmimetype) {
		this.localmimetype = localmimetype;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public float getPercentage() {
		return percentage;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public String getFailedMsg() {
		return failedMsg;
	}

	public void setFailedMsg(String failedMsg) {
		this.failedMsg = failedMsg;
	}

	public boolean isStopDownload() {
		return stopDownload;
	}

	public void setStopDownload(boolean stopDownload) {
		this.stopDownload = stopDownload;
	}
}
