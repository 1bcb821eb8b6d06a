/*
 * Runs on ImageLoader's pool for each display() call that missed the cache. It waits out a pause,
 * takes the image from the shared cache or the network, and calls the callback on the worker
 * thread only if the view still waits for this URL.
 */
package net.ot24.mwall.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.ot24.et.utils.LogUtil;

/**
 * Fetches one image, caches it and hands it to the callback if the view still waits for it.
 */
class ImageLoadTask implements Runnable {

	final ImageLoader loader;
	final String url;
	final ImageView view;
	final ImageLoadCallback callback;

	ImageLoadTask(ImageLoader loader, String url, ImageView view, ImageLoadCallback callback) {
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			loader.waitWhilePaused();
			// Checked again because another task may have fetched the same URL in the meantime.
			Bitmap bitmap = loader.cache.get(url);
			if (bitmap == null) {
				bitmap = fetch();
			}
			// remove(view, url) succeeds only while this URL is the view's latest, so a recycled
			// view asked for another image gets no stale one.
			if (bitmap != null && loader.waiting.remove(view, url) && callback != null) {
				callback.onImageLoaded(bitmap, view);
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the pool sees the task was stopped.
			Thread.currentThread().interrupt();
		}
	}

	private Bitmap fetch() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// decodeStream gives null for data that is not an image, and then nothing is cached.
			if (bitmap != null) {
				loader.cache.put(url, bitmap);
			}
			return bitmap;
		} catch (IOException e) {
			LogUtil.log("image " + url + ": " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
