/*
 * Tests the download manager screen against DownloadInfo rows saved straight into Database. stored
 * builds each row from an AppInfo whose apk URL points at the host in the mwall.host system
 * property, so a resumed download fetches from that server. row lays the list out at a fixed size
 * so that its children exist. confirm presses the positive button of the latest dialog and drains
 * the main looper. The tests cover how each state is labelled, installing, resuming until the file
 * is complete, and deleting both the record and its file.
 */
package net.ot24.mwall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import net.ot24.et.Database;
import net.ot24.mwall.R;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.DownloadInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DownLoadManagerAcitvityTest extends WallTestBase {

	private DownloadInfo stored(String pack, int size, DownloadState state) {
		AppInfo appInfo = new AppInfo(pack.hashCode(), pack, "", "",
				"http://" + System.getProperty("mwall.host") + "/apk/" + pack + ".apk", "0", "0",
				"0", pack, "1K", "1.0", "", 1, 1, "");
		DownloadInfo info = new DownloadInfo(appInfo);
		info.setState(state);
		// The file length is stored with the record.
		info.setFilelength(size);
		Database.db.save(info);
		return info;
	}

	private static View row(ListView list, int i) {
		// A ListView has no children until it is measured and laid out; 480×2000 px is tall enough
		// for every row used here.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(i);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the dialog click, so the file and the list have changed
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theManagerGroupsResumesInstallsAndDeletes() throws Exception {
		stored("com.example.calc", 45000, DownloadState.LOADING);
		stored("com.example.english", 310000, DownloadState.INSTALL);
		File apk = new File(DownloadDirs.getDownloadDir(app), "com.example.english_1.0.apk");
		apk.createNewFile();
		DownLoadManagerAcitvity manager = Robolectric.buildActivity(DownLoadManagerAcitvity.class)
				.setup().get();
		ListView list = (ListView) manager.findViewById(R.id.download_list);
		// The downloading row is listed before the downloaded one.
		View loading = row(list, 0);
		View done = row(list, 1);
		assertEquals("下载", text(loading, R.id.download_item_style));
		assertEquals("继续", text(loading, R.id.download_item_left));
		assertEquals("已下载", text(done, R.id.download_item_style));
		assertEquals("下载完成", text(done, R.id.download_item_stat));

		done.findViewById(R.id.download_item_left).performClick();
		assertEquals("file://" + apk.getPath(), shadowOf(app).getNextStartedActivity().getDataString());
		done.findViewById(R.id.download_item_right).performClick();
		confirm();
		assertFalse(apk.exists());
		// Confirming the delete removes the file and leaves one row, count 2 → 1.
		assertEquals(1, list.getAdapter().getCount());

		loading.findViewById(R.id.download_item_left).performClick();
		// Clicking 继续 turns the button to 暂停 right away; the download itself goes on against the
		// server.
		assertEquals("暂停", text(loading, R.id.download_item_left));
		// Done when the only row left is in INSTALL state, after which the apk must exist under
		// the package_version name.
		await(() -> list.getAdapter().getCount() == 1
				&& ((DownloadInfo) list.getAdapter().getItem(0)).getState() == DownloadState.INSTALL);
		// The row is read again because the adapter rebinds it after the state change.
		View finished = row(list, 0);
		assertEquals("已下载", text(finished, R.id.download_item_style));
		assertTrue(new File(DownloadDirs.getDownloadDir(app), "com.example.calc_1.0.apk").exists());
	}

	@Test
	public void deletingADownloadDropsItsRecordAndFileAndLeavesTheEmptyText() throws Exception {
		stored("com.example.music", 275000, DownloadState.CONTINUE);
		File part = new File(DownloadDirs.getDownloadDir(app), "com.example.music_1.0.apk");
		part.createNewFile();
		DownLoadManagerAcitvity manager = Robolectric.buildActivity(DownLoadManagerAcitvity.class)
				.setup().get();
		ListView list = (ListView) manager.findViewById(R.id.download_list);
		// The empty text stays hidden while the list has a record.
		assertEquals(View.GONE, manager.findViewById(R.id.none_download).getVisibility());
		row(list, 0).findViewById(R.id.download_item_right).performClick();
		confirm();
		assertFalse(part.exists());
		assertTrue(Database.db.findAll(DownloadInfo.class).isEmpty());
		// Deleting the last record brings the empty text back.
		assertEquals(View.VISIBLE, manager.findViewById(R.id.none_download).getVisibility());
	}
}
