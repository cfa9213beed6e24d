/*
 * Forwards a thumbnail tap to the current PositionListener of its ImageAdapter, if one is set. The
 * position comes from the view holder at tap time, so it reflects where the row sits then.
 */
package app.feedback;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ImageItemClickListener implements View.OnClickListener {

    private final ImageAdapter imageAdapter;
    private final BaseViewHolder viewHolder;

    public ImageItemClickListener(ImageAdapter imageAdapter, BaseViewHolder viewHolder) {
        this.imageAdapter = imageAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (imageAdapter.getListener() != null) {
            imageAdapter.getListener().onPositionClick(viewHolder.getAdapterPosition());
        }
    }
}
