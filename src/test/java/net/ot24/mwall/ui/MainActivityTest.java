/*
 * Tests the main app wall: its first page and the cached copy used on the next start, paging
 * through ListScrollListener, the no-network view with its refresh button, the top-item banner and
 * the update button. openWall, row and text are public because the service and detail tests use
 * them too. row measures and lays out the wall's list so that rows are views it can search by app
 * name. setNetwork flips the state of the current active NetworkInfo through its shadow. swipe
 * sends a whole drag gesture to a view.
 */
package net.ot24.mwall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import net.ot24.mwall.R;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.ui.widget.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends WallTestBase {

	/** Opens the wall and waits for its first page. */
	public static MainActivity openWall() throws InterruptedException {
		MainActivity wall = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The page arrives asynchronously, so the wall is returned only once appList has entries.
		await(() -> wall.appList.size() > 0);
		return wall;
	}

	/** The shown row of the app with this name. */
	public static View row(MainActivity wall, String name) {
		ListView list = (ListView) wall.findViewById(R.id.intergation_wall_listview);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// Only rows that exist after layout are searched; a name outside the 4000 px tall list
		// fails with AssertionError.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.integration_item_name);
			if (title != null && title.getText().toString().equals(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(name + " not shown");
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void setNetwork(Context context, boolean on) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// shadowOf(info) needs an active NetworkInfo to exist; its state is changed in place
		// rather than replaced.
		NetworkInfo info = cm.getActiveNetworkInfo();
		shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED
				: NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void theWallShowsPageOneAndShowsItFromTheCacheOnTheNextStart() throws Exception {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class)
				.setup();
		await(() -> first.get().appList.size() == 5);
		View calc = row(first.get(), "极速计算器");
		assertEquals("版本:2.1  大小:44K", text(calc, R.id.integration_item_info));
		assertEquals("+20积分", text(calc, R.id.integration_item_worth));
		assertEquals("下载", text(calc, R.id.integration_item_down));
		assertEquals(View.GONE,
				row(first.get(), "手电筒").findViewById(R.id.integration_item_worth).getVisibility());
		// The first activity is destroyed fully before the second start, so the second reads only
		// what was cached.
		first.pause().stop().destroy();

		setNetwork(app, false);
		// With the network off, the five apps are there at once with no await, the error view
		// stays hidden and only the 无网络连接 toast appears.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(5, second.appList.size());
		assertEquals("下载", text(row(second, "极速计算器"), R.id.integration_item_down));
		assertEquals(View.GONE, second.findViewById(R.id.nonetwork).getVisibility());
		assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scrollingToTheLastRowPagesUntilTheLastPage() throws Exception {
		MainActivity wall = openWall();
		ListView list = (ListView) row(wall, "手电筒").getParent();
		OnScrollListener scroll = new ListScrollListener(wall);
		// An idle scroll state with the last row shown asks for the next page; the footer progress
		// shows while it loads.
		scroll.onScrollStateChanged(list, OnScrollListener.SCROLL_STATE_IDLE);
		TextView footerText = (TextView) list.findViewById(R.id.applist_footer_text);
		assertEquals(View.VISIBLE, list.findViewById(R.id.loadingProgress).getVisibility());
		await(() -> wall.appList.size() == 8);
		assertEquals(2, wall.pageNo);

		// row() is called for its layout pass only, so the new last row is shown before the next
		// idle event.
		row(wall, "音乐播放器");
		scroll.onScrollStateChanged(list, OnScrollListener.SCROLL_STATE_IDLE);
		// Past the last page, pageNo becomes -1 and the footer says 已经是最后一页.
		await(() -> wall.pageNo == -1);
		assertEquals("已经是最后一页", footerText.getText().toString());

		// Page 0 is rejected by the server: pageNo reads 1 afterwards, the footer says 加载失败 and
		// the server's message is shown as a toast.
		wall.loadPage(0);
		await(() -> wall.pageNo == 1);
		assertEquals("加载失败", footerText.getText().toString());
		assertEquals("无效页数", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutANetworkTheErrorViewOffersARefresh() throws Exception {
		setNetwork(app, false);
		MainActivity wall = Robolectric.buildActivity(MainActivity.class).setup().get();
		View error = wall.findViewById(R.id.nonetwork);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.GONE, wall.findViewById(R.id.intergation_wall_listview).getVisibility());

		// The refresh button reloads the first page once the network is back, and the error view
		// hides again.
		setNetwork(app, true);
		wall.findViewById(R.id.btn_refresh).performClick();
		await(() -> wall.appList.size() == 5);
		assertEquals(View.GONE, error.getVisibility());
	}

	/**
	 * DOWN at from, five MOVE events 10 ms apart in equal steps, then UP at to after 60 ms, all at
	 * y 20. For 400 → 50 the moves land at x 330, 260, 190, 120 and 50.
	 */
	private static void swipe(View v, float from, float to) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 20, 0));
		for (int i = 1; i <= 5; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					from + (to - from) * i / 5, 20, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, 20, 0));
	}

	@Test
	public void theBannerShowsTheTopItemsSwipesAndOpensThem() throws Exception {
		MainActivity wall = openWall();
		// The top items load after the first page, so they are awaited on their own.
		await(() -> wall.topItems.size() == 3);
		TextView title = (TextView) wall.findViewById(R.id.header_title);
		assertEquals("口袋记事本 全新上线", title.getText().toString());
		// row() is called only for its measure and layout pass.
		row(wall, "手电筒");
		assertTrue(title.getWidth() > 0); // beside the indicator, measured for three items
		ViewFlow flow = (ViewFlow) wall.findViewById(R.id.viewflow);
		assertEquals(3, flow.getViewsCount());

		// A leftward drag moves the banner from item 0 to item 1.
		swipe(flow, 400, 50);
		// the frames that Android would draw, each running the flow's scroller on
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		// At most 50 frames of 20 ms each, one second in all, stopping as soon as item 1 is
		// selected.
		for (int i = 0; i < 50 && flow.getSelectedItemPosition() != 1; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			wall.getWindow().getDecorView().draw(canvas);
		}
		assertEquals(1, flow.getSelectedItemPosition());
		// The title follows the selected item.
		assertEquals("天气通 精准预报", title.getText().toString());

		// Item 0 opens the detail screen by package name, while item 2 opens a web link through
		// ACTION_VIEW.
		flow.getChildAt(0).findViewById(R.id.iv_headerimg).performClick();
		Intent detail = shadowOf(wall).getNextStartedActivity();
		assertEquals(AppDetialActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("com.example.notes", detail.getStringExtra("appinfo_packagename"));
		flow.getChildAt(2).findViewById(R.id.iv_headerimg).performClick();
		Intent link = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://example.com/promo", link.getDataString());
	}

	@Test
	public void anOlderInstalledVersionOffersAnUpdateThatDownloads() throws Exception {
		PackageInfo old = new PackageInfo();
		old.packageName = "com.example.puzzle";
		// versionCode 1 is installed so that the listed version is newer, which turns the row's
		// button into 更新.
		old.versionCode = 1;
		shadowOf(app.getPackageManager()).installPackage(old);
		MainActivity wall = openWall();
		Button update = (Button) row(wall, "消消乐园").findViewById(R.id.integration_item_down);
		assertEquals("更新", update.getText().toString());
		update.performClick();
		assertEquals("开始下载消消乐园", ShadowToast.getTextOfLatestToast());
		// Starting a download shows the download-count badge.
		assertEquals(View.VISIBLE,
				wall.findViewById(R.id.intergation_wall_download_number).getVisibility());
		// Waits until no download is running before the test ends.
		await(() -> DownloadList.getInstance().getDownloadingSize() == 0);
	}
}
