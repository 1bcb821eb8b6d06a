/*
 * Callable that downloads one APK over HTTP with resume support, run on the manager's executor.
 * download takes the per-URL lock and proceeds only if the record is still WAITING. It probes the
 * remote file for length and type, checks free space and sets the target directory. It then
 * requests bytes from the stored local length onward and writes them into the file, persisting
 * progress and notifying listeners per chunk. A finally block chooses completion (INSTALL, then
 * install) or interruption (FAILED or CONTINUE). Either way it persists the record and unregisters
 * the task from the manager.
 */
package net.ot24.mwall.core.storage;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

import net.ot24.et.Database;
import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.R;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;
import net.ot24.mwall.listener.ListenerRegistry;

class DownloadTask implements Callable<DownloadState> {

	private final DownloadTaskParams params;
	private final Context context;
	private final DownloadInfo downloadInfo;

	/**
	 * Starts empty so the TextUtils.isEmpty checks can tell whether an earlier step already set a
	 * specific message.
	 */
	private String failedMsg = "";
	/**
	 * Starts null; if the record is not WAITING on entry, download returns this value unchanged.
	 */
	private DownloadState state;

	/**
	 * Supplied by the manager, one per download URL, so tasks for the same URL run one after
	 * another.
	 */
	private final ReentrantLock lock;

	/**
	 * Shared by checkRemoteFile and download; each disconnects it in its own finally.
	 */
	private HttpURLConnection connection;

	public DownloadTask(DownloadTaskParams params, ReentrantLock lock) {
		this.params = params;
		context = params.context;
		downloadInfo = params.downloadInfo;
		this.lock = lock;
	}

	/**
	 * Reading the content length and type sends the request. The probe succeeds only on HTTP 200
	 * with a positive length, and then stores both on the record. A missing Content-Length gives
	 * -1 and false. Exceptions set FAILED with a specific message.
	 */
	public boolean checkRemoteFile(DownloadTaskParams params) {
		DownloadInfo downloadInfo = params.downloadInfo;
		boolean result = false;
		try {
			// Characters in the allowed set are left as they are, so URL structure and existing
			// percent escapes survive. Spaces and non-ASCII characters are escaped; a space
			// becomes %20.
			String encodedUrl = Uri.encode(downloadInfo.getDownLoadUrl(),
					"@#&=*+-_.,:!?()/~'%");
			URL url = new URL(encodedUrl);

			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			long filelength = connection.getContentLength();
			LogUtil.log("checkDownloadFile getContentLength continue fileLenght="
					+ filelength);
			String filetype = connection.getContentType();
			LogUtil.log("checkDownloadFile getContentType continue");
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK
					&& filelength > 0) {
				LogUtil.log("checkDownloadFile getResponseCode continue");
				downloadInfo.setFilelength(filelength);
				downloadInfo.setLocalmimetype(filetype);
				result = true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			state = DownloadState.FAILED;
			failedMsg = context.getString(R.string.error_downloadurl);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			state = DownloadState.FAILED;
			failedMsg = context.getString(R.string.error_downloadtimeout);
		} catch (IOException e) {
			e.printStackTrace();
			state = DownloadState.FAILED;
			failedMsg = context.getString(R.string.error_downloadfailed);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
		return result;
	}

	/**
	 * Returns the inverse of hasEnoughSpace, passing the total length and the already-downloaded
	 * length. Only when space suffices does it set the download directory on the record and
	 * persist it.
	 */
	private boolean isSpaceInsufficient(Context context,
			DownloadInfo downloadInfo) {
		boolean hasEnoughSpace = DownloadDirs.hasEnoughSpace(
				downloadInfo.getFilelength(), getLocalFileLength(downloadInfo));
		if (hasEnoughSpace) {
			downloadInfo.setPath(DownloadDirs.getDownloadDir(context)
					.toString());
			LogUtil.log(downloadInfo);
			Database.db.update(downloadInfo);
		}
		return !hasEnoughSpace;
	}

	/**
	 * The resume offset comes from the stored record, not the file on disk. A missing record or a
	 * non-positive length gives 0.
	 */
	private long getLocalFileLength(DownloadInfo downloadInfo) {
		long startPos = 0L;
		DownloadInfo dbDownloadInfo = Database.db.findById(
				downloadInfo.get_id(), DownloadInfo.class);
		if (dbDownloadInfo != null) {

			startPos = dbDownloadInfo.getLocalFilelength();
			if (startPos <= 0L) {
				startPos = 0L;
			}
		}
		return startPos;
	}

	// apk下载完成
	private void onDownloadComplete(DownloadInfo downloadInfo) {
		LogUtil.log(downloadInfo);
		state = DownloadState.INSTALL;
		downloadInfo.setStopDownload(true);
		downloadInfo.setState(state);
		Database.db.update(downloadInfo);
		DownloadList.getInstance().downloadCompleted(downloadInfo);
		ListenerRegistry.getInstance().notifyItemRemoved(params);
		SystemClock.sleep(1000L);
		ApkInstallHelper.getInstance().installPackage(
				context,
				downloadInfo.getPath() + File.separator
						+ downloadInfo.getAppFileName(),
				downloadInfo.getApkpack());
		DownloadTaskManager.getInstance().cancelDownload(this.downloadInfo);
	}

	// 正在下载时中断、或暂停
	private void onDownloadInterrupted(DownloadInfo downloadInfo) {
		if ((state == DownloadState.FAILED)
				|| (downloadInfo.getState() == DownloadState.DELETED)) {
			// DOWNLOAD ERROR
			if (state == DownloadState.FAILED) {
				downloadInfo.setState(state);
				if (!TextUtils.isEmpty(failedMsg)) {
					downloadInfo.setFailedMsg(failedMsg);
				}
			}
		} else {
			// 设置状态为继续
			state = DownloadState.CONTINUE;
			downloadInfo.setState(state);
		}
		downloadInfo.setStopDownload(true);
		Database.db.update(downloadInfo);
		ListenerRegistry.getInstance().notifyItemRemoved(params);
		DownloadTaskManager.getInstance().cancelDownload(this.downloadInfo);
	}

	@Override
	public DownloadState call() throws IOException {
		return download();
	}

	public DownloadState download() throws IOException {

		InputStream inputStream = null;
		RandomAccessFile threadFile = null;

		final ReentrantLock l = this.lock;

		if (l.isLocked()) {
			LogUtil.log(downloadInfo.getAppName() + " isLocked!");
		}

		// The lock is taken before the try, so the outer finally always releases a held lock.
		l.lock();

		try {

			// startDownload sets WAITING before submitting. A record whose state changed before
			// the task ran returns without doing any work.
			if (downloadInfo.getState() != DownloadState.WAITING) {
				return state;
			}

			if (!checkRemoteFile(params)) {
				state = DownloadState.FAILED;
				// A message already set by checkRemoteFile is kept; otherwise the generic failure
				// message is used.
				if (TextUtils.isEmpty(failedMsg)) {
					failedMsg = context.getString(R.string.error_downloadfailed);
				}
				onDownloadInterrupted(downloadInfo);
				return state;
			}

			if (isSpaceInsufficient(context, downloadInfo)) {
				state = DownloadState.FAILED;
				failedMsg = context
						.getString(R.string.error_downloadfilespace);
				onDownloadInterrupted(downloadInfo);
				return state;
			}

			LogUtil.log(downloadInfo);

			byte[] buf = new byte[4096 * 8];
			// 判断本地是否存在已下载的文件
			long startPos = getLocalFileLength(downloadInfo);
			long alreadyDownloadSize = 0;
			LogUtil.log("getloacalFileLenth continue" + startPos);
			File downloadFile = new File(downloadInfo.getPath() + File.separatorChar
					+ downloadInfo.getAppFileName());
			try {
				String encodedUrl = Uri.encode(downloadInfo.getDownLoadUrl(),
						"@#&=*+-_.,:!?()/~'%");
				connection = (HttpURLConnection) new URL(encodedUrl)
						.openConnection();
				connection.setConnectTimeout(30 * 1000);
				connection.setReadTimeout(30 * 1000);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("RANGE", "bytes="
						+ startPos + "-");
				inputStream = connection.getInputStream();
				LogUtil.log("getInputStream continue"
						+ connection.getRequestProperty("RANGE"));
				threadFile = new RandomAccessFile(downloadFile, "rwd");
				int responseCode = connection.getResponseCode();

				// A 206 response means the range was honoured: the file pointer moves to 1000 and
				// counting starts there. A 200 response sends the full body, which is written from
				// offset 0 with the count starting at 0.
				if (responseCode == HttpURLConnection.HTTP_PARTIAL) { // 断点续传
					threadFile.seek(startPos);
					alreadyDownloadSize = startPos;
				} else if (responseCode != HttpURLConnection.HTTP_OK) {
					state = DownloadState.FAILED;
					failedMsg = context
							.getString(R.string.error_downloadfailed);
					onDownloadInterrupted(downloadInfo);
					return state;
				}

				downloadInfo.setLocalFilelength(alreadyDownloadSize);
				// A record deleted in the meantime keeps DELETED rather than being switched to
				// LOADING.
				if (downloadInfo.getState() != DownloadState.DELETED) {
					downloadInfo.setState(DownloadState.LOADING);
					ListenerRegistry.getInstance().notifyItemRemoved(params);
				}
				int count = -1;

				// The loop ends at end of stream or once stopDownload is set on the shared record.
				// Each chunk persists the record and notifies listeners. For example, 1,500,000 of
				// 3,000,000 bytes gives 50.0 percent.
				while ((count = inputStream.read(buf)) != -1
						&& !downloadInfo.isStopDownload()) {
					threadFile.write(buf, 0, count);
					alreadyDownloadSize = alreadyDownloadSize + count;
					downloadInfo.setLocalFilelength(alreadyDownloadSize);
					//FIXME if filelength = 0 ??
					downloadInfo.setPercentage(((float) alreadyDownloadSize)
							/ downloadInfo.getFilelength() * 100);
					Database.db.update(downloadInfo);
					ListenerRegistry.getInstance().notifyItemAdded(params);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				LogUtil.log("responseCode=" + connection.getResponseCode());
				state = DownloadState.FAILED;
				failedMsg = context.getString(R.string.error_downloadfailed);
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.log("responseCode=" + connection.getResponseCode());
				state = DownloadState.FAILED;
				failedMsg = context.getString(R.string.error_downloadfailed);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (threadFile != null) {
					try {
						threadFile.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
				// 下载文件判断
				long filelength = downloadInfo.getFilelength();
				if (alreadyDownloadSize >= filelength
						&& alreadyDownloadSize > 0 && filelength > 0) {
					onDownloadComplete(downloadInfo);
				} else {
					onDownloadInterrupted(downloadInfo);
				}
			}
		} finally {
			l.unlock();
		}

		return state;
	}
}
