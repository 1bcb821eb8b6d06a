/*
 * Adapter for clickable top-item images: each row shows one TopItem's icon at a fixed size from
 * the ImageSize provider and loads it through ImageLoader, with bitmaps posted back via a handler.
 * The adapter is also the click listener of every image it inflates. On each bind, the current
 * TopItem is stored on the image as its tag. A click then opens the app detail screen or views a
 * URI, depending on the item's type.
 */
package net.ot24.mwall.ui.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import net.ot24.mwall.R;
import net.ot24.mwall.core.ImageSize;
import net.ot24.mwall.core.image.ImageLoadCallback;
import net.ot24.mwall.core.image.ImageLoader;
import net.ot24.mwall.entity.TopItem;
import net.ot24.mwall.ui.AppDetialActivity;

public class TopItemAdapter extends BaseAdapter implements OnClickListener, ImageLoadCallback {
    private final Handler handler = new Handler();
    private Context context;
    private List<TopItem> items;
    private final ImageSize sizeProvider;

    public TopItemAdapter(Context context, List<TopItem> items, ImageSize sizeProvider) {
        this.context = context;
        this.items = items;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty, and getItem returns null for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return items != null ? items.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TopViewHolder holder = null;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mwall_headerimg_item, null);
            holder = new TopViewHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.iv_headerimg);
            // Applied once at inflation; width and height are copied straight from the provider,
            // so a height of 0 gives a zero-height image.
            applySize(holder.image);
            holder.image.setOnClickListener(this);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (TopViewHolder) view.getTag();
        }

        TopItem topItem = items.get(position);
        // The image is re-tagged on every bind so a recycled image's click resolves to the item
        // now shown.
        holder.image.setTag(topItem);
        String iconurl = topItem.getIconurl();
        if (!TextUtils.isEmpty(iconurl)) {
            this.loadIcon(iconurl, holder.image);
        }
        return view;
    }

    private void applySize(ImageView view) {
        LayoutParams params = view.getLayoutParams();
        params.width = sizeProvider.getWidth();
        params.height = sizeProvider.getHeight();
        view.setLayoutParams(params);

    }

    private void loadIcon(String url, ImageView view) {
        Drawable defIcon = context.getResources().getDrawable(R.drawable.mwall_appicon_default);
        ImageLoader.getInstance().display(url, view, defIcon, this);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageView view) {
        // The bitmap is applied through the handler, and the posted runnable also refreshes the
        // whole list.
        handler.post(new TopBitmapRunnable(this, view, bitmap));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_headerimg) {
            TopItem tag = (TopItem) v.getTag();
            String type = tag.getType();
            // Type "1" opens AppDetialActivity with the type value under the "appinfo_packagename"
            // extra. Type "2" views the type value as a URI with ACTION_VIEW, skipped when that
            // value is empty. Any other type does nothing.
            if (type.equalsIgnoreCase("1")) {

                Intent intent = new Intent(context, AppDetialActivity.class);
                intent.putExtra("appinfo_packagename", tag.getTypeValue());

                context.startActivity(intent);
            }
            else if (type.equalsIgnoreCase("2")) {
                String typeValue = tag.getTypeValue();
                if (!TextUtils.isEmpty(typeValue)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(typeValue));
                    context.startActivity(intent);
                }
            }
        }
    }
}
