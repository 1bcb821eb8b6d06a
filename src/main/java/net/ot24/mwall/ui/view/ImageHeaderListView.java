/*
 * List view that lets a registered header view decide touch interception: when a gesture lands on
 * the header's row, the header's own onTouchEvent result is returned instead of the list's default
 * decision.
 */
package net.ot24.mwall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ImageHeaderListView extends ListView {
	private View headerView;
	
	public ImageHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ImageHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ImageHeaderListView(Context context) {
		super(context);
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (headerView != null) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int position = pointToPosition(x, y);
			if (position >= 0) {
				// pointToPosition gives an adapter position, or a negative value when no row is
				// hit; subtracting the first visible position turns it into a child index.
				if (getChildAt(position - getFirstVisiblePosition()) == headerView) {
					return headerView.onTouchEvent(ev);
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

}
