/*
 * Drives DownloadTaskManager against the server: a resumed download, two failures, and
 * DownloadList's order across restore, completion and removal. Each test waits for a download's
 * stop flag as the sign that its run has ended.
 */
package net.ot24.mwall.core.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;

import org.junit.Test;

public class DownloadTaskTest extends WallTestBase {

	/**
	 * The id is the package's hash; the URL is whatever the test passes.
	 */
	static AppInfo app(String pack, String url) {
		return new AppInfo(pack.hashCode(), pack, "", "", url, "0", "10", "0", pack, "1K",
				"1.0", "", 1, 1, "");
	}

	static String apkUrl(String pack) {
		// Reads the host that StubServer set for this run.
		return "http://" + System.getProperty("mwall.host") + "/apk/" + pack + ".apk";
	}

	/** The stand-in's APK bytes. */
	static byte[] apk(String pack, int size) {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++) {
			// Byte i is (i × 31 + package length) mod 251: for com.example.shop, 16 characters,
			// bytes 0 and 1 are 16 and 47.
			b[i] = (byte) ((i * 31L + pack.length()) % 251);
		}
		return b;
	}

	/**
	 * Returns the DownloadInfo the params carry, once its stop flag is set.
	 */
	private DownloadInfo run(AppInfo appInfo) throws InterruptedException {
		DownloadTaskParams params = new DownloadTaskParams(app, appInfo);
		DownloadTaskManager.getInstance().startDownload(params);
		DownloadInfo info = params.downloadInfo;
		await(() -> info.isStopDownload());
		return info;
	}

	@Test
	public void aStoppedDownloadResumesFromItsLocalLength() throws Exception {
		String pack = "com.example.shop";
		AppInfo appInfo = app(pack, apkUrl(pack));
		DownloadInfo stored = new DownloadInfo(appInfo);
		// The stored record claims 50000 bytes on disk, matching the zeros written below.
		stored.setLocalFilelength(50000);
		Database.db.save(stored);
		File file = new File(DownloadDirs.getDownloadDir(app), appInfo.getAppFileName());
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[50000]); // not the server's bytes: a resume leaves them
		}

		DownloadInfo info = run(appInfo);
		assertEquals(DownloadState.INSTALL, info.getState());
		byte[] expected = apk(pack, 150000);
		// The expected file is 150000 bytes: the local zeros, then the server's bytes from offset
		// 50000 on. So the transfer continued from the stored length and did not start over.
		Arrays.fill(expected, 0, 50000, (byte) 0);
		assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
		assertEquals(100f, info.getPercentage(), 0.01f);
	}

	@Test
	public void aBadAddressOrAFailedTransferEndsInFailedWithItsMessage() throws Exception {
		// An htp scheme is a bad address, and it ends with the address-error message.
		DownloadInfo bad = run(app("com.bad.url", "htp://nowhere/x.apk"));
		assertEquals(DownloadState.FAILED, bad.getState());
		assertEquals("下载地址错误", bad.getFailedMsg());

		// The server has no APK for this package, so the transfer fails with the general failure
		// message.
		DownloadInfo missing = run(app("com.example.gone", apkUrl("com.example.gone")));
		assertEquals(DownloadState.FAILED, missing.getState());
		assertEquals("下载失败", missing.getFailedMsg());
		// Both failed downloads stay in the in-progress map.
		assertEquals(2, DownloadList.getInstance().getDownloadingSize());
	}

	@Test
	public void theListKeepsThoseInProgressFirstAndOutlivesTheApp() throws Exception {
		for (String pack : new String[] { "com.a", "com.b", "com.c" }) {
			DownloadInfo stored = new DownloadInfo(app(pack, "u"));
			// com.c is stored as finished and the other two as in progress.
			stored.setState(pack.equals("com.c") ? DownloadState.INSTALL : DownloadState.LOADING);
			Database.db.save(stored);
		}

		DownloadList list = DownloadList.getInstance();
		// Restored in progress first, in database order, then the finished.
		assertEquals(Arrays.asList("com.a", "com.b", "com.c"), packs(list));
		assertTrue(list.getLoadingMap().get("com.a").isStopDownload());

		list.downloadCompleted(list.getLoadingMap().get("com.a"));
		// A completed download moves to the end of the finished part.
		assertEquals(Arrays.asList("com.b", "com.c", "com.a"), packs(list));
		assertEquals(1, list.getDownloadingSize());
		// Index 1 is com.c, the first finished entry.
		list.removeDownloaded(list.getDownloadList().get(1));
		assertEquals(Arrays.asList("com.b", "com.a"), packs(list));
	}

	private static List<String> packs(DownloadList list) {
		List<String> packs = new ArrayList<String>();
		for (DownloadInfo info : list.getDownloadList()) {
			packs.add(info.getApkpack());
		}
		return packs;
	}
}
