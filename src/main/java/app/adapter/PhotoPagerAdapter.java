package app.adapter;

import a.B.a.a_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import e.c.a.b_2;
import e.c.a.k_2;
import app.AppConfig;

import java.util.List;

/**
 * Image pager fed either by URLs or by bitmaps; when both are set, URLs win.
 */
public class PhotoPagerAdapter extends a_2 {
    public List<String>            urls;
    public List<Bitmap>            bitmaps;
    public Context                 context;
    public OnItemClickListener     listener;
    public int                     refreshCount = 0;

    public PhotoPagerAdapter(Context context, List<String> urls, OnItemClickListener listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
    }

    /**
     * Only bitmaps are set here, so urls stays null and pages come from the bitmap list.
     */
    public PhotoPagerAdapter(Context context, List<Bitmap> bitmaps, OnItemClickListener listener, boolean showLocal) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView image = new PhotoView(context);

        if (urls != null) {
            String url = urls.get(position);
            k_2 imageLoader = b_2.d(context);
            imageLoader.a(AppConfig.loadingOptions);
            imageLoader.a(url).a(image);
        } else if (bitmaps != null) {
            image.setImageBitmap(bitmaps.get(position));
        }

        // The click reports the page index captured when this view was built.
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public int getCount() {
        if (urls != null) {
            return urls != null ? urls.size() : 0;
        } else if (bitmaps != null) {
            return bitmaps != null ? bitmaps.size() : 0;
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms one rebuild per page: with 3 pages, the next 3 getItemPosition calls return -2.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE while a refresh is pending, so every page is rebuilt
        if (refreshCount > 0) {
            refreshCount--;
            return -2;
        }

        return super.getItemPosition(object);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
