/*
 * Shows the app wall: a header carousel of TopItems read from the database, above a paged list of
 * AppInfo. The list starts from cached page-1 rows and grows through ListRequest pages, whose
 * results go to AppListCallback. Row buttons reach handleAction, which dispatches by DownloadState
 * to download, install, launch or show a toast. As ItemListener and MessageListener, registered
 * from onCreate to onDestroy, the activity marks apps installed when it receives messages. It also
 * copies download states onto matching apps when items are removed.
 */
package net.ot24.mwall.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.R;
import net.ot24.mwall.core.AppDownloadStateHelper;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.ImageSize;
import net.ot24.mwall.core.PackageUtil;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.core.storage.DownloadTaskManager;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.entity.TopItem;
import net.ot24.mwall.listener.ItemListener;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.listener.MessageListener;
import net.ot24.mwall.request.EventRequest;
import net.ot24.mwall.request.ListRequest;
import net.ot24.mwall.ui.list.IntegrationActionHandler;
import net.ot24.mwall.ui.list.IntegrationAdapter;
import net.ot24.mwall.ui.list.TopItemAdapter;
import net.ot24.mwall.ui.view.ImageHeaderListView;
import net.ot24.mwall.ui.widget.CircleFlowIndicator;
import net.ot24.mwall.ui.widget.ViewFlow;

public class MainActivity extends Activity implements ItemListener,
		MessageListener, IntegrationActionHandler {

	private ImageView downloadIcon;
	private TextView downloadNumber;

	private ImageHeaderListView listView = null;
	private View headerView = null;
	private View footerView = null;
	private CircleFlowIndicator flowIndicator;
	private ViewFlow viewFlow;
	private TextView headerTitle;

	/**
	 * Wrapped with synchronizedList; these same instances are handed to IntegrationAdapter and
	 * TopItemAdapter.
	 */
	final List<AppInfo> appList = Collections
			.synchronizedList(new ArrayList<AppInfo>());
	final List<TopItem> topItems = Collections
			.synchronizedList(new ArrayList<TopItem>());

	private TopItemAdapter headerAdapter;
	private IntegrationAdapter appAdapter;

	private View noNetworkView;
	private Button refreshButton;

	private Context appContext;
	/**
	 * Reset to 1 in onCreate; loadPage takes the page as an argument rather than reading this
	 * field.
	 */
	int pageNo = 1;
	/**
	 * The last list request; loadPage checks it to avoid starting overlapping loads.
	 */
	private ListRequest loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		pageNo = 1;
		appContext = getApplicationContext();
		setContentView(R.layout.mwall_activity_mwall);
		// Order matters here. The header and footer must be inflated before initData, because
		// setupListView adds them to the list. loadTopItems also relies on viewFlow, headerTitle
		// and headerAdapter from initHeader.
		bindViews();
		// headers
		initHeader();
		// footer
		initFooter();
		// set data
		initData();
		// load top items
		loadTopItems();
		// start load datas
		loadPage(pageNo);

		ListenerRegistry.getInstance().addListener(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		refreshDownloadCount();
		super.onResume();
	}

	private void refreshDownloadCount() {
		DownloadList dlist = DownloadList.getInstance();
		showDownloadCount(dlist.getDownloadingSize());
	}

	private void bindViews() {
		downloadIcon = (ImageView) findViewById(R.id.intergation_wall_download);
		downloadIcon
				.setOnClickListener(new OpenDownloadManagerClickListener(this));

		downloadNumber = (TextView) findViewById(R.id.intergation_wall_download_number);

		noNetworkView = findViewById(R.id.nonetwork);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(new RetryLoadClickListener(this));
	}

	private void setupListView() {

		listView = (ImageHeaderListView) findViewById(R.id.intergation_wall_listview);

		// Header and footer are added as non-selectable, with null data, before setupAdapter sets
		// the adapter.
		listView.addHeaderView(headerView, null, false);
		listView.addFooterView(footerView, null, false);

		listView.setHeaderView(headerView);
		// listview scroll listener
		OnScrollListener scrollListener = new ListScrollListener(this);
		listView.setOnScrollListener(scrollListener);

		// item click listener
		OnItemClickListener itemListener = new AppItemClickListener(this);
		listView.setOnItemClickListener(itemListener);
	}

	private List<AppInfo> loadCachedApps() {
		@SuppressWarnings("unchecked")
		List<AppInfo> apps = Database.db.findAllByWhere(AppInfo.class,
				"pageNo = 1");
		// Only rows saved with pageNo 1 are shown before the network load. They are appended to
		// the list, not swapped in.
		if (apps != null && apps.size() > 0) {
			appList.addAll(apps);
		}
		return appList;
	}

	private void initData() {
		// show listview
		setupListView();
		// set app list data
		loadCachedApps();
		// set adapter
		setupAdapter();
	}

	final void loadTopItems() {

		// Cleared and refilled in place, so TopItemAdapter keeps the same list instance.
		topItems.clear();

		List<TopItem> datas = Database.db.findAll(TopItem.class);

		if (datas != null) {
			for (TopItem topItem : datas) {
				topItems.add(topItem);
			}
		}

		if (headerAdapter != null) {
			headerAdapter.notifyDataSetChanged();
		}

		if (headerTitle != null) {
			// The title changes only when the carousel's selected position fits the new count;
			// position 3 with 2 items keeps the old title.
			int position = viewFlow.getSelectedItemPosition();
			int count = topItems.size();

			if (position >= 0 && position < count) {
				TopItem item = topItems.get(position);
				showTopTitle(item);
			}
		}

		if (flowIndicator != null) {
			// Measured again at the next layout, so the indicator reflects the new number of items.
			flowIndicator.requestLayout();
		}

		// The header starts hidden, and this method only ever shows it; an empty result does not
		// hide it again.
		if (topItems.size() > 0) {
			headerView.setVisibility(View.VISIBLE);
		}
	}

	private void initHeader() {

		headerView = View.inflate(this, R.layout.mwall_header_main, null);

		FrameLayout frameLayout = (FrameLayout) headerView
				.findViewById(R.id.image_fy);

		viewFlow = (ViewFlow) headerView.findViewById(R.id.viewflow);

		// adpater
		ImageSize imageSize = adjustHeaderSize(frameLayout);

		headerTitle = (TextView) headerView.findViewById(R.id.header_title);

		flowIndicator = (CircleFlowIndicator) headerView
				.findViewById(R.id.viewflowindic);

		headerAdapter = new TopItemAdapter(this, topItems, imageSize);
		viewFlow.setAdapter(headerAdapter);

		// on item click
		TopItemClickListener switchListener = new TopItemClickListener(this);
		viewFlow.setOnViewSwitchListener(switchListener);
		viewFlow.setFlowIndicator(flowIndicator);

		headerView.setVisibility(View.GONE);
	}

	private void initFooter() {
		footerView = View.inflate(this, R.layout.mwall_item_applist_footer,
				null);
		footerView.setVisibility(View.GONE);
	}

	/**
	 * Any call shows the footer. Status 1 shows the failure text, 4 shows the last-page text with
	 * the progress bar gone, and 2 shows the progress bar. Any other value shows the load-more
	 * text with the progress bar invisible.
	 */
	void updateFooter(int status) {
		footerView.setVisibility(View.VISIBLE);

		TextView loadMoreView = (TextView) footerView
				.findViewById(R.id.applist_footer_text);
		loadMoreView.setText(R.string.mwall_loadmore);

		ProgressBar pb = (ProgressBar) footerView
				.findViewById(R.id.loadingProgress);

		pb.setVisibility(View.INVISIBLE);
		if (status == 1) {
			loadMoreView.setText(R.string.mwall_loadmore_failed);
		} else if (status == 4) {
			pb.setVisibility(View.GONE);
			loadMoreView.setText(R.string.mwall_islastpage);
		} else if (status == 2) {
			pb.setVisibility(View.VISIBLE);
		}
	}

	void showTopTitle(TopItem item) {
		if (item != null) {
			String title = item.getTitle();
			if (!TextUtils.isEmpty(title)) {
				headerTitle.setText(title);
			}
		}
	}

	private ImageSize adjustHeaderSize(View layout) {

		// header imageview size = screen width with ( ratio is 740:200 )
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// Keeps a 740:200 ratio using integer math: a 1080px-wide screen gives 1080*200/740 = 291.
		// The cast below requires the frame's layout params to be LinearLayout.LayoutParams.
		int height = width * 200 / 740;

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		params.height = height;
		layout.setLayoutParams(params);

		return new ImageSize(width, height);
	}

	void loadPage(int pageNo) {

		// if first page, set isLoading view visible
		if (loadTask == null || !loadTask.isLoading() || loadTask.isCancelled()) {

			// The loading indicator appears only for page 1 with an empty list, so cached rows
			// suppress it.
			boolean showLoading = (pageNo == 1 && appList.size() == 0);

			// The returned request is kept so the next loadPage can check isLoading.
			loadTask = (ListRequest) new ListRequest(this, pageNo, showLoading)
					.request(new AppListCallback(this));
		}
	}

	private void setupAdapter() {
		// The adapter is created once; later calls only notify it.
		if (appAdapter == null) {
			appAdapter = new IntegrationAdapter(getApplicationContext(),
					appList, this);
			listView.setAdapter(appAdapter);
		}
		notifyAdapter();
	}

	@Override
	public void handleAction(AppInfo item, Button button) {
		DownloadState state = item.getState();
		switch (state) {
		case DOWNLOAD:
		case FAILED:
			startDownload(item, button);
			break;

		case LOADING:
			showDownloadingToast();
			break;

		case INSTALL:
			installApp(item);
			break;

		case INSTALLED:
			PackageUtil.launchApp(appContext, item.getApkpack());
			break;

		case UPDATE:
			// UPDATE starts a new download only when no DownloadInfo row exists for the app;
			// otherwise it tries to install.
			resumeOrInstall(item, button);
			break;

		case CONTINUE:
			startDownload(item, button);
			break;
		case WAITING:
			Toast.makeText(appContext, R.string.mwall_download_waiting,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void installApp(AppInfo item) {
		String apkFullName = DownloadDirs.getApkFilePath(appContext,
				item.getAppFileName());
		if (!TextUtils.isEmpty(apkFullName)) {
			ApkInstallHelper.getInstance().installPackage(appContext,
					apkFullName, item.getApkpack());
		}
	}

	private void startDownload(AppInfo item, Button button) {
		if (DownloadDirs.isStorageReady(this)) {

			DownloadState state = item.getState();
			// Only DOWNLOAD and UPDATE send event "0"; a call from resumeOrInstall arrives with
			// state UPDATE.
			if (state == DownloadState.DOWNLOAD
					|| state == DownloadState.UPDATE) {
				requestDownloadUrl(item);
			}

			button.setText(R.string.mwall_downloading);

			DownloadTaskParams params = new DownloadTaskParams(this, item);
			DownloadTaskManager.getInstance().startDownload(params);
		}
	}

	/**
	 * Searches DownloadInfo rows by the app's id, written as a string with single quotes doubled
	 * for the SQL literal.
	 */
	private void resumeOrInstall(AppInfo appInfo, Button button) {
		// check downloadinfo doesn't exist
		List<DownloadInfo> downs = Database.db.findAllByWhere(
				DownloadInfo.class, "appid like '" + String.valueOf(appInfo.getAppid()).replace("'", "''") + "'");

		// The result is used without a null check. Any matching row leads to installApp, which
		// does nothing when the APK path is empty.
		if (downs.size() == 0) {
			// no download record: start a new download
			startDownload(appInfo, button);
		} else {
			// try to install
			installApp(appInfo);
		}
	}

	private void showDownloadingToast() {
		Toast.makeText(this, R.string.mwall_download_downloading,
				Toast.LENGTH_SHORT).show();
	}

	final void showDownloadCount(int count) {
		if (count > 0) {
			downloadNumber.setText(" " + count + " ");
			downloadNumber.setVisibility(View.VISIBLE);
		} else {
			downloadNumber.setVisibility(View.GONE);
		}
	}

	final void notifyAdapter() {
		if (appAdapter != null) {
			appAdapter.notifyDataSetChanged();
		}
	}

	// Message Listener
	@Override
	public synchronized void onMessage(final String packageName) {

		// update app state
		for (AppInfo appInfo : appList) {
			// packageName must be non-null. Only the first matching app is changed, and only in
			// memory; nothing is saved to the database here.
			if (packageName.equals(appInfo.getApkpack())) {
				appInfo.setInstall("1");
				appInfo.setState(DownloadState.INSTALLED);
				break;
			}
		}

		notifyAdapter();
	}

	@Override
	protected void onDestroy() {
		ListenerRegistry.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onItemAdded(DownloadTaskParams params) {
	}

	@Override
	public synchronized void onItemRemoved(DownloadTaskParams params) {
		// Hands the state update to DownloadStateUpdateTask on the UI thread.
		runOnUiThread(new DownloadStateUpdateTask(this, params));
	}

	void updateAppState(DownloadInfo downloadInfo) {
		for (AppInfo info : appList) {
			// Every app with this package is updated, not just the first; getApkpack must be
			// non-null for each list entry. DELETED recomputes the state through
			// AppDownloadStateHelper, and any other state is copied as is.
			if (info.getApkpack().equals(downloadInfo.getApkpack())) {

				if (downloadInfo.getState() == DownloadState.DELETED) {
					info = AppDownloadStateHelper.updateAppState(this, info);
				} else {
					info.setState(downloadInfo.getState());
				}

				// Keyed by package and page, for example "apkpack = 'com.x' and pageNo = 2", with
				// single quotes in the package name doubled.
				Database.db.update(
						info,
						"apkpack = '" + info.getApkpack().replace("'", "''") + "' and pageNo = "
								+ info.getPageNo());
			}
		}
	}

	private void requestDownloadUrl(AppInfo appInfo) {
		String packageName = appInfo.getApkpack();

		if (!TextUtils.isEmpty(packageName)) {
			new EventRequest(this, "0",
					packageName).request(new MainEmptyCallback(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back finishes the activity directly and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	void showNoNetwork(boolean show) {
		// An empty appList forces the no-network view even when show is false. The refresh button
		// is enabled only while that view is visible.
		if (show || appList.size() == 0) {
			noNetworkView.setVisibility(View.VISIBLE);
			refreshButton.setEnabled(true);
			listView.setVisibility(View.GONE);
		} else {
			noNetworkView.setVisibility(View.GONE);
			refreshButton.setEnabled(false);
			listView.setVisibility(View.VISIBLE);
		}
	}

}
