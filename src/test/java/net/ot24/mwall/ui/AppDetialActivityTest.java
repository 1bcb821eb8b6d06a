/*
 * Tests the app detail screen, opened in three ways. One intent comes from tapping a wall row, one
 * carries only a package name under "appinfo_packagename" and is filled from the server, and one
 * carries a whole AppInfo under "appinfo_data". The checks cover the shown title and version/size
 * line, the screenshot grid, the back and manager icons, and the action the download button takes
 * for each DownloadState. button() builds a minimal AppInfo in a given state and returns that
 * screen's download button.
 */
package net.ot24.mwall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import net.ot24.mwall.R;
import net.ot24.mwall.WallTestBase;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.entity.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppDetialActivityTest extends WallTestBase {

	private static String text(AppDetialActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private AppDetialActivity open(Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist and are
		// shown.
		return Robolectric.buildActivity(AppDetialActivity.class, intent).setup().get();
	}

	@Test
	public void aRowOpensItsDetailWhoseIconsCloseAndOpenTheManager() throws Exception {
		MainActivity wall = MainActivityTest.openWall();
		View row = MainActivityTest.row(wall, "天气通");
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		// Giving the row's own position and id makes the tap reach the wall's item-click listener,
		// which builds the detail intent.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		Intent intent = shadowOf(wall).getNextStartedActivity();

		AppDetialActivity detail = open(intent);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.mainview).getVisibility());
		assertEquals("天气通", text(detail, R.id.title));
		assertEquals("版本:3.0.1  大小:200K", text(detail, R.id.infos));
		assertTrue(text(detail, R.id.description_content).length() > 0);
		assertEquals("下载", text(detail, R.id.download));
		assertEquals(3, ((GridView) detail.findViewById(R.id.gridview)).getAdapter().getCount());

		// The manager icon starts DownLoadManagerAcitvity and finishes the detail screen, so the
		// same intent is opened again to test the back icon.
		detail.findViewById(R.id.intergation_wall_download).performClick();
		assertEquals(DownLoadManagerAcitvity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertTrue(detail.isFinishing());
		AppDetialActivity again = open(intent);
		again.findViewById(R.id.intergation_wall_back).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void aPackageNameAloneIsLoadedFromTheServer() throws Exception {
		AppDetialActivity detail = open(new Intent(app, AppDetialActivity.class)
				.putExtra("appinfo_packagename", "com.example.notes"));
		// mainview turns visible only once the server's reply has filled the screen, so the test
		// polls it.
		await(() -> detail.findViewById(R.id.mainview).getVisibility() == View.VISIBLE);
		assertEquals("口袋记事本", text(detail, R.id.title));
		assertEquals("版本:1.2.0  大小:121K", text(detail, R.id.infos));
	}

	private Button button(String pack, DownloadState state) {
		// The package is also the id source through hashCode(); "1.0" becomes part of the apk file
		// name that the INSTALL case looks for.
		AppInfo info = new AppInfo(pack.hashCode(), pack, "", "", "", "0", "0", "0", pack, "1K",
				"1.0", "", 1, 1, "");
		info.setState(state);
		return (Button) open(new Intent(app, AppDetialActivity.class)
				.putExtra("appinfo_data", info)).findViewById(R.id.download);
	}

	@Test
	public void theActionButtonActsByState() throws Exception {
		// LOADING and WAITING clicks only show a toast; neither starts an activity.
		button("com.x", DownloadState.LOADING).performClick();
		assertEquals("正在下载中，请稍候", ShadowToast.getTextOfLatestToast());
		Button waiting = button("com.x", DownloadState.WAITING);
		assertEquals("等待", waiting.getText().toString());
		waiting.performClick();
		assertEquals("已加入下载队列，请等待", ShadowToast.getTextOfLatestToast());

		// INSTALL looks for package_version.apk in the download dir, here com.y_1.0.apk, so the
		// file must exist before the click.
		File apk = new File(DownloadDirs.getDownloadDir(app), "com.y_1.0.apk");
		apk.createNewFile();
		Button install = button("com.y", DownloadState.INSTALL);
		assertEquals("安装", install.getText().toString());
		install.performClick();
		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals("file://" + apk.getPath(), installer.getDataString());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		// An installed package with no resolvable launcher activity is not enough for INSTALLED to
		// open anything.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.z";
		shadowOf(app.getPackageManager()).installPackage(installed);
		button("com.z", DownloadState.INSTALLED).performClick(); // nothing to open yet
		assertNull(shadowOf(app).getNextStartedActivity());
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.z";
		launcher.activityInfo.name = "com.z.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.z"), launcher);
		// After MAIN/LAUNCHER resolves to com.z.Main for the package, the same click starts that
		// activity.
		button("com.z", DownloadState.INSTALLED).performClick();
		assertEquals("com.z.Main",
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
