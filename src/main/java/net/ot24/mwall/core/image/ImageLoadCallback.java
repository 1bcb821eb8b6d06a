package net.ot24.mwall.core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told, off the UI thread, when an image has arrived for a view.
 */
public interface ImageLoadCallback {

	/**
	 * Runs on a pool thread, so work on the view has to be posted to the UI thread.
	 */
	void onImageLoaded(Bitmap bitmap, ImageView imageView);
}
