/*
 * Receives one parsed list page, plus a signal that the stored top items changed.
 */
package net.ot24.mwall.request;

import java.util.List;

import net.ot24.et.http.RequestCallback;
import net.ot24.mwall.entity.AppInfo;

public interface ListCallback extends RequestCallback {
	public void onTopUpdated();

    public void onList(List<AppInfo> list, int pageNo);
}
