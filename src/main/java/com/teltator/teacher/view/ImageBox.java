/*
 * Keeps the image list inside ImageAdapter and rebuilds every child view whenever it changes.
 * refresh removes all children, then builds rows of COLUMNS equally weighted cells: one per image
 * in list order, then the add cell, with blank views padding the last row. It then posts a
 * runnable given the vertical padding and cell size. Each cell's listener objects are built with
 * the adapter and a position fixed at build time.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.widget.ImageBoxActionClickListener;
import app.ui.widget.ImageBoxActionLongClickListener;
import app.ui.widget.ImageBoxHeightRunnable;
import app.ui.widget.ImageBoxItemClickListener;
import app.ui.widget.ImageBoxItemLongClickListener;
import app.ui.widget.ImageBoxSecondaryClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images, four to a row, each with a remove mark, followed by an add cell. Taps
 * on an image, its remove mark and the add cell go to the OnImageClickListener.
 */
public class ImageBox extends LinearLayout {

    /**
     * position is the item's index in the adapter's list when the cells were last built.
     */
    public interface OnImageClickListener {
        void onImageClick(int position, String url, String path, int type, ImageView imageView, String tag);

        void onImageLongClick(int position, String url, String path, int type, ImageView imageView, String tag);

        /** The remove mark of an image was tapped. */
        void onSecondaryClick(int position, String url, String path, int type, String tag);

        /** The add cell was tapped. */
        void onActionClick();

        void onActionLongClick();
    }

    /**
     * Only path is used for display here; url, type and tag are carried along to be handed back.
     */
    public static class ImageEntity {
        public String url;
        public String path;
        public int type;
        public String tag;

        public ImageEntity(String url, String path, int type, String tag) {
            this.url = url;
            this.path = path;
            this.type = type;
            this.tag = tag;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class ImageViewHolder {
        public final FrameLayout itemView;
        public final ImageView imageView;
        public final TextView deleteView;

        public ImageViewHolder(Context context) {
            itemView = new FrameLayout(context);
            imageView = new ImageView(context);
            // Crops the image to fill its square cell instead of letterboxing it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            deleteView = new TextView(context);
            deleteView.setText("×");
            // END | TOP pins the remove mark to the top corner, above the image.
            itemView.addView(deleteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }

        public static ImageView getImageView(ImageViewHolder holder) {
            return holder.imageView;
        }
    }

    /**
     * Holds the images and the listener, and builds one cell per image plus the add cell.
     */
    public static class ImageAdapter {
        /**
         * Final, so it is only ever changed in place; addImage also calls refresh, but a direct
         * edit shows only after refresh is called.
         */
        public final List<ImageEntity> items = new ArrayList<>();
        /**
         * Null until setOnImageClickListener. Cells are given this adapter, not the listener
         * itself.
         */
        public OnImageClickListener listener;

        public static OnImageClickListener getListener(ImageAdapter adapter) {
            return adapter.listener;
        }

        public static List<ImageEntity> getItems(ImageAdapter adapter) {
            return adapter.items;
        }

        /**
         * Builds a fresh holder on every call; no views are reused between refreshes.
         */
        public View createItemView(Context context, int position) {
            ImageViewHolder holder = new ImageViewHolder(context);
            ImageEntity item = items.get(position);
            // A null or empty path leaves the cell blank; url is not loaded here.
            if (!TextUtils.isEmpty(item.getPath())) {
                holder.imageView.setImageURI(Uri.fromFile(new File(item.getPath())));
            }
            holder.imageView.setOnClickListener(new ImageBoxItemClickListener(this, position, holder));
            holder.imageView.setOnLongClickListener(new ImageBoxItemLongClickListener(this, position, holder));
            holder.deleteView.setOnClickListener(new ImageBoxSecondaryClickListener(this, position));
            return holder.itemView;
        }

        public View createActionView(Context context) {
            TextView action = new TextView(context);
            action.setText("+");
            action.setGravity(Gravity.CENTER);
            action.setOnClickListener(new ImageBoxActionClickListener(this));
            action.setOnLongClickListener(new ImageBoxActionLongClickListener(this));
            return action;
        }
    }

    public static final int COLUMNS = 4;

    public final ImageAdapter adapter = new ImageAdapter();
    public final int cellSize;

    public ImageBox(Context context) {
        this(context, null);
    }

    public ImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 80dp, for example 160 pixels at density 2; used as each row's height.
        cellSize = (int) (80 * getResources().getDisplayMetrics().density);
        // Runs during construction so an empty box already shows the add cell.
        refresh();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        adapter.listener = listener;
    }

    /**
     * Appended in display order; duplicates are not checked.
     */
    public void addImage(String url, String path, int type, String tag) {
        adapter.items.add(new ImageEntity(url, path, type, tag));
        refresh();
    }

    /**
     * Lays the cells out again in rows of COLUMNS, the add cell last, and keeps room for at least
     * two rows.
     */
    public void refresh() {
        removeAllViews();
        LinearLayout row = null;
        // The extra slot is the add cell.
        int count = adapter.items.size() + 1;
        for (int i = 0; i < count; i++) {
            // Starts a row at every multiple of COLUMNS. With 5 images, count is 6, so rows start
            // at 0 and 4 and the second row holds the fifth image and the add cell.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            }
            View cell = i < adapter.items.size() ? adapter.createItemView(getContext(), i) : adapter.createActionView(getContext());
            // Width 0 with weight 1 splits each row evenly among its cells.
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Fills the rest of the last row with blank weighted views so its cells keep the same
        // width. With count 6 this adds two blanks; when count is a multiple of 4 the loop does
        // not run. row is never null here, since count is at least 1.
        for (int i = count % COLUMNS; i != 0 && i < COLUMNS; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Posted, so the runnable runs later on the UI thread, not during this call.
        post(new ImageBoxHeightRunnable(this, getPaddingTop() + getPaddingBottom(), cellSize));
    }
}
