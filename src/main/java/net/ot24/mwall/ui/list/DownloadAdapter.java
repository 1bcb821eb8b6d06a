/*
 * Adapter for the download manager list: in-progress downloads come first, then finished ones, and
 * each section opens with a header row. A row's section comes from the shared DownloadList's
 * downloading count, so the adapter's list must hold the in-progress items first. In-progress rows
 * get pause/resume and delete buttons wired to toggleDownload and the delete dialog; finished rows
 * get install and delete-local buttons. The dialog confirm handlers call back into deleteApkFile
 * and read the package-visible fields. Icons load through ImageLoader, and the bitmaps are posted
 * to a handler.
 */
package net.ot24.mwall.ui.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.R;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.storage.DownloadDirs;
import net.ot24.mwall.core.storage.DownloadTaskManager;
import net.ot24.mwall.core.storage.DownloadTaskParams;
import net.ot24.mwall.core.image.ImageLoadCallback;
import net.ot24.mwall.core.image.ImageLoader;
import net.ot24.mwall.entity.DownloadInfo;
import net.ot24.mwall.entity.DownloadList;

public class DownloadAdapter extends BaseAdapter implements ImageLoadCallback {

    /**
     * Application context, used for inflation, resources and download calls; the listeners in this
     * package read it directly.
     */
    Context context;
    /**
     * The caller's list reference is kept as is; ConfirmDeleteListener removes items from it
     * directly.
     */
    List<DownloadInfo> downloadInfos;
    private Activity activity;
    /**
     * Bound to the looper of the thread that creates the adapter; image callbacks are posted
     * through it.
     */
    private Handler handler = new Handler();

    public DownloadAdapter(Activity activity, List<DownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return downloadInfos.size();
    }

    @Override
    public Object getItem(int index) {
        return downloadInfos.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.log("getView download0");

        View view = null;
        DownloadViewHolder holder = null;
        if (convertView == null) {
            view = LinearLayout.inflate(context, R.layout.mwall_item_download, null);
            holder = new DownloadViewHolder(this);

            holder.icon = (ImageView) view.findViewById(R.id.download_item_img);
            holder.nameText = (TextView) view.findViewById(R.id.download_item_name);
            holder.styleText = (TextView) view.findViewById(R.id.download_item_style);
            holder.statText = (TextView) view.findViewById(R.id.download_item_stat);
            holder.sizeText = (TextView) view.findViewById(R.id.download_item_size);
            holder.percentageText = (TextView) view.findViewById(R.id.download_item_percentage);
            holder.leftButton = (Button) view.findViewById(R.id.download_item_left);
            holder.rightButton = (Button) view.findViewById(R.id.download_item_right);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pic_progressbar);
            holder.styleLayout = (RelativeLayout) view.findViewById(R.id.download_item_style_layout);
            holder.progressLayout =
                    (RelativeLayout) view.findViewById(R.id.download_item_progressbar_layout);

            // The holder is stored under the layout id as key, which leaves the plain tag free for
            // the item set below.
            view.setTag(R.layout.mwall_item_download, holder);
        }
        else {
            holder = (DownloadViewHolder) convertView.getTag(R.layout.mwall_item_download);
            view = convertView;
        }

        DownloadInfo item = downloadInfos.get(position);
        // The plain tag is overwritten with the current item on every bind, whether the row is new
        // or recycled.
        view.setTag(item);

        bindItem(holder, item, position);

        String iconUrl = item.getIconurl();
        if (!TextUtils.isEmpty(iconUrl)) {
            loadIcon(iconUrl, holder.icon);
        } else {
            // Rows without an icon URL get the default icon set directly instead of a load.
            holder.icon.setImageResource(R.drawable.mwall_appicon_default);
        }
        return view;
    }

    private void bindItem(DownloadViewHolder holder, DownloadInfo item, int position) {
        int downloadingSize = DownloadList.getInstance().getDownloadingSize();
        LogUtil.log("getDownloadingSize" + downloadingSize);
        // Example with 3 downloading: positions 0 to 2 are in-progress rows with the download
        // header on 0. Position 3 is the first finished row and carries the downloaded header.
        if (position < downloadingSize) {
            // Downloading Header
            if (position == 0) {
                holder.styleText.setText(R.string.mwall_download);
                holder.styleLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.styleLayout.setVisibility(View.GONE);
            }
            bindDownloadState(holder, item);
        }
        else {
            // Downloaded Header
            if (position == downloadingSize) {
                holder.styleText.setText(R.string.mwall_downloaded);
                holder.styleLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.styleLayout.setVisibility(View.GONE);
            }
            bindFinished(holder, item);
        }
    }

    private void bindDownloadState(DownloadViewHolder holder, DownloadInfo item) {
        if (item.getState() == DownloadState.FAILED) { // 下载失败,可继续下载

            holder.nameText.setText(item.getAppName());
            holder.progressLayout.setVisibility(View.GONE);
            holder.statText.setVisibility(View.VISIBLE);
            // Failed rows show the failure message where the progress bar would be; the left
            // button stays enabled and still toggles.
            holder.statText.setText(item.getFailedMsg());
            holder.leftButton.setText(getActionLabel(item));
            holder.rightButton.setText(R.string.mwall_delete);
            holder.leftButton.setEnabled(true);

        }
        else if (item.getState() == DownloadState.WAITING) { // 等待队列

            holder.nameText.setText(item.getAppName());
            holder.progressLayout.setVisibility(View.GONE);
            holder.statText.setVisibility(View.VISIBLE);
            holder.statText.setText(R.string.mwall_download_waiting);
            holder.leftButton.setText(R.string.mwall_waiting);
            holder.rightButton.setText(R.string.mwall_delete);
            // A waiting item's left button is disabled, so it can't be paused or resumed from this
            // row.
            holder.leftButton.setEnabled(false);

        }
        else {

            holder.nameText.setText(item.getAppName());
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.statText.setVisibility(View.GONE);
            holder.leftButton.setText(getActionLabel(item));
            holder.rightButton.setText(R.string.mwall_delete);

            // Sizes show in MB with two decimals: 5242880 of 10485760 bytes reads 5.00MB/10.00MB.
            holder.sizeText.setText(formatPercent(bytesToMegabytes(item.getLocalFilelength()))
                    + "MB/" + formatPercent(bytesToMegabytes(item.getFilelength())) + "MB");

            // The bar gets the percentage truncated to int (42.7 becomes 42), while the text keeps
            // two decimals, 42.70%.
            holder.progressBar.setProgress((int) item.getPercentage());
            holder.percentageText.setText(formatPercent(item.getPercentage()) + "%");
            holder.leftButton.setEnabled(true);
        }
        // Listeners are rebound on each call so a recycled row's buttons act on the item now
        // shown.
        bindListeners(holder, item);
    }

    private void bindFinished(DownloadViewHolder holder, DownloadInfo item) {
        holder.nameText.setText(item.getAppName());
        holder.progressLayout.setVisibility(View.GONE);
        holder.statText.setVisibility(View.VISIBLE);
        holder.statText.setText(R.string.mwall_download_finsh);
        holder.leftButton.setText(R.string.mwall_install);
        holder.rightButton.setText(R.string.mwall_delete);
        holder.leftButton.setEnabled(true);
        bindFinishedListeners(holder, item);
    }

    private int getActionLabel(DownloadInfo item) {
        // A stopped item offers resume; a running one offers pause.
        return item.isStopDownload() ? R.string.mwall_resume : R.string.mwall_pause;
    }

    private float bytesToMegabytes(long bytes) {
        // Divides by 1024 twice: 1572864 bytes gives 1.5.
        return bytes / 1024f / 1024f;
    }

    private String formatPercent(float percent) {
        // Pattern ##0.00 prints two decimals and at least one integer digit: 0.5 gives 0.50, and
        // 123.456 gives 123.46.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(percent);
    }

    private void bindListeners(DownloadViewHolder holder, DownloadInfo item) {
        holder.leftButton.setOnClickListener(new PauseResumeListener(this, holder, item));
        holder.rightButton.setOnClickListener(new DeleteClickListener(this, item));
    }

    final void showDeleteDialog(DownloadInfo item) {
        LogUtil.log("item" + item);
        // Confirm runs ConfirmDeleteListener for this item; the neutral button only closes the
        // dialog.
        new AlertDialog.Builder(activity).setMessage(R.string.mwall_download_delete)
                .setPositiveButton(R.string.mwall_ok, new ConfirmDeleteListener(this, item))
                .setNeutralButton(R.string.mwall_cancel, new CancelDeleteListener(this)).create()
                .show();
    }

    /**
     * Resuming happens only when DownloadDirs.isStorageReady allows it. Otherwise the click does
     * nothing, and the item stays stopped.
     */
    final void toggleDownload(DownloadViewHolder holder, DownloadInfo item) {
        boolean stopDownload = item.isStopDownload();
        if (stopDownload) {
            boolean canLoad = DownloadDirs.isStorageReady(context);
            if (canLoad) {
                item.setStopDownload(false);
                holder.leftButton.setText(R.string.mwall_pause);
                // A new task params object is built from the application context and the item for
                // each resume.
                DownloadTaskManager.getInstance().startDownload(
                        new DownloadTaskParams(context, item));
            }
        }
        else {
            // Pausing needs no storage check: the flag is set, the manager's task is cancelled and
            // the label changes at once.
            item.setStopDownload(true);
            DownloadTaskManager.getInstance().cancelDownload(item);
            holder.leftButton.setText(R.string.mwall_resume);
        }
    }

    private void bindFinishedListeners(DownloadViewHolder holder, DownloadInfo item) {
        holder.leftButton.setOnClickListener(new OpenApkListener(this, item));
        holder.rightButton.setOnClickListener(new DeleteLocalClickListener(this, item));
    }

    final void deleteApkFile(DownloadInfo item) {
        File downloadDir = DownloadDirs.getDownloadDir(context);
        // The path is the download directory joined with the item's app file name.
        File file = new File(downloadDir.getAbsolutePath() + File.separator + item.getAppFileName());
        // A missing file is skipped, and the result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
    }

    final void showDeleteLocalDialog(DownloadInfo item) {
        LogUtil.log("item2" + item);
        // Built like showDeleteDialog, but it confirms through ConfirmDeleteLocalListener and is
        // used for finished rows.
        new AlertDialog.Builder(activity).setMessage(R.string.mwall_download_delete_local)
                .setPositiveButton(R.string.mwall_ok, new ConfirmDeleteLocalListener(this, item))
                .setNeutralButton(R.string.mwall_cancel, new CancelDeleteLocalListener(this))
                .create().show();
    }

    private void loadIcon(String url, ImageView view) {
        Drawable defIcon = context.getResources().getDrawable(R.drawable.mwall_appicon_default);
        // The loader gets the default icon along with this adapter as the callback that receives
        // the bitmap.
        ImageLoader.getInstance().display(url, view, defIcon, this);

    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageView view) {
        // The bitmap is set on the handler's thread through DownloadBitmapRunnable, not inside
        // this callback.
        handler.post(new DownloadBitmapRunnable(this, view, bitmap));
    }
}
