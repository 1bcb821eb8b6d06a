/*
 * Process-wide singleton that starts and cancels download tasks. It shares DownloadList's loading
 * map, keyed by package name, so each package uses one record object. startDownload submits a
 * FutureTask only when no future is registered for that package. cancelDownload cancels and
 * unregisters the future. DownloadTask calls it itself on completion or interruption, which frees
 * the key for a later start. Locks are handed out per download URL.
 */
package net.ot24.mwall.core.storage;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantLock;

import net.ot24.mwall.R;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;

public class DownloadTaskManager {

	private static DownloadTaskManager instance = null;
	private DownloadTaskManager() {
		
	}
	public static DownloadTaskManager getInstance() {
		if(instance==null) instance = new DownloadTaskManager();
		return instance;
	}
	
	/**
	 * At most five downloads run at once; further tasks wait in the executor's queue.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(5);
	private LinkedHashMap<String, DownloadInfo> loadingMap = DownloadList.getInstance().getLoadingMap();
	private Map<String, FutureTask<DownloadState>> runningTasks = new HashMap<String, FutureTask<DownloadState>>();
	
	  /**
	   * Weak keys let an entry be dropped once nothing else refers to that URL string. A later
	   * getLock then creates a new lock.
	   */
	  private final Map<String, ReentrantLock> locks = new WeakHashMap<String, ReentrantLock>();
	  
	  public void startDownload(DownloadTaskParams params){
		  Context ctx = params.context;
		  String key = params.downloadInfo.getApkpack();
		  Toast.makeText(ctx, ctx.getString(R.string.mwall_download_begin, 
				  params.downloadInfo.getAppName()), Toast.LENGTH_SHORT).show();
		  if (!loadingMap.containsKey(key)) {
				loadingMap.put(key, params.downloadInfo);
			} else {
				// Reusing the mapped record keeps progress and state in one shared object,
				// replacing the record in params.
				params.downloadInfo = loadingMap.get(key);
			}
		  if (!runningTasks.containsKey(key)) {
			  // Resetting to WAITING makes DownloadTask's entry check pass; clearing stopDownload
			  // lets its read loop run.
			  params.downloadInfo.setState(DownloadState.WAITING);
			  params.downloadInfo.setFailedMsg("");
			  params.downloadInfo.setStopDownload(false);
			  FutureTask<DownloadState> task = new FutureTask<DownloadState>(
						new DownloadTask(params, getLock(params.downloadInfo.getDownLoadUrl())));
				runningTasks.put(key, task);
				executor.submit(task);
			}
		  
		  // Listeners are notified even when a task for this package was already running.
		  ListenerRegistry.getInstance().notifyItemRemoved(params);
		 
	  }
	  
	  public void cancelDownload(DownloadInfo info) {
		  String key = info.getApkpack();
		  FutureTask<DownloadState> task = runningTasks.get(key);
		  if (task != null) {
				// cancel(true) interrupts a running task. When it returns false, as for a future
				// that has already completed, the entry stays registered.
				if (task.cancel(true)) {
					runningTasks.remove(key);
				}
			}
	  }
	  
	 
	 ReentrantLock getLock(String url) {
		    ReentrantLock lock = locks.get(url);
		    if (lock == null) {
		      lock = new ReentrantLock();
		      locks.put(url, lock);
		    }
		    return lock;
		  }
}
