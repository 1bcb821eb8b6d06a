/*
 * Install-button handler for a finished download. It resolves the APK path from the item's app
 * file name and hands that path, with the item's getApkpack value, to the install helper.
 */
package net.ot24.mwall.ui.list;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import net.ot24.mwall.ApkInstallHelper;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.entity.DownloadInfo;

class OpenApkListener implements OnClickListener {
    final DownloadAdapter adapter;
    final DownloadInfo info;

    OpenApkListener(DownloadAdapter adapter, DownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        String filePath = DownloadDirs.getApkFilePath(adapter.context, info.getAppFileName());
        // With an empty or null path, the click does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            ApkInstallHelper.getInstance().installPackage(adapter.context, filePath,
                    info.getApkpack());// 安装本地apk文件
        }
    }
}
