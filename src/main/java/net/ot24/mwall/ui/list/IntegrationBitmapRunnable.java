/*
 * Sets a prepared bitmap on an image view when run, so the update can be posted to the view's
 * thread; the adapter is only held.
 */
package net.ot24.mwall.ui.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

class IntegrationBitmapRunnable implements Runnable {
	final ImageView imageView;
	final Bitmap bitmap;
	final IntegrationAdapter adapter;
	IntegrationBitmapRunnable (IntegrationAdapter adapter, ImageView imageView, Bitmap bitmap) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		imageView.setImageBitmap(bitmap);
	}
	
	
}
