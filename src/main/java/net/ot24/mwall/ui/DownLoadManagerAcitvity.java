/*
 * Lists downloads from the shared DownloadList through DownloadAdapter, switching between the list
 * and an empty-state text. The activity is registered with ListenerRegistry from onCreate to
 * onDestroy. Item-added events post ProgressUpdateTask and item-removed events post
 * LoadingStateTask, both on the UI thread. Helpers convert byte counts to megabytes and format
 * them with two decimals.
 */
package net.ot24.mwall.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.R;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ItemListener;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.ui.list.DownloadAdapter;

public class DownLoadManagerAcitvity extends Activity implements ItemListener {

	ListView listView = null;
	private TextView countView = null;
	private List<DownloadInfo> downloadList = null;
	private DownloadAdapter adapter = null;
	private Context appContext = null;
	private TextView emptyView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.mwall_activity_download);
		appContext = getApplicationContext();
		initViews();

		LogUtil.log("mDownLoadList" + downloadList);

		ListenerRegistry.getInstance().addListener(this);
	}

	private void initViews() {

		((ImageView) findViewById(R.id.intergation_wall_download))
				.setOnClickListener(new DownloadBackClickListener(this));

		emptyView = (TextView) findViewById(R.id.none_download);

		// get download manager data
		downloadList = DownloadList.getInstance().getDownloadList();

		this.listView = (ListView) findViewById(R.id.download_list);

		adapter = new DownloadAdapter(this, downloadList);
		listView.setAdapter(adapter);

		updateEmptyState();
	}

	final void refreshList() {
		// Does nothing until initViews has created the adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			updateEmptyState();
		}

	}

	private void updateEmptyState() {
		if (emptyView != null) {
			// A null or empty list hides the list view and shows the empty text.
			if (downloadList != null && downloadList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onItemAdded(DownloadTaskParams params) {
		runOnUiThread(new ProgressUpdateTask(this, params));
	}

	float bytesToMegabytes(long progress) {
		// Float division avoids integer truncation: 1,572,864 bytes gives 1.5.
		return progress / 1024f / 1024f;
	}

	String formatMegabytes(float megabytes) {
		// Always two decimals and at least one integer digit: 1.5 gives "1.50" and 0.256 gives
		// "0.26".
		DecimalFormat format = new DecimalFormat("##0.00");
		return format.format(megabytes);
	}

	@Override
	protected void onDestroy() {
		ListenerRegistry.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onItemRemoved(DownloadTaskParams params) {
		runOnUiThread(new LoadingStateTask(this, params));
	}

}
