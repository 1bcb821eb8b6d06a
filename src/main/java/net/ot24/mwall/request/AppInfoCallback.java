/*
 * Callback for AppInfoRequest, receiving the one parsed app record.
 */
package net.ot24.mwall.request;

import net.ot24.et.http.RequestCallback;
import net.ot24.mwall.entity.AppInfo;

public interface AppInfoCallback extends RequestCallback {

    public void onAppInfo(AppInfo appInfo);

}
