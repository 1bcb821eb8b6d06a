/*
 * Adapter for a strip of header images given as URL strings. Each row inflates one image view,
 * sized once by the ImageSize provider, and loads its URL through the shared ImageLoader with a
 * default drawable. Loaded bitmaps come back through onImageLoaded and are posted to a handler
 * before being set on the view.
 */
package net.ot24.mwall.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import net.ot24.mwall.R;
import net.ot24.mwall.core.ImageSize;
import net.ot24.mwall.core.image.ImageLoadCallback;
import net.ot24.mwall.core.image.ImageLoader;

public class HeaderImageAdapter extends BaseAdapter implements ImageLoadCallback {
    /**
     * Created with the adapter, so it posts to the looper of the thread that built the adapter.
     */
    private final Handler handler = new Handler();
    private Context context;
    private String[] headerUrls;
    private ImageSize sizeProvider;

    public HeaderImageAdapter(Context context, String[] headerUrls, ImageSize sizeProvider) {
        this.context = context;
        this.headerUrls = headerUrls;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public int getCount() {
        // A null URL array counts as an empty list, and getItem returns null for it.
        return headerUrls != null ? headerUrls.length : 0;
    }

    @Override
    public Object getItem(int index) {
        return headerUrls != null ? headerUrls[index] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        HeaderViewHolder holder = null;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mwall_headerimg_item, null);
            holder = new HeaderViewHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.iv_headerimg);
            // Size is applied only when a row is first inflated; recycled rows keep the layout
            // params set here.
            applySize(holder.image);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (HeaderViewHolder) view.getTag();
        }

        String url = headerUrls[position];
        // For an empty URL nothing is loaded, and the image view keeps what it last showed.
        if (!TextUtils.isEmpty(url)) {
            this.loadImage(url, holder.image);
        }
        return view;
    }

    private void applySize(ImageView view) {
        LayoutParams params = view.getLayoutParams();
        params.width = sizeProvider.getWidth();
        // A height of 0 means fill the parent: with width 480 and height 0, the image is 480 wide
        // and MATCH_PARENT tall.
        if (sizeProvider.getHeight() == 0) {
            params.height = LayoutParams.MATCH_PARENT;
        }
        else {
            params.height = sizeProvider.getHeight();
        }
        view.setLayoutParams(params);

    }

    private void loadImage(String url, ImageView view) {
        Drawable defIcon = context.getResources().getDrawable(R.drawable.mwall_appdetail_default);
        ImageLoader.getInstance().display(url, view, defIcon, this);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageView view) {
        handler.post(new HeaderBitmapRunnable(this, view, bitmap));
    }
}
