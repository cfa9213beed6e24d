/*
 * Pages through photos in a ViewPager, one zoomable PhotoView per item. Images come either from
 * URLs loaded with Glide or from in-memory bitmaps, depending on which constructor built the
 * adapter. instantiateItem creates the view, sends taps to the optional listener with the page
 * position, and attaches the view; destroyItem removes it and isViewFromObject pairs them by
 * identity. notifyDataSetChanged loads refreshCount with the page count so the following
 * getItemPosition calls force the existing pages to be rebuilt.
 */
package app.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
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
     * Only bitmaps is set here and urls stays null, which selects the bitmap branch in
     * instantiateItem and getCount.
     */
    public PhotoPagerAdapter(Context context, List<Bitmap> bitmaps, OnItemClickListener listener, boolean showLocal) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView image = new PhotoView(context);

        // urls is checked first. Each constructor sets just one of the two lists, so only one
        // branch applies.
        if (urls != null) {
            String url = urls.get(position);
            RequestManager imageLoader = Glide.with(context);
            // The loading options become the RequestManager's default options before the load
            // starts.
            imageLoader.applyDefaultRequestOptions(AppConfig.loadingOptions);
            imageLoader.load(url).into(image);
        } else if (bitmaps != null) {
            image.setImageBitmap(bitmaps.get(position));
        }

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
        // Returns 0 when neither list is set.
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
        // Example: with 6 pages, the next six getItemPosition calls return POSITION_NONE.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE while a refresh is pending, so every page is rebuilt
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
