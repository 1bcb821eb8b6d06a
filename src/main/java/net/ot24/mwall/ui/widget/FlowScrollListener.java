package net.ot24.mwall.ui.widget;

import android.view.View;

/**
 * Follows a ViewFlow as it scrolls, e.g. to draw which page shows.
 */
public interface FlowScrollListener {

	/**
	 * Called from ViewFlow.setFlowIndicator, so the listener can read the flow back.
	 */
	void setViewFlow(ViewFlow view);

	/** The flow's scroll offsets, as View.onScrollChanged gives them. */
	void onScrolled(int h, int v, int oldh, int oldv);

	/** The flow has settled on the page at index. */
	void onViewScrolled(View view, int index);
}
