/*
 * Fills the detail screen from an AppInfo passed in the intent, or fetches it by package name
 * through AppInfoRequest, whose callback calls showAppInfo. The download button's text mirrors the
 * app's DownloadState. A click on it dispatches by that same state to start or resume a download,
 * install the saved APK, launch the app, or show a toast. The activity registers with
 * ListenerRegistry only when it has something to show, and unregisters in onDestroy.
 * Download-removal events update the screen through a UI-thread task. The downloading badge is
 * re-read in onResume and after every button click.
 */
package net.ot24.mwall.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.R;
import net.ot24.mwall.core.image.ImageLoadCallback;
import net.ot24.mwall.core.image.ImageLoader;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.ImageSize;
import net.ot24.mwall.core.PackageUtil;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.core.storage.DownloadTaskManager;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ItemListener;
import net.ot24.mwall.listener.ListenerRegistry;
import net.ot24.mwall.request.AppInfoRequest;
import net.ot24.mwall.request.EventRequest;
import net.ot24.mwall.ui.list.HeaderImageAdapter;

/**
 * Shows the details of one app (icon, version, size, description,
 * screenshots) and its download button.
 */
public class AppDetialActivity extends Activity implements ItemListener,
		ImageLoadCallback {

	private Context appContext = null;
	private TextView downloadNumberView;

	/**
	 * Set in showAppInfo; null until app data has been shown.
	 */
	Button downloadButton;
	/**
	 * The app currently displayed; each showAppInfo call replaces it.
	 */
	AppInfo appInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mwall_activity_appdetial);
		appContext = getApplicationContext();
		downloadNumberView = (TextView) this
				.findViewById(R.id.intergation_wall_download_number);

		// Bound before any data, so the back and download icons work even when neither intent
		// extra is present.
		bindClickListeners();

		final AppInfo app = (AppInfo) getIntent().getSerializableExtra(
				"appinfo_data");
		final String packageName = getIntent().getStringExtra(
				"appinfo_packagename");

		// With neither extra, no listener is registered and mainview is never made visible.
		if (app != null || !TextUtils.isEmpty(packageName)) {
			ListenerRegistry.getInstance().addListener(this);

			// A passed AppInfo takes priority over the package name, and no request is made.
			if (app != null) {
				showAppInfo(app);
			} else if (!TextUtils.isEmpty(packageName)) {
				loadAppInfo(packageName);
			}

		}
	}

	@Override
	protected void onResume() {

		refreshDownloadMark();

		super.onResume();
	}

	private void refreshDownloadMark() {
		DownloadList dlist = DownloadList.getInstance();
		LogUtil.log("initDownloadMark === " + dlist.getDownloadingSize());
		// A count of 3 shows " 3 " on the badge; zero or less hides it.
		showDownloadCount(dlist.getDownloadingSize());
	}

	private void showDownloadCount(int count) {
		if (count > 0) {
			downloadNumberView.setText(" " + count + " ");
			downloadNumberView.setVisibility(View.VISIBLE);
		} else {
			downloadNumberView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void loadAppInfo(String packageName) {
		requestAppDetail(packageName);
	}

	private void requestAppDetail(String packageName) {
		// The result arrives in AppDetailCallback.onAppInfo, which calls back into showAppInfo.
		new AppInfoRequest(this, packageName).request(new AppDetailCallback(
				this));
	}

	private void bindClickListeners() {
		OnClickListener backClick = new BackClickListener(this);
		((ImageView) findViewById(R.id.intergation_wall_back))
				.setOnClickListener(backClick);

		OnClickListener downloadClick = new DownloadButtonClickListener(this);
		((ImageView) findViewById(R.id.intergation_wall_download))
				.setOnClickListener(downloadClick);
	}

	void showAppInfo(AppInfo app) {
		this.appInfo = app;
		// The main view becomes visible only once data is available.
		findViewById(R.id.mainview).setVisibility(View.VISIBLE);

		// The icon loads only when its URL is non-empty, with the launcher drawable as
		// placeholder; the bitmap comes back through onImageLoaded.
		ImageView icon = (ImageView) findViewById(R.id.icon);
		// icon loading
		if (!TextUtils.isEmpty(app.getIconurl()))
			ImageLoader.getInstance().display(app.getIconurl(), icon,
					getResources().getDrawable(R.drawable.ic_launcher), this);

		// title
		((TextView) findViewById(R.id.title)).setText(app.getAppName());

		// info
		((TextView) findViewById(R.id.infos)).setText(getString(
				R.string.mwall_appinfoitem_info, app.getAppVer(),
				app.getAppSize()));
		// app content
		((TextView) findViewById(R.id.description_content)).setText(app
				.getAppContent());

		Button btnDownload = (Button) findViewById(R.id.download);
		downloadButton = btnDownload;
		setButtonText(btnDownload, app.getState());
		// The listener keeps the AppInfo passed here, so each showAppInfo call installs a fresh
		// one.
		OnClickListener downLoadListener = new ActionClickListener(this, app);
		btnDownload.setOnClickListener(downLoadListener);

		// show image list
		GridView grid = (GridView) findViewById(R.id.gridview);
		String[] urls = null;
		String images = app.getImages();
		if (!TextUtils.isEmpty(images)) {
			// The images field is ';'-separated: "a.png;b.png" yields two URLs. An empty field
			// hides the grid.
			urls = images.split(";");
		}
		if (urls == null) {
			grid.setVisibility(View.GONE);
		} else {
			grid.setVisibility(View.VISIBLE);

			int width = (int) getResources().getDimension(
					R.dimen.mwall_gridview_width);
			int height = (int) getResources().getDimension(
					R.dimen.mwall_gridview_height);

			// Width is the count times (column width + 10), matching the 10px spacing, and every
			// URL gets its own column. For example, 3 URLs at 100px give one row 330px wide.
			grid.setLayoutParams(new LinearLayout.LayoutParams(urls.length
					* (width + 10), height));
			grid.setColumnWidth(width);
			grid.setHorizontalSpacing(10);
			grid.setStretchMode(GridView.NO_STRETCH);
			grid.setNumColumns(urls.length);

			HeaderImageAdapter adapter = new HeaderImageAdapter(this, urls,
					new ImageSize(width, height));
			grid.setAdapter(adapter);
		}
	}

	void setButtonText(Button btnDownload, DownloadState state) {
		// state must be non-null. A state with no case leaves the text unchanged. FAILED shows the
		// same label as DOWNLOAD.
		switch (state) {
		case INSTALL:
			btnDownload.setText(R.string.mwall_install);
			break;

		case INSTALLED:
			btnDownload.setText(R.string.mwall_open);
			break;

		case UPDATE:
			btnDownload.setText(R.string.mwall_update);
			break;

		case DOWNLOAD:
			btnDownload.setText(R.string.mwall_download);
			break;

		case LOADING:
			btnDownload.setText(R.string.mwall_downloading);
			break;

		case CONTINUE:
			btnDownload.setText(R.string.mwall_resume);
			break;

		case FAILED:
			btnDownload.setText(R.string.mwall_download);
			break;
		case WAITING:
			btnDownload.setText(R.string.mwall_waiting);
			break;
		}
	}

	void handleButtonClick(AppInfo app, Button button) {

		DownloadState state = app.getState();
		// UPDATE starts a download directly here; MainActivity routes UPDATE through
		// resumeOrInstall.
		switch (state) {
		case DOWNLOAD:
		case FAILED:
			startDownload(app, button, state);
			break;

		case LOADING:
			showDownloadingToast();
			break;

		case INSTALL:
			installApp(app);
			break;

		case INSTALLED:
			PackageUtil.launchApp(appContext, app.getApkpack());
			break;

		case UPDATE:
			startDownload(app, button, state);
			break;

		case CONTINUE:
			startDownload(app, button, state);
			break;
		case WAITING:
			Toast.makeText(appContext, R.string.mwall_download_waiting,
					Toast.LENGTH_SHORT).show();
			break;
		}
		// Pauses the calling thread for half a second, then re-reads the downloading count from
		// DownloadList.
		SystemClock.sleep(500);
		refreshDownloadMark();
	}

	private void showDownloadingToast() {
		Toast.makeText(this, R.string.mwall_download_downloading,
				Toast.LENGTH_SHORT).show();
	}

	private void startDownload(final AppInfo app, Button button,
			DownloadState state) {

		// When storage is not ready, nothing happens and no message is shown.
		if (DownloadDirs.isStorageReady(this)) {

			// Only new downloads and updates send event "0"; CONTINUE and FAILED start the task
			// without it.
			if (state == DownloadState.DOWNLOAD
					|| state == DownloadState.UPDATE) {
				recordDownloadRequest(app);
			}

			// The label changes at once, before the task manager reports any state.
			button.setText(R.string.mwall_downloading);

			DownloadTaskManager.getInstance().startDownload(
					new DownloadTaskParams(this, app));

		}
	}

	private void installApp(AppInfo app) {
		String apkFullName = DownloadDirs.getApkFilePath(this,
				app.getAppFileName());
		// Installation is skipped when getApkFilePath returns an empty path.
		if (!TextUtils.isEmpty(apkFullName)) {
			ApkInstallHelper.getInstance().installPackage(this, apkFullName,
					app.getApkpack());
		}
	}

	@Override
	public void onImageLoaded(Bitmap b, ImageView imageView) {
		// Posted through runOnUiThread so the view is touched on the UI thread, whichever thread
		// delivers the bitmap.
		runOnUiThread(new SetImageBitmapTask(this, imageView, b));
	}

	private void recordDownloadRequest(AppInfo app) {
		String packageName = app.getApkpack();

		if (!TextUtils.isEmpty(packageName)) {
			// The event result goes to DetailEmptyCallback.
			new EventRequest(this, "0",
					packageName).request(new DetailEmptyCallback(this));
		}
	}

	@Override
	public void onItemAdded(DownloadTaskParams params) {
	}

	@Override
	public void onItemRemoved(DownloadTaskParams params) {
		// Removal events post DetailStateUpdateTask to the UI thread; addition events are ignored
		// here.
		runOnUiThread(new DetailStateUpdateTask(this, params));
	}

	@Override
	protected void onDestroy() {
		// Unregisters so the registry stops dispatching to this finished activity.
		ListenerRegistry.getInstance().removeListener(this);
		super.onDestroy();
	}

}
