/*
 * Uses the shared Database.db under Robolectric. One test saves a DownloadInfo and reads, updates,
 * re-saves and deletes it by key. The other stores three AppInfo rows and selects, updates and
 * deletes them with where-clause text.
 */
package net.ot24.et.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.ot24.et.Database;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.TopItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

	/**
	 * Builds an app with the given id, package and page, and version code 3.
	 */
	private static AppInfo app(int id, String pack, int page) {
		return new AppInfo(id, "name" + id, "text", "icon", "url", "1", "10", "0", pack, "1K",
				"1.0", "a;b;", page, 3, "pt");
	}

	@Test
	public void savesFindsUpdatesAndDeletesByKey() {
		DB db = Database.db;
		DownloadInfo info = new DownloadInfo(app(7, "com.a", 1));
		info.setState(DownloadState.LOADING);
		// A length past the int range and a fractional percentage show that long and float values
		// come back whole.
		info.setFilelength(5000000000L);
		info.setPercentage(42.5f);
		info.setStopDownload(true);
		db.save(info);
		assertTrue(info.get_id() > 0);

		DownloadInfo found = db.findById(info.get_id(), DownloadInfo.class);
		assertEquals("com.a", found.getApkpack());
		assertEquals(DownloadState.LOADING, found.getState());
		assertEquals(5000000000L, found.getFilelength());
		assertEquals(42.5f, found.getPercentage(), 0f);
		assertTrue(found.isStopDownload());
		assertEquals(3, found.getAppVerCode());

		found.setState(DownloadState.INSTALL);
		db.update(found);
		assertEquals(DownloadState.INSTALL,
				db.findById(info.get_id(), DownloadInfo.class).getState());

		// saving an object that has its key replaces its row
		found.setFailedMsg("x");
		db.save(found);
		// Still one row after the second save.
		assertEquals(1, db.findAll(DownloadInfo.class).size());

		db.delete(found);
		assertNull(db.findById(info.get_id(), DownloadInfo.class));
		// A key with no row gives null, for a type that has no rows at all too.
		assertNull(db.findById(999, TopItem.class));
	}

	@Test
	public void whereClausesSelectUpdateAndDelete() {
		DB db = Database.db;
		db.save(app(1, "com.a", 1));
		db.save(app(2, "com.b", 1));
		db.save(app(3, "com.c", 2));

		List<AppInfo> page1 = db.findAllByWhere(AppInfo.class, "pageNo = 1");
		assertEquals(2, page1.size());
		// The test expects rows to come back in the order they were saved.
		assertEquals("com.a", page1.get(0).getApkpack());
		// A like pattern matched against the numeric appid finds only app 3.
		assertEquals(1, db.findAllByWhere(AppInfo.class, "appid like '3'").size());

		AppInfo b = page1.get(1);
		b.setState(DownloadState.INSTALLED);
		// Only the row that matches both conditions is updated.
		db.update(b, "apkpack = 'com.b' and pageNo = 1");
		assertEquals(DownloadState.INSTALLED,
				db.findAllByWhere(AppInfo.class, "apkpack like 'com.b'").get(0).getState());

		// Both page 1 rows go, even with the space missing before the value, leaving com.c.
		db.deleteByWhere(AppInfo.class, "pageNo =1");
		assertEquals(1, db.findAll(AppInfo.class).size());
		// A null clause deletes every row of the type.
		db.deleteByWhere(AppInfo.class, null);
		assertTrue(db.findAll(AppInfo.class).isEmpty());
	}
}
