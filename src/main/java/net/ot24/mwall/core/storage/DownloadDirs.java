package net.ot24.mwall.core.storage;

import android.content.Context;

import java.io.File;

import net.ot24.mwall.core.SystemUtil;

/**
 * The download folder on external storage.
 */
public class DownloadDirs {

	/**
	 * Makes the folder on every call; mkdirs leaves an existing folder as it is.
	 */
	public static File getDownloadDir(Context context) {
		File dir = new File(SystemUtil.getSdCardPath(), context.getPackageName()
				+ File.separator + "download");
		dir.mkdirs();
		return dir;
	}

	/**
	 * Whether storage has room for the part of the file that is not yet downloaded.
	 */
	public static boolean hasEnoughSpace(long fileLength, long localLength) {
		String sdCard = SystemUtil.getSdCardPath();
		// Only the missing part must fit, e.g. a 10 MB file with 4 MB on disk needs more than 6 MB
		// usable. No card path counts as no room.
		return sdCard != null && new File(sdCard).getUsableSpace() > fileLength - localLength;
	}

	/**
	 * The path of the downloaded APK, or null when it is not there.
	 */
	public static String getApkFilePath(Context context, String fileName) {
		File file = new File(getDownloadDir(context), fileName);
		return file.exists() ? file.getPath() : null;
	}

	public static boolean isStorageReady(Context context) {
		return SystemUtil.isSdCardWritable(context);
	}
}
