package net.ot24.mwall.core.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URLs in the background, keeping them in a memory cache.
 */
public class ImageLoader {

	private static ImageLoader instance;

	/**
	 * 8 MiB of bitmap bytes, as counted by BitmapCache.sizeOf.
	 */
	final LruCache<String, Bitmap> cache = new BitmapCache(8 * 1024 * 1024);
	/** The URL each view waits for; a recycled view waits only for its latest one. */
	final Map<ImageView, String> waiting = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * Three images load at once and the rest queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private boolean paused;

	/**
	 * Created lazily under the lock, so all callers share one loader.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * A cached image is set at once, with no callback; otherwise the default shows and the
	 * callback gets the image when it has arrived.
	 */
	public void display(String url, ImageView view, Drawable defaultDrawable,
			ImageLoadCallback callback) {
		// Touches the view, so call display on the UI thread.
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			// Clears any pending URL so that an older task cannot call back over this image.
			waiting.remove(view);
			view.setImageBitmap(bitmap);
			return;
		}
		view.setImageDrawable(defaultDrawable);
		// Replaces any earlier URL for this view.
		waiting.put(view, url);
		// Submitted even when the same URL is already loading.
		executor.submit(new ImageLoadTask(this, url, view, callback));
	}

	/** Holds loading back, e.g. while a list scrolls. */
	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		// Wakes every task blocked in waitWhilePaused.
		notifyAll();
	}

	synchronized void waitWhilePaused() throws InterruptedException {
		// The loop re-checks after each wake, covering spurious wakeups and a new pause before the
		// task runs.
		while (paused) {
			wait();
		}
	}
}
