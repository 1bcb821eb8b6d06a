/*
 * A Runnable that updates one download's row in the manager list with its progress bar value, its
 * downloaded and total size in megabytes, and its percentage text.
 */
package net.ot24.mwall.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.ot24.mwall.R;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;

class ProgressUpdateTask implements Runnable {

	final DownLoadManagerAcitvity activity;
	final DownloadTaskParams event;

	ProgressUpdateTask(DownLoadManagerAcitvity activity, DownloadTaskParams event) {
		super();
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		DownloadInfo downloadInfo = event.downloadInfo;

		TextView stateLabel = null;
		ProgressBar progressBar = null;
		TextView percentageText = null;

		// The row is found by its DownloadInfo tag. When the row is not on screen, view stays null
		// and none of the three widgets is updated.
		View view = activity.listView.findViewWithTag(downloadInfo);
		if (null != view) {
			stateLabel = (TextView) view.findViewById(R.id.download_item_size);
			percentageText = (TextView) view
					.findViewById(R.id.download_item_percentage);
			progressBar = (ProgressBar) view.findViewById(R.id.pic_progressbar);
		}
		if (progressBar != null) {
			// The percentage is truncated for the bar, e.g. 42.7 becomes 42, while the text below
			// uses the activity's own formatting.
			progressBar.setProgress((int) downloadInfo.getPercentage());
		}
		if (stateLabel != null) {
			// The label reads as downloaded size, then "MB/", then total size, then "MB", both
			// converted from bytes by the activity.
			stateLabel.setText(activity.formatMegabytes(activity.bytesToMegabytes(
					downloadInfo.getLocalFilelength()))
					+ "MB" + "/" + activity.formatMegabytes(activity.bytesToMegabytes(
					downloadInfo.getFilelength())) + "MB");
		}
		if (percentageText != null) {
			percentageText.setText(activity.formatMegabytes(downloadInfo.getPercentage()) + "%");
		}
	}
}
