/*
 * Callback for acting on one app entry and its action button.
 */
package net.ot24.mwall.ui.list;

import android.widget.Button;

import net.ot24.mwall.entity.AppInfo;

public interface IntegrationActionHandler {

	void handleAction(AppInfo info, Button actionButton);
}
