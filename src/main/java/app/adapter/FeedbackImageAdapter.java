/*
 * Shows a grid of up to five attached images, followed by an add tile while there is still room.
 * getItemCount and getItemViewType together decide the layout: positions below the image count are
 * image tiles, and the position equal to it is the add tile. Image tiles show the file, a delete
 * button and a status indicator chosen from the entry's type. All taps are forwarded to
 * FeedbackImageListener. Both tile kinds share one layout and differ only in binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;

import app.workfile.model.FileEntry;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.FeedbackImageViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder ignores them because both
     * kinds use the same layout.
     */
    public final int TYPE_ADD = 1;
    public final int TYPE_IMAGE = 2;

    public Context context;
    public List<FileEntry> images;
    public FeedbackImageListener listener;
    /**
     * Cap on tiles shown; once this many images exist the add tile disappears.
     */
    public final int maxCount = 5;
    public boolean whiteTheme;


    /**
     * Leaves whiteTheme false, so the default add icon is used.
     */
    public FeedbackImageAdapter(Context context, List<FileEntry> images) {
        this.context = context;
        this.images = images;
    }

    public FeedbackImageAdapter(Context context, List<FileEntry> images, boolean whiteTheme) {
        this.context = context;
        this.images = images;
        this.whiteTheme = whiteTheme;
    }

    public void setListener(FeedbackImageListener listener) {
        this.listener = listener;
    }

    @Override
    public FeedbackImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedbackImageViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            FileEntry image = images.get(position);
            //设置图片
            Glide.with(context)
                    .load(image.getLocation())
                    .into(holder.photoView);
            //显示删除按钮
            holder.deleteButton.setVisibility(View.VISIBLE);
            //点击图片回调
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            // Both callbacks report the position captured at bind time; the listener field is read
            // at click time, so setListener may be called after binding.
            holder.deleteButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            });
            //显示文件状态
            switch (image.getType()) {
                // Type 0 hides both indicators, 1 shows the spinner, and 2 shows the transferred
                // icon; any other value changes neither view.
                case 0: {
                    //这个不显示
                    holder.transferredIcon.setVisibility(View.GONE);
                    holder.spinView.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    //这个显示spin
                    holder.transferredIcon.setVisibility(View.GONE);
                    holder.spinView.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    //这个显示transferredIcon
                    holder.transferredIcon.setVisibility(View.VISIBLE);
                    holder.spinView.setVisibility(View.GONE);
                }
                default: {
                    break;
                }
            }
        } else {
            // INVISIBLE keeps the button's space in the layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.photoView.setImageResource(
                    whiteTheme ? R.mipmap.icon_image_add_white : R.mipmap.icon_add);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        }
    }

    /**
     * Counts images only, not the add tile; with four images this returns 4 while getItemCount
     * returns 5.
     */
    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemCount() {
        // Examples: a null list gives 1 (only the add tile), 3 images give 4, and 5 or more images
        // give 5, so images past the fifth are not shown.
        int ret = 1;
        if (images == null) {
            ret = 1;
        } else if (images != null && images.size() < maxCount) {
            ret = images.size() + 1;
        } else if (images != null && images.size() >= maxCount) {
            ret = maxCount;
        }
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        int ret = TYPE_ADD;
        // Only the position just past the last image is the add tile; with 5 images no position
        // reaches 5, so no add tile appears.
        if (images == null || position == images.size()) {
            ret = TYPE_ADD;
        } else {
            ret = TYPE_IMAGE;
        }
        return ret;
    }

    public interface FeedbackImageListener {
        void onAddClick();
        void onItemClick(View view, int position);
        void onDeleteClick(int position);
    }

    class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView transferredIcon;
        public RelativeLayout spinView;
        public ImageView deleteButton;

        public FeedbackImageViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.photo);
            transferredIcon = view.findViewById(R.id.ivTansferred);
            spinView = view.findViewById(R.id.rlSpinView);
            deleteButton = view.findViewById(R.id.ivDelete);
        }
    }
}
