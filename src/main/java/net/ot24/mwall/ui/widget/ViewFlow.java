/*
 * Lays the adapter's views side by side, each exactly the flow's size, and moves between them by
 * scrolling the flow. A drag scrolls directly, and on release a Scroller animates to the page the
 * fling or position selects. Once that animation ends, computeScroll commits the page and tells
 * the indicator and the switch listener. The adapter's data changes come back through
 * FlowDataObserver into reload.
 */
package net.ot24.mwall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * A horizontal pager over an adapter, one page the flow's width; a swipe or fling settles on a
 * page.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * In pixels per second, because ACTION_UP measures velocity over 1000 ms.
	 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller scroller;
	private final int touchSlop;
	private final int maxVelocity;
	private final FlowDataObserver observer = new FlowDataObserver(this);

	private Adapter adapter;
	private FlowScrollListener indicator;
	private OnTopItemClickListener switchListener;
	private VelocityTracker velocityTracker;
	private float lastMotionX;
	private boolean dragging;
	private int currentScreen;
	/**
	 * -1 means no snap is pending; snapToScreen sets it and computeScroll clears it.
	 */
	private int nextScreen = -1;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Unregistering first stops the old adapter's changes from reloading this flow.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		reload();
	}

	public void setFlowIndicator(FlowScrollListener indicator) {
		this.indicator = indicator;
		// Gives the indicator its way back to this flow; a null indicator throws here.
		indicator.setViewFlow(this);
	}

	public void setOnViewSwitchListener(OnTopItemClickListener listener) {
		this.switchListener = listener;
	}

	public int getViewsCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentScreen);
	}

	@Override
	public int getSelectedItemPosition() {
		return currentScreen;
	}

	@Override
	public void setSelection(int position) {
		// Clamped to the pages that exist; with no adapter the count is 0, so min gives -1 and max
		// gives 0.
		currentScreen = Math.max(0, Math.min(position, getViewsCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
	}

	/**
	 * Binds a page for each item, reusing the pages there are.
	 */
	void reload() {
		int count = getViewsCount();
		View[] old = new View[getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = getChildAt(i);
		}
		removeAllViewsInLayout();
		for (int i = 0; i < count; i++) {
			// The old child at the same index is passed as the view to reuse, so a reload after a
			// data change rebinds the pages already there.
			View child = adapter.getView(i, i < old.length ? old[i] : null, this);
			LayoutParams params = child.getLayoutParams();
			addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
		}
		// Keeps the current page valid when the data shrinks, e.g. page 4 with 3 items becomes
		// page 2.
		if (currentScreen >= count) {
			currentScreen = Math.max(0, count - 1);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each page gets exactly the flow's measured width and height, whatever it asked for.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i spans i times the width: with width 480, page 2 sits from 960 to 1440.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// When the size changes and no animation runs, the scroll is reset so the current page
		// stays in view at the new width.
		if (changed && scroller.isFinished()) {
			scrollTo(currentScreen * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = x;
			// A touch that lands while a snap is still animating is taken over at once.
			dragging = !scroller.isFinished();
			trackVelocity(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			// Always measured from the ACTION_DOWN position, so a drag starts once the total
			// horizontal travel passes the touch slop.
			if (Math.abs(x - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			dragging = false;
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent and not to the page.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Recorded before the switch, so the tracker exists by the time ACTION_UP reads it.
		trackVelocity(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
			// Clamped to the first and last page: with width 480 and 3 pages, the scroll stays
			// between 0 and 960.
			int to = Math.max(0, Math.min(maxScroll, getScrollX() + (int) (lastMotionX - x)));
			lastMotionX = x;
			scrollTo(to, 0);
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maxVelocity);
			int velocity = (int) velocityTracker.getXVelocity();
			// A positive X velocity means the finger moved right, which reveals the previous page.
			if (velocity > SNAP_VELOCITY && currentScreen > 0) {
				snapToScreen(currentScreen - 1);
			} else if (velocity < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
				snapToScreen(currentScreen + 1);
			} else {
				// Too slow to fling, so it goes to the nearest page: scrollX 700 with width 480
				// gives (700 + 240) / 480 = 1. Math.max(1, width) avoids a division by zero before
				// layout.
				snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			endDrag();
			break;
		}
		return true;
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void endDrag() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private void snapToScreen(int screen) {
		nextScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = nextScreen * getWidth() - getScrollX();
		// The duration equals the distance in milliseconds, so a 480-pixel snap takes 480 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (nextScreen != -1) {
			currentScreen = nextScreen;
			nextScreen = -1;
			View page = getChildAt(currentScreen);
			if (indicator != null) {
				indicator.onViewScrolled(page, currentScreen);
			}
			if (switchListener != null) {
				switchListener.onTopItemClick(page, currentScreen);
			}
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			// Reports every scroll step, whether dragged or animated.
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
