/*
 * Shows a list of image paths as thumbnails, loaded with Glide from URLs built by
 * AppConfig.buildImageUrl with 400 and 400. Each thumbnail gets an ImageItemClickListener that
 * reports its position to the PositionListener. The listener is fetched at tap time, so one set
 * after binding still receives taps.
 */
package app.feedback;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.R;

import app.core.AppConfig;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private PositionListener positionListener;

    public ImageAdapter() {
        super(R.layout.item_history_feedback_imag);
    }

    public PositionListener getListener() {
        return positionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(AppConfig.buildImageUrl(item, 400, 400)).into((ImageView) helper.getView(R.id.photo));
        helper.getView(R.id.photo).setOnClickListener(new ImageItemClickListener(this, helper));
    }

    public void setListener(PositionListener listener) {
        positionListener = listener;
    }

    public interface PositionListener {
        void onPositionClick(int position);
    }
}
