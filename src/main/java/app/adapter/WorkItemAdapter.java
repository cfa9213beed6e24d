/*
 * Feeds a grid RecyclerView with a flat list of WorkItemSelectEntity rows in which title rows and
 * page rows are mixed. getItemViewType maps isTitle rows to type 1 and the rest to type 0,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder relies on the same isTitle
 * test to cast the holder back. When attached, the adapter installs WorkGridSpanSizeLookup, which
 * calls isTitleAt so title rows fill a whole grid row. Taps on non-custom titles and on every page
 * row go to the ItemClickListener when one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.model.WorkItemSelectEntity;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.List;

public class WorkItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position, WorkItemSelectEntity entity);

        void onBookClick(WorkItemSelectEntity entity);
    }

    private Context context;
    private List<WorkItemSelectEntity> items;
    private ItemClickListener listener;

    public WorkItemAdapter(Context context, List<WorkItemSelectEntity> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Static entry point used by WorkGridSpanSizeLookup to reach the private isTitlePosition
     * check.
     */
    public static boolean isTitleAt(WorkItemAdapter adapter, int position) {
        return adapter.isTitlePosition(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkItemSelectEntity data = items.get(position);
        if (isTitlePosition(position)) {
            // The cast holds because getItemViewType used the same isTitle test, so this position
            // got a TitleViewHolder.
            TitleViewHolder vh = (TitleViewHolder) holder;
            // Custom titles show plain black text and clear the click listener, since a recycled
            // holder may still carry one from a book title; book titles are blue, wrapped in 《》
            // and report onBookClick.
            if (data.isCustom()) {
                vh.title.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                vh.dot.setBackgroundResource(R.drawable.point_black);
                vh.title.setText(data.getBookName());
                vh.mainLayout.setOnClickListener(null);
            } else {
                vh.title.setTextColor(ContextCompat.getColor(context, R.color.blue));
                vh.dot.setBackgroundResource(R.drawable.point_light_blue);
                vh.title.setText("《" + data.getBookName() + "》");
                vh.mainLayout.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBookClick(data);
                    }
                });
            }
            return;
        }
        ItemViewHolder vh = (ItemViewHolder) holder;
        // Custom pages have no page number and show the error icon only when flagged as a
        // violation; book pages hide the icon and show the serial number, e.g. 12 becomes 第12页.
        if (data.isCustom()) {
            vh.pageNumber.setVisibility(View.GONE);
            vh.errorIcon.setVisibility(data.isViolation() ? View.VISIBLE : View.GONE);
        } else {
            vh.errorIcon.setVisibility(View.GONE);
            vh.pageNumber.setVisibility(View.VISIBLE);
            vh.pageNumber.setText(String.format("第%d页", data.getSerialNumber()));
        }
        String avatarUrl;
        // Uploaded pages load from the server url passed through AppConfig.buildAvatarUrl; pages
        // not yet uploaded load from their local file path.
        if (data.isUpLoaded()) {
            avatarUrl = data.getUrl();
            avatarUrl = AppConfig.buildAvatarUrl(avatarUrl);
        } else {
            avatarUrl = data.getFilePath();
        }
        RequestManager requestManager = Glide.with(context);
        requestManager.applyDefaultRequestOptions(AppConfig.emptyOptions);
        requestManager.load(avatarUrl).into(vh.pageImage);
        // The listener gets the position captured at bind time together with the entity bound to
        // it.
        vh.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position, data);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isTitle()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the title value returned by getItemViewType; any other type gets the page
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_work_item_title, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast requires a GridLayoutManager on the RecyclerView before this adapter is
        // attached; another manager throws ClassCastException, and a missing one fails with
        // NullPointerException on the next line.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new WorkGridSpanSizeLookup(this, layoutManager));
    }

    private boolean isTitlePosition(int position) {
        return items.get(position).isTitle();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView pageImage, errorIcon;
        public TextView pageNumber;
        public View itemView;

        public ItemViewHolder(View view) {
            super(view);

            this.itemView = view;
            this.pageImage = (ImageView) view.findViewById(R.id.ivPage);
            this.pageNumber = (TextView) view.findViewById(R.id.tvPage);
            this.errorIcon = (ImageView) view.findViewById(R.id.ivError);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView dot;
        public TextView title;
        public LinearLayout mainLayout;

        public TitleViewHolder(View view) {
            super(view);

            this.dot = (TextView) view.findViewById(R.id.tvDot);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.mainLayout = (LinearLayout) view.findViewById(R.id.llMain);
        }
    }
}
