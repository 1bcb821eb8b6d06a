/*
 * Carries the context and download record into a download task. The AppInfo constructor resolves
 * the record through AppDownloadStateHelper, which can return null.
 */
package net.ot24.mwall.core.storage;

import android.content.Context;

import net.ot24.mwall.core.AppDownloadStateHelper;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;

public class DownloadTaskParams {
	public final Context context;
	/**
	 * Not final, because startDownload replaces it with the shared record from the loading map.
	 */
	public DownloadInfo downloadInfo;

	public DownloadTaskParams(final Context context, AppInfo appInfo) {
		this.context = context;
		downloadInfo = AppDownloadStateHelper
				.getOrCreateDownloadInfo(appInfo);
	}

	public DownloadTaskParams(final Context context, DownloadInfo downloadInfo) {
		this.context = context;
		this.downloadInfo = downloadInfo;
	}

}
