/*
 * Adapter for a list of AppInfo rows, each showing name, content, version and size, an optional
 * worth line, and one action button whose label follows the item's DownloadState. Button clicks go
 * through IntegrationActionListener to the IntegrationActionHandler supplied at construction. A
 * touch listener is also attached with the row's holder. Icons load through ImageLoader and arrive
 * in onImageLoaded, which posts them to a handler before they are set.
 */
package net.ot24.mwall.ui.list;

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
import android.widget.TextView;

import java.util.List;

import net.ot24.mwall.R;
import net.ot24.mwall.core.DownloadState;
import net.ot24.mwall.core.image.ImageLoadCallback;
import net.ot24.mwall.core.image.ImageLoader;
import net.ot24.mwall.entity.AppInfo;

public class IntegrationAdapter extends BaseAdapter implements ImageLoadCallback {
    /**
     * Created with the adapter, so posts run on the looper of the constructing thread.
     */
    private Handler handler = new Handler();
    private List<AppInfo> infos;
    private Context context;
    /**
     * May be null; IntegrationActionListener checks it before calling, so button clicks then do
     * nothing.
     */
    final IntegrationActionHandler actionHandler;

    public IntegrationAdapter(Context context, List<AppInfo> infos, IntegrationActionHandler h) {
        this.infos = infos;
        this.context = context;
        this.actionHandler = h;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int index) {
        return infos.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        IntegrationViewHolder holder = null;
        if (convertView == null) {
            view = LinearLayout.inflate(context, R.layout.mwall_item_integration, null);
            holder = new IntegrationViewHolder(this);

            holder.icon = (ImageView) view.findViewById(R.id.integration_item_img);
            holder.nameText = (TextView) view.findViewById(R.id.integration_item_name);
            holder.contentText = (TextView) view.findViewById(R.id.integration_item_content);
            holder.infoText = (TextView) view.findViewById(R.id.integration_item_info);
            holder.worthText = (TextView) view.findViewById(R.id.integration_item_worth);
            holder.downButton = (Button) view.findViewById(R.id.integration_item_down);

            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (IntegrationViewHolder) view.getTag();
        }

        bindView(holder, infos.get(position));

        // The background is reset to transparent on every bind, for new and recycled rows alike.
        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        return view;
    }

    private void bindView(IntegrationViewHolder holder, AppInfo item) {

        holder.nameText.setText(item.getAppName());
        holder.contentText.setText(item.getAppContent());
        // Version and size fill the two arguments of the info format string.
        holder.infoText.setText(context.getString(R.string.mwall_appinfoitem_info,
                item.getAppVer(), item.getAppSize()));
        // The worth is trimmed before both display and the "0" comparison, so " 0 " counts as "0".
        String worth = item.getWorth().trim();
        String unit = item.getUnit();
        // A null unit appends nothing.
        unit = unit == null ? "" : unit;
        holder.worthText.setText(context.getString(R.string.mwall_worth_format, worth) + unit);
        // Worth shows only when getInstall is "0" and the trimmed worth isn't "0". Install "0"
        // with worth "5" shows it; worth "0" or install "1" hides it.
        if (item.getInstall().equals("0") && !worth.equals("0")) {
            holder.worthText.setVisibility(View.VISIBLE);
        }
        else {
            holder.worthText.setVisibility(View.GONE);
        }

        setActionText(holder.downButton, item.getState());

        // Listeners are replaced on every bind so a recycled button acts on the item now shown.
        holder.downButton.setOnClickListener(new IntegrationActionListener(this, item));
        holder.downButton.setOnTouchListener(new IntegrationTouchListener(this, holder));

        String iconurl = item.getIconurl();
        // Without an icon URL, the default icon is set directly instead of a load.
        if (!TextUtils.isEmpty(iconurl)) {
            loadIcon(iconurl, holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.mwall_appicon_default);
        }
    }

    /**
     * Each case sets one label; a state with no case leaves the button's text as it was.
     */
    private void setActionText(Button downButton, DownloadState state) {
        switch (state) {
            case INSTALL:
                downButton.setText(R.string.mwall_install);
                break;

            case INSTALLED:
                downButton.setText(R.string.mwall_open);
                break;

            case UPDATE:
                downButton.setText(R.string.mwall_update);
                break;

            case CONTINUE:
                downButton.setText(R.string.mwall_resume);
                break;

            case LOADING:
                downButton.setText(R.string.mwall_downloading);
                break;
            case DOWNLOAD:
                downButton.setText(R.string.mwall_download);
                break;

            case FAILED:// 下载失败
                 downButton.setText(R.string.mwall_download_stat_failed);
                break;

            case WAITING :// 等待队列
                 downButton.setText(R.string.mwall_waiting);
                break;
        }

    }

    private void loadIcon(String url, ImageView view) {
        Drawable defIcon = context.getResources().getDrawable(R.drawable.mwall_appicon_default);
        ImageLoader.getInstance().display(url, view, defIcon, this);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageView view) {
        handler.post(new IntegrationBitmapRunnable(this, view, bitmap));
    }
}
