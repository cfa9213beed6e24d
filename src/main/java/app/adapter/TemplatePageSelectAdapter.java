/*
 * Shows the pages of one template book as thumbnails and lets the user toggle pages into a
 * selection list shared with the caller. A page counts as selected when an entry in selectedItems
 * has its book id and serial number. addSelection, isSelected, removeSelection and
 * getMaxSelectedSerialNumber all use that match. baseCount is added to the selection size, so the
 * 20-item cap also covers items counted outside this list. setBookId and setBookName must be
 * called before entries are added or thumbnails tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.core.AppConfig;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class TemplatePageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // book
    public Long bookId;
    public String bookName;
    // base
    public Integer baseCount = 0;
    // context
    public Context context;
    // selected items
    public List<WorkItemSelectEntity> selectedItems;
    // pages
    public List<TemplatePageDTO> pages;
    // action listener
    public PageActionListener listener;

    public TemplatePageSelectAdapter(Context context, Integer baseCount,
                                     List<WorkItemSelectEntity> selectedItems,
                                     List<TemplatePageDTO> pages, PageActionListener listener) {
        this.context = context;
        this.baseCount = baseCount;
        this.selectedItems = selectedItems;
        this.pages = pages;
        this.listener = listener;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public int getItemCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final TemplatePageDTO templatePageDTO = pages.get(position);
        final String imageUrl = templatePageDTO.getUrl();
        PageViewHolder holder = (PageViewHolder)viewHolder;

        // resize
        ViewGroup.LayoutParams layoutParams = holder.pageImage.getLayoutParams();
        // Height follows the layout width at a 165:233 ratio with integer division, e.g. width 330
        // gives 330 * 233 / 165 = 466.
        layoutParams.height = layoutParams.width * 233 / 165;
        holder.pageImage.setLayoutParams(layoutParams);

        final String compressImageUrl = AppConfig.buildImageUrl(imageUrl, 400, 400);
        RequestManager requestBuilder = com.bumptech.glide.Glide.with(context);
        requestBuilder.applyDefaultRequestOptions(AppConfig.emptyOptions);
        requestBuilder.load(compressImageUrl).into(holder.pageImage);
        String pageTitle = String.format("第%d页", templatePageDTO.getSerialNumber());
        holder.pageLabel.setText(pageTitle);
        // The view's selected state, not its visibility, marks a chosen page. It is reset from
        // isSelected on every bind because holders are recycled.
        holder.selectedView.setVisibility(View.VISIBLE);
        if (isSelected(templatePageDTO)) {
            holder.selectedView.setSelected(true);
        } else {
            holder.selectedView.setSelected(false);
        }

        // click
        holder.chooseLayout.setOnClickListener((view) -> {
            // The wanted state is the opposite of what the view shows now. The view's own selected
            // flag is not changed here; it is updated when the row is bound again.
            boolean select = !holder.selectedView.isSelected();
            int curCount = 0;
            if (select) {
                int count = selectedItems.size();
                curCount = count;
                // The cap is checked against the count before adding. With baseCount 5 and 15
                // selected the sum is 20, so the limit callback fires and nothing is added. With
                // 14 selected the sum is 19, so the page is added and 20 is reported.
                if (baseCount + count >= 20) {
                    if (listener != null) {
                        listener.onSelectLimitReached(view, position, select, baseCount + count);
                    }
                } else {
                    addSelection(templatePageDTO);
                    curCount = selectedItems.size();
                }
            } else {
                removeSelection(templatePageDTO);
                curCount = selectedItems.size();
            }

            // Called in every case, including after a cap hit, where select is still true but the
            // count has not changed.
            if (listener != null) {
                listener.onSelectionChanged(view, position, select, baseCount + curCount);
            }
        });

        holder.pageImage.setOnClickListener((view) -> {
            if (listener != null) {
                // bookId is unboxed here, so it must be set before a thumbnail is tapped.
                listener.onPageClick(view, position, selectedItems, pages, bookId.longValue(), bookName);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_book_select, parent, false);
        return new PageViewHolder(view);
    }

    // selection
    public final void addSelection(TemplatePageDTO page) {
        boolean existed = false;
        for (WorkItemSelectEntity item : selectedItems) {
            // Pages with no templateBookId never match. New entries carry the adapter's bookId, so
            // they match only when it equals the page's templateBookId.
            if (page.getTemplateBookId() != null &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                existed = true;
            }
        }

        // An existing match means no duplicate entry is added.
        if (!existed) {
            WorkItemSelectEntity item = new WorkItemSelectEntity(bookId, bookName,
                    page.getSerialNumber(), "", page.getUrl(), page.getId(),0L,
                    false, false, true, false);
            selectedItems.add(item); // add selection
        }
    }

    public final boolean isSelected(TemplatePageDTO page) {
        boolean selected = false;
        for (WorkItemSelectEntity item : selectedItems) {
            if (page.getTemplateBookId() != null &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                selected = true;
                break;
            }
        }

        return selected;
    }

    public final void removeSelection(TemplatePageDTO page) {
        for (WorkItemSelectEntity item : selectedItems) {
            if (page.getTemplateBookId() != null &&
                    item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                    item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                // Stops right after removing, because continuing the for-each over the list just
                // changed could throw ConcurrentModificationException.
                selectedItems.remove(item);
                break;
            }
        }
    }

    public int getMaxSelectedSerialNumber() {
        // Returns the highest serial number among selected entries that match a page of this
        // adapter, or -1 if none match. For example, pages 1 to 5 with entries for serials 2 and 4
        // of this book give 4; entries for other books are ignored.
        int max = -1;
        for (TemplatePageDTO page : pages) {
            for (WorkItemSelectEntity item : selectedItems) {
                if (page.getTemplateBookId() != null &&
                        item.getBookId().longValue() == page.getTemplateBookId().longValue() &&
                        item.getSerialNumber().intValue() == page.getSerialNumber().intValue()) {
                    if (max < item.getSerialNumber()) {
                        max = item.getSerialNumber();
                    }
                    break;
                }
            }
        }

        return max;
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public ImageView pageImage;
        public TextView pageLabel;
        public TextView selectedView;
        public RelativeLayout chooseLayout;

        public PageViewHolder(View itemView) {
            super(itemView);

            pageImage = itemView.findViewById(R.id.ivPage);
            pageLabel = itemView.findViewById(R.id.tvPage);
            selectedView = itemView.findViewById(R.id.tvSelected);
            chooseLayout = itemView.findViewById(R.id.rlChoose);
        }
    }

    // listener
    public interface PageActionListener {
        void onSelectionChanged(View view, int position, boolean selected, int count);
        void onSelectLimitReached(View view, int position, boolean selected, int count);
        void onPageClick(View view, int position, List<WorkItemSelectEntity> items, List<TemplatePageDTO> pageDTOList, long templateBookId, String templateBookTitle);
    }
}
