/*
 * Wraps setting a bitmap on an image view in a Runnable, so the update can be queued and run
 * later; the activity field is never read.
 */
package net.ot24.mwall.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

class SetImageBitmapTask implements Runnable {

	final AppDetialActivity activity;
	final ImageView imageView;
	final Bitmap bitmap;

	SetImageBitmapTask(AppDetialActivity activity, ImageView appIcon,
			Bitmap bitmap) {
		this.activity = activity;
		this.imageView = appIcon;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		imageView.setImageBitmap(bitmap);
	}
}
