/*
 * Browses template page images in a ViewPager in one of two modes, chosen by the constructor.
 * Pages mode works over TemplatePageDTOs and also tracks which pages are selected; URL mode shows
 * plain image URLs whose entries can be removed. instantiateItem loads each page's image into a
 * PhotoView with Glide and passes taps on with the position. Selection works on the caller's
 * selectedItems list, where a page counts as selected when an entry has the same book id and
 * serial number. addSelection appends a WorkItemSelectEntity built from workId, workName and the
 * page, and removeSelection deletes the first match. notifyDataSetChanged and removeUrl preload
 * refreshCount so pages are rebuilt.
 */
package app.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.List;

public class TemplatePageBrowserAdapter extends PagerAdapter {
    public List<WorkItemSelectEntity>  selectedItems;
    public List<TemplatePageDTO>       pages;
    public List<String>                urls;
    public Context                     context;
    public OnItemClickListener         listener;
    public int                         refreshCount = 0;
    /**
     * workId and workName are copied into each entity that addSelection creates, so setWorkId and
     * setWorkName must run before pages are selected.
     */
    public Long workId;
    public String workName;


    public TemplatePageBrowserAdapter(Context context, List<WorkItemSelectEntity> selectedItems,  List<TemplatePageDTO> pages, OnItemClickListener listener) {
        this.context = context;
        this.pages = pages;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    public TemplatePageBrowserAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView image = new PhotoView(context);

        String url = "";
        // pages takes priority when set. In pages mode the page's stored URL goes through
        // AppConfig.buildAvatarUrl, while URL mode uses the string as given.
        if (pages != null) {
            url = AppConfig.buildAvatarUrl(pages.get(position).getUrl());
        } else if (urls != null) {
            url = urls.get(position);
        }

        RequestManager imageLoader = Glide.with(context);
        imageLoader.applyDefaultRequestOptions(AppConfig.emptyOptions);
        imageLoader.load(url).into(image);
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        container.addView(image);
        return image;
    }

    /**
     * Needs pages mode. Example: serial number 3 formats to 第3页.
     */
    public String formatPageTitle(int position) {
        String format = "第%d页";
        return String.format(format, pages.get(position).getSerialNumber());
    }

    public List<WorkItemSelectEntity> getSelectedItems() {
        // Returns the same list passed to the constructor, so changes made through setSelected
        // show up in the caller's list.
        return selectedItems;
    }

    /**
     * Pages mode only: position indexes pages, and the change goes to selectedItems without
     * refreshing any view.
     */
    public void setSelected(int position, boolean selected) {
        if (selected) {
            addSelection(pages.get(position));
        } else {
            removeSelection(pages.get(position));
        }
    }

    public boolean isSelected(int position) {
        return isPageSelected(pages.get(position));
    }

    @Override
    public int getCount() {
        if (pages != null) {
            return pages.size();
        } else if (this.urls != null) {
            return this.urls.size();
        } else {
            return 0;
        }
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

    public final boolean isPageSelected(TemplatePageDTO page) {
        for (WorkItemSelectEntity item : selectedItems) {
            // A page with a null template book id never matches, so it is never reported as
            // selected.
            if (null != page.getTemplateBookId() &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only URL mode removes anything. In pages mode urls is null, and an index at or past the end
     * is ignored.
     */
    public void removeUrl(int currentItem) {
        if (urls != null && currentItem < urls.size()) {
            int oldSize = urls.size();
            urls.remove(currentItem);
            // Sets refreshCount to the old size, so every shown page is rebuilt against the shortened list.
            refreshCount = oldSize;
            // Calls the superclass directly because the override would reset refreshCount to the
            // new, smaller size.
            super.notifyDataSetChanged();
        }
    }

    public final void addSelection(TemplatePageDTO page) {
        boolean loaded = false;
        // Scans every entry with the same match rule as isPageSelected, so a page already in the
        // list is not added twice.
        for (WorkItemSelectEntity item : selectedItems) {
            if (null != page.getTemplateBookId() &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                loaded = true;
            }
        }
        if (!loaded) {
            WorkItemSelectEntity entity = new WorkItemSelectEntity(
                    workId,
                    workName,
                    page.getSerialNumber(),
                    "",
                    page.getUrl(), page.getId(), 0L, false, false, true, false);
            selectedItems.add(entity);
        }
    }

    public final void removeSelection(TemplatePageDTO page) {
        for (WorkItemSelectEntity item : selectedItems) {
            if (  (null != page.getTemplateBookId()) &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue() ) {
                selectedItems.remove(item);
                // Stops right after the removal, since continuing the for-each after changing the
                // list would make its iterator throw ConcurrentModificationException. Only the
                // first matching entry is removed.
                break;
            }
        }
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
