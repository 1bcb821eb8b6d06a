/*
 * Click handler for an integration row's action button. It passes the row's AppInfo and the
 * clicked view, cast to Button, to the adapter's action handler; when that handler is null, the
 * click does nothing.
 */
package net.ot24.mwall.ui.list;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import net.ot24.mwall.entity.AppInfo;

class IntegrationActionListener implements OnClickListener {
    final IntegrationAdapter adapter;
    final AppInfo info;

    IntegrationActionListener(IntegrationAdapter adapter, AppInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionHandler != null) {
            adapter.actionHandler.handleAction(info, (Button) v);
        }
    }
}
