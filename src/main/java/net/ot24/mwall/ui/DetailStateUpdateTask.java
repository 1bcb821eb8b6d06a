/*
 * A Runnable that sets the detail screen's download button text from a download event's state.
 */
package net.ot24.mwall.ui;

import net.ot24.mwall.core.storage.DownloadTaskParams;

class DetailStateUpdateTask implements Runnable {

	final AppDetialActivity activity;
	final DownloadTaskParams event;

	DetailStateUpdateTask(AppDetialActivity activity, DownloadTaskParams event) {
		super();
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		String apkpack = event.downloadInfo.getApkpack();
		// The button changes only when the event's package name matches the app being shown.
		if (activity.appInfo.getApkpack().equals(apkpack)) {
			activity.setButtonText(activity.downloadButton, event.downloadInfo
					.getState());
		}
	}

}
