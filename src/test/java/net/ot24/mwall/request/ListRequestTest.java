/*
 * Sends ListRequest and EventRequest to the server and records, in order, what each hands to its
 * callbacks. The tests cover the first page with its top items and its database cache, each error
 * path with its code, and the server's crediting of events per user id.
 */
package net.ot24.mwall.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.AppUserManager;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.core.ErrorMessages;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.TopItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListRequestTest extends WallTestBase {

	/** Records what a request tells its caller. */
	static class Recorder implements ListCallback, EventCallback {
		/**
		 * Every callback appends one entry, so the order of the calls can be asserted.
		 */
		final List<String> seen = new ArrayList<String>();
		List<AppInfo> list;

		@Override
		public void onTopUpdated() {
			seen.add("top");
		}

		@Override
		public void onList(List<AppInfo> list, int pageNo) {
			this.list = list;
			seen.add("list " + pageNo);
		}

		@Override
		public void onError(String code, String title, String msg) {
			seen.add("error " + code + " " + msg);
		}

		@Override
		public void onEvent(String action, String pack) {
			seen.add("event " + action + " " + pack);
		}
	}

	private Recorder list(int page) throws InterruptedException {
		Recorder r = new Recorder();
		new ListRequest(app, page, false).request(r);
		// The top callback comes ahead of the list or error, so the wait ends only once a later
		// entry has arrived.
		await(() -> !r.seen.isEmpty() && !r.seen.get(r.seen.size() - 1).equals("top"));
		return r;
	}

	@Test
	public void firstPageIsListedCachedAndBringsTheTopItems() throws Exception {
		Recorder r = list(1);
		// Top items are reported before the page.
		assertEquals("[top, list 1]", r.seen.toString());
		assertEquals(5, r.list.size());
		assertEquals("com.example.notes", r.list.get(0).getApkpack());
		assertEquals(5, Database.db.findAllByWhere(AppInfo.class, "pageNo = 1").size());
		List<TopItem> top = Database.db.findAll(TopItem.class);
		assertEquals(3, top.size());
		// The stored top items carry version 2.
		assertEquals("2", top.get(0).getVer());

		// the stored top version is current now: no top in the reply, and the page replaces its rows
		assertEquals("[list 1]", list(1).seen.toString());
		// Still 5 rows: the second reply replaced page 1's rows and did not add to them.
		assertEquals(5, Database.db.findAll(AppInfo.class).size());
	}

	@Test
	public void errorsReachTheCallerWithTheirCodes() throws Exception {
		// Page 3 gives code 302 and page 0 gives 301, each with its message.
		assertEquals("[error 302 最后一页]", list(3).seen.toString());
		assertEquals("[error 301 无效页数]", list(0).seen.toString());

		String host = System.getProperty("mwall.host");
		// Nothing listens on port 1, so the request fails with code 1; finally puts the real host
		// back for the later requests.
		System.setProperty("mwall.host", "127.0.0.1:1");
		try {
			assertEquals("[error 1 网络异常]", list(1).seen.toString());
		} finally {
			System.setProperty("mwall.host", host);
		}

		Recorder noData = new Recorder();
		// The instance initializer sets the callback directly, and an empty JSON reply gives the
		// same code 1 error as a failed connection.
		new ListRequest(app, 1, false) {{ callback = noData; }}.handleResponse(new JSONObject("{}"));
		assertEquals("[error 1 网络异常]", noData.seen.toString());

		// shown from a worker thread, the message reaches the screen and the thread goes on
		Thread worker = new Thread(() -> ErrorMessages.showError(app, 302));
		worker.start();
		// The worker must finish within five seconds, and its message must then show once the main
		// looper has run.
		worker.join(5000);
		assertFalse(worker.isAlive());
		await(() -> "最后一页".equals(ShadowToast.getTextOfLatestToast()));

		// With no active network, code 0 comes back.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals("[error 0 无网络连接]", list(1).seen.toString());
	}

	private String event(String action, String pack) throws InterruptedException {
		Recorder r = new Recorder();
		new EventRequest(app, action, pack).request(r);
		await(() -> !r.seen.isEmpty());
		return r.seen.get(0);
	}

	@Test
	public void theUserIdDecidesWhoIsCredited() throws Exception {
		// A user id made unique by nanoTime, so credits the server kept from earlier runs cannot
		// match.
		AppUserManager.getInstance().setAppUserId("alice-" + System.nanoTime());
		assertEquals("event 2 com.example.calc", event("2", "com.example.calc"));
		// A second action 2 for the same package and user gives code 501.
		assertTrue(event("2", "com.example.calc").startsWith("error 501"));
		// After that, action 1 for the same package is still accepted.
		assertEquals("event 1 com.example.calc", event("1", "com.example.calc"));

		AppUserManager.getInstance().setAppUserId("bob-" + System.nanoTime());
		assertEquals("event 2 com.example.calc", event("2", "com.example.calc"));
		// Action 0 for an unknown package gives code 602.
		assertTrue(event("0", "com.example.nothing").startsWith("error 602"));
	}
}
