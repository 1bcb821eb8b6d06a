package net.ot24.mwall.ui.widget;

import android.database.DataSetObserver;

/**
 * Reloads the flow's pages when its adapter's data changes.
 */
class FlowDataObserver extends DataSetObserver {
	final ViewFlow flow;

	FlowDataObserver(ViewFlow flow) {
		this.flow = flow;
	}

	/**
	 * A change and an invalidation both rebind every page; reload keeps the current page in range.
	 */
	@Override
	public void onChanged() {
		flow.reload();
	}

	@Override
	public void onInvalidated() {
		flow.reload();
	}
}
