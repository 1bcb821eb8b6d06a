package net.ot24.mwall.ui.widget;

import android.view.View;

/**
 * Told which page a ViewFlow shows after it has settled.
 */
public interface OnTopItemClickListener {

	/**
	 * Called from ViewFlow.computeScroll once a scroll has settled, not on a tap; position is the
	 * settled page's index.
	 */
	void onTopItemClick(View v, int position);
}
