package net.ot24.mwall.core.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by URL, up to a number of bytes.
 */
class BitmapCache extends LruCache<String, Bitmap> {

	BitmapCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String url, Bitmap bitmap) {
		// Counting bytes makes the limit a byte budget rather than an entry count.
		return bitmap.getByteCount();
	}
}
