/*
 * Shows the title of the top banner item at the clicked position on the main screen.
 */
package net.ot24.mwall.ui;

import android.view.View;

import net.ot24.mwall.entity.TopItem;
import net.ot24.mwall.ui.widget.OnTopItemClickListener;

class TopItemClickListener implements OnTopItemClickListener {
	final MainActivity activity;

	TopItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTopItemClick(View v, int position) {
		// position is used directly as an index into the activity's topItems.
		TopItem topItem = activity.topItems.get(position);
		activity.showTopTitle(topItem);
	}
}
