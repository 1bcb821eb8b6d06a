/*
 * A Runnable that reacts to a download's state change in the download manager list. For a download
 * that is now LOADING, it patches the visible row in place: it shows the progress area, hides the
 * status text, and sets the left button to an enabled pause. For any other state, it rebuilds the
 * list with refreshList.
 */
package net.ot24.mwall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ot24.mwall.R;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;

class LoadingStateTask implements Runnable {

	final DownLoadManagerAcitvity activity;
	final DownloadTaskParams event;

	LoadingStateTask(DownLoadManagerAcitvity activity, DownloadTaskParams event) {
		super();
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		DownloadInfo removedDownloadInfo = event.downloadInfo;
		if (removedDownloadInfo.getState() == DownloadState.LOADING) {
			// Rows are tagged with their DownloadInfo. When no matching row is on screen, view is
			// null and nothing is changed.
			View view = activity.listView.findViewWithTag(removedDownloadInfo);
			RelativeLayout progressLayout = null;
			TextView progressStat = null;
			Button leftButton = null;
			// Each child lookup can also return null, so every widget is checked on its own before
			// use.
			if (view != null) {
				progressLayout = (RelativeLayout) view
						.findViewById(R.id.download_item_progressbar_layout);
				progressStat = (TextView) view
						.findViewById(R.id.download_item_stat);
				leftButton = (Button) view
						.findViewById(R.id.download_item_left);
			}
			if (progressLayout != null) {
				progressLayout.setVisibility(View.VISIBLE);
			}
			if (leftButton != null) {
				leftButton.setText(R.string.mwall_pause);
				leftButton.setEnabled(true);
			}
			if (progressStat != null) {
				progressStat.setVisibility(View.GONE);
			}
		} else {
			activity.refreshList();
		}
	}

}
