/*
 * Pauses the shared image loader while the main list is touch-scrolled or flung, and resumes it
 * once the list is idle. When scrolling stops with the last row visible, it shows the loading
 * footer and requests the next page.
 */
package net.ot24.mwall.ui;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import net.ot24.mwall.core.image.ImageLoader;

class ListScrollListener implements OnScrollListener {

	final MainActivity activity;

	ListScrollListener(MainActivity activity) {
		super();
		this.activity = activity;
		loader = ImageLoader.getInstance();
	}

	private ImageLoader loader;

	@Override
	public void onScrollStateChanged(android.widget.AbsListView view,
			int scrollState) {
		switch (scrollState) {
		// 当不滚动时
		case OnScrollListener.SCROLL_STATE_IDLE:
			loader.resume();
			break;
		// 正在滚动时
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			loader.pause();
			break;
		// 手指离开时，但还在滑动
		case OnScrollListener.SCROLL_STATE_FLING:
			loader.pause();
			break;
		}
		// A pageNo of -1 marks the end of data. For example, if pageNo is 2 and the last row is
		// visible at rest, page 3 is requested.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& activity.pageNo != -1) {
			activity.updateFooter(2);
			activity.loadPage(activity.pageNo + 1);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
