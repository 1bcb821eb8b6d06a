/*
 * Reports the platform API level the device runs as an int.
 */
package net.ot24.et.utils;

import android.os.Build;

public class SdkUtils {

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
