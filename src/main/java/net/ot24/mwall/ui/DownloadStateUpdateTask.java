/*
 * A Runnable that applies one download event to the main screen. It refreshes the count of
 * downloads in progress, updates the matching app's state and redraws the list. It also shows a
 * short toast when the download failed and carries a failure message.
 */
package net.ot24.mwall.ui;

import android.text.TextUtils;
import android.widget.Toast;

import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;

class DownloadStateUpdateTask implements Runnable {

	final MainActivity activity;
	final DownloadTaskParams event;

	DownloadStateUpdateTask(MainActivity activity, DownloadTaskParams event) {
		super();
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		DownloadList downloadList = DownloadList.getInstance();
		activity.showDownloadCount(downloadList.getDownloadingSize());
		DownloadInfo downloadInfo = event.downloadInfo;
		activity.updateAppState(downloadInfo);
		activity.notifyAdapter();
		// A null or empty failure message shows no toast, since TextUtils.isEmpty treats both as
		// empty.
		if ((downloadInfo.getState() == DownloadState.FAILED)
				&& !TextUtils.isEmpty(downloadInfo.getFailedMsg())) {
			Toast.makeText(activity, downloadInfo.getFailedMsg(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
