package net.ot24.mwall.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.core.DownloadState;

/**
 * The downloads in progress, keyed by package, and the finished ones; restored from the database
 * when first used.
 */
public class DownloadList {

	/**
	 * Made on the first getInstance. WallTestBase clears it by reflection, so the field must keep
	 * this name.
	 */
	private static DownloadList instance;

	/**
	 * Insertion order is kept, so those in progress list in the order they were added. One entry
	 * per package: a second put for it replaces the first.
	 */
	private final LinkedHashMap<String, DownloadInfo> loadingMap = new LinkedHashMap<String, DownloadInfo>();
	private final List<DownloadInfo> downloaded = new ArrayList<DownloadInfo>();
	/** One list for the screens: those in progress first, then the finished. */
	private final List<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();

	public static synchronized DownloadList getInstance() {
		if (instance == null) {
			instance = new DownloadList();
			// The database is read only here, on the first call.
			for (DownloadInfo info : Database.db.findAll(DownloadInfo.class)) {
				// INSTALL counts as finished; every other state goes back among those in progress.
				if (info.getState() == DownloadState.INSTALL) {
					instance.downloaded.add(info);
				} else {
					// no task runs for it after a restart
					info.setStopDownload(true);
					instance.loadingMap.put(info.getApkpack(), info);
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the map itself; whoever changes it does so outside this object's lock.
	 */
	public LinkedHashMap<String, DownloadInfo> getLoadingMap() {
		return loadingMap;
	}

	public int getDownloadingSize() {
		return loadingMap.size();
	}

	/**
	 * The same list on every call, brought up to date.
	 */
	public synchronized List<DownloadInfo> getDownloadList() {
		// Rebuilt in place, so a screen holding this list sees the new order without fetching it
		// again.
		downloadList.clear();
		downloadList.addAll(loadingMap.values());
		downloadList.addAll(downloaded);
		return downloadList;
	}

	public synchronized void downloadCompleted(DownloadInfo info) {
		loadingMap.remove(info.getApkpack());
		// Neither AppInfo nor DownloadInfo overrides equals, so contains matches only the same
		// object.
		if (!downloaded.contains(info)) {
			downloaded.add(info);
		}
		// Refreshes the shared list; the returned list is not needed here.
		getDownloadList();
	}

	public synchronized void removeDownloading(DownloadInfo info) {
		// Removes by package, so whatever entry holds that package goes, even another object.
		loadingMap.remove(info.getApkpack());
		getDownloadList();
	}

	public synchronized void removeDownloaded(DownloadInfo info) {
		downloaded.remove(info);
		getDownloadList();
	}
}
