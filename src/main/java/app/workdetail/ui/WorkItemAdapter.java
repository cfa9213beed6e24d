/*
 * Shows a grid of book title rows and page thumbnails from one list of WorkItemSelectEntity, where
 * each entity's isTitle flag sets its kind. getItemViewType maps titles to 1 and pages to 0, and
 * onCreateViewHolder inflates the matching layout. onAttachedToRecyclerView installs
 * TitleSpanSizeLookup so title rows fill a whole grid row. onBindViewHolder styles each row by
 * whether its entity is custom and forwards taps to the optional WorkItemClickListener.
 */
package app.workdetail.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;

import com.teltator.teacher.R;
import com.teltator.teacher.model.WorkItemSelectEntity;

import java.util.List;

public class WorkItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list is read by position on every call. It is held by reference, so later
     * changes to it show only after the usual notify calls.
     */
    public List<WorkItemSelectEntity> entities;
    public Context context;
    /**
     * May be null. Each tap handler reads it at click time, so a listener set after binding is
     * still used.
     */
    public WorkItemClickListener clickListener;

    public WorkItemAdapter(Context context, List<WorkItemSelectEntity> items, WorkItemClickListener listener) {
        this.context = context;
        this.entities = items;
        this.clickListener = listener;
    }

    /**
     * onBookClick fires only for non-custom title rows. onPageClick fires for every page row and
     * gets the position from its last bind.
     */
    public interface WorkItemClickListener {
        void onBookClick(WorkItemSelectEntity entity);
        void onPageClick(View view, int position, WorkItemSelectEntity entity);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean isTitle = isTitleAt(position);
        // These values must match onCreateViewHolder, where 1 means title and any other value
        // means page.
        return isTitle ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        // Cast without a check, so the RecyclerView must use a GridLayoutManager or this throws
        // ClassCastException. With no layout manager set, setSpanSizeLookup throws
        // NullPointerException.
        GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
        TitleSpanSizeLookup lookup = new TitleSpanSizeLookup(this, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
    }

    /**
     * Static bridge that TitleSpanSizeLookup.getSpanSize calls for each position.
     */
    public static boolean isTitlePosition(WorkItemAdapter adapter, int position) {
       return adapter.isTitleAt(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside entities.
     */
    public final boolean isTitleAt(int position) {
        WorkItemSelectEntity e = entities.get(position);
        return e.isTitle();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkItemSelectEntity entity = entities.get(position);
        if (isTitleAt(position)) {
            // The cast holds because getItemViewType returned 1 for this position, so
            // onCreateViewHolder built a TitleViewHolder.
            TitleViewHolder tvh = (TitleViewHolder) holder;
            boolean custom = entity.isCustom();
            if (custom) {
                tvh.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                tvh.dotView.setBackgroundResource(R.drawable.point_black);

                tvh.titleView.setText(entity.getBookName());
                // Clears any listener left from an earlier bind of this recycled holder, so a
                // custom title cannot be tapped.
                tvh.mainLayout.setOnClickListener(null);
            } else {
                tvh.titleView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                tvh.dotView.setBackgroundResource(R.drawable.point_light_blue);

                // Non-custom titles wrap the book name in book-title brackets, so a book named X
                // shows as 《X》.
                tvh.titleView.setText("《" + entity.getBookName() + "》");
                tvh.mainLayout.setOnClickListener(view -> {
                    if (this.clickListener != null) {
                        this.clickListener.onBookClick(entity);
                    }
                });
            }

        } else {
            PageViewHolder pvh = (PageViewHolder) holder;
            boolean custom = entity.isCustom();
            // Both branches set both views, so a recycled holder never keeps the other kind's
            // state. Custom pages show the error icon only when isViolation is true.
            if (!custom) {
                pvh.errorIcon.setVisibility(View.GONE);
                pvh.pageNumber.setVisibility(View.VISIBLE);
                // For example, a serial number of 3 formats as 第3页.
                pvh.pageNumber.setText(String.format("第%d页", entity.getSerialNumber()));
            } else {
                pvh.pageNumber.setVisibility(View.GONE);
                pvh.errorIcon.setVisibility(entity.isViolation() ? View.VISIBLE : View.GONE);
            }

            // Uploaded entries load from the URL that AppConfig.buildAvatarUrl builds. Others load
            // their local file path.
            String url = entity.isUpLoaded() ? AppConfig.buildAvatarUrl(entity.getUrl()) : entity.getFilePath();

            ImageView pageImage = pvh.pageImage;
            ViewGroup.LayoutParams layoutParams = pageImage.getLayoutParams();
            // Keeps a 165:233 width-to-height ratio in integer math. For example, width 330 gives
            // 330 * 233 / 165 = 466.
            layoutParams.height = layoutParams.width * 233 / 165;
            pageImage.setLayoutParams(layoutParams);

            // AppConfig.emptyOptions is applied to the RequestManager before load, so it takes
            // effect for this request.
            com.bumptech.glide.RequestManager requestBuilder = com.bumptech.glide.Glide.with(this.context);
            requestBuilder.applyDefaultRequestOptions(AppConfig.emptyOptions);
            requestBuilder.load(url).into(pvh.pageImage);
            // position is captured at bind time, so it is the adapter position from this holder's
            // last bind.
            pvh.itemView.setOnClickListener(view -> {
                if (this.clickListener != null) {
                    this.clickListener.onPageClick(view, position, entity);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View pageView;
        // viewType 1 builds the title holder, and every other value builds a page holder.
        if (viewType == 1) {
            pageView = LayoutInflater.from(context).inflate(R.layout.item_work_item_title, parent, false);
            TitleViewHolder holder = new TitleViewHolder(pageView);
            return holder;
        } else {
            pageView = LayoutInflater.from(context).inflate(R.layout.item_work_content_item, parent, false);
            PageViewHolder holder = new PageViewHolder(pageView);
            return holder;
        }
    }

    /**
     * Holds the dot, the title text and the tappable row layout of a title item.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView dotView;
        public TextView titleView;
        public LinearLayout mainLayout;

        public TitleViewHolder(View view) {
            super(view);
            dotView = view.findViewById(R.id.tvDot);
            titleView = view.findViewById(R.id.tvTitle);
            mainLayout = view.findViewById(R.id.llMain);
        }
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {

        public ImageView pageImage;
        public TextView pageNumber;
        public ImageView errorIcon;
        /**
         * This field hides ViewHolder's own itemView. Both refer to the same root view passed to
         * the constructor.
         */
        public View itemView;

        public PageViewHolder(View view) {
            super(view);
            pageImage = view.findViewById(R.id.ivPage);
            pageNumber = view.findViewById(R.id.tvPage);
            errorIcon = view.findViewById(R.id.ivError);
            itemView = view;
        }
    }

}
