/*
 * Applies the results of a paged list request to the main screen. A delivered page replaces or
 * extends the activity's app list and records the page number. Errors set the footer state and
 * page number, and they may show an error message.
 */
package net.ot24.mwall.ui;

import java.util.List;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.core.ErrorMessages;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.request.ListCallback;

class AppListCallback implements ListCallback {

	final MainActivity activity;

	AppListCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(String code, String title, String msg) {
		LogUtil.log("GetListTask  onError code=" + code + ",title=" + title
				+ ",msg=" + msg);
		// Code "302" means there is no more data; setting pageNo to -1 stops ListScrollListener
		// from asking for further pages.
		if (code.equalsIgnoreCase("302")) {
			// 没有数据了
			activity.updateFooter(4);
			activity.pageNo = -1;
		} else {
			if (code.equalsIgnoreCase("301")) {
				// Code "301" resets to page 1, so a retry starts from the first page.
				activity.pageNo = 1;
			}
			// 拉取列表失败
			activity.updateFooter(1);
			activity.showNoNetwork(false);
			try {
				// A non-numeric code cannot be mapped to a message, so the parse failure is only
				// printed.
				ErrorMessages.showError(activity, Integer
						.parseInt(code));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLoadStart() {
		activity.showNoNetwork(true);
	}

	@Override
	public void onTopUpdated() {
		activity.loadTopItems();
	}

	@Override
	public void onList(List<AppInfo> appList, int pageIndex) {
		activity.updateFooter(3);
		// Page 1 replaces the whole list, as on a refresh; any later page, e.g. 3, is appended
		// after the rows already shown.
		if (pageIndex == 1) {
			activity.appList.clear();
		}
		activity.appList.addAll(appList);
		activity.showNoNetwork(false);
		activity.notifyAdapter();
		activity.pageNo = pageIndex;
	}

}
