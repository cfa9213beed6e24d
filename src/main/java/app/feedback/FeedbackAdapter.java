/*
 * Binds each past feedback record to a list row. A row holds the content, the publish time as
 * year-month-day hour-minute, two three-column image grids for the user's images and the reply
 * images, and the reply state. Each grid gets a new ImageAdapter on every bind. That adapter
 * forwards taps, with that grid's own image list, to the optional ImageListener set from outside.
 */
package app.feedback;

import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.HistoryFeedBackVo;

import app.util.AppHelper;
import app.util.DateUtils;
import app.ui.widget.GridSpacingItemDecoration;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<HistoryFeedBackVo, BaseViewHolder> {

    /**
     * This listener is optional; while it is null, image taps in both grids are ignored.
     */
    public ImageListener imageListener;

    public FeedbackAdapter() {
        super(R.layout.item_histroy_feed_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryFeedBackVo item) {
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvTime, DateUtils.formatDate("yyyy-MM-dd HH:mm", item.getPubshTime()));
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        // A recycled row gets its layout manager and animator replaced on each bind.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImage.setItemAnimator(new DefaultItemAnimator());
        // Recycled rows already carry the decoration, so the count check stops a second spacing
        // decoration being added on rebind.
        if (rvImage.getItemDecorationCount() == 0) {
            rvImage.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(mContext, 9.0F), false));
        }
        ImageAdapter imageAdapter = new ImageAdapter();
        // The lambda captures this bind's item, so a tap reports the images of the record now
        // shown in the row.
        imageAdapter.setListener((ImageAdapter.PositionListener) (position) -> {
            if (imageListener != null) {
                imageListener.onImagesClick(position, item.getImages());
            }
        });
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(item.getImages());

        RecyclerView rvReplyImages = helper.getView(R.id.rvReplyImages);
        rvReplyImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvReplyImages.setItemAnimator(new DefaultItemAnimator());
        if (rvReplyImages.getItemDecorationCount() == 0) {
            rvReplyImages.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(mContext, 9.0F), false));
        }
        ImageAdapter replyImagesAdapter = new ImageAdapter();
        rvReplyImages.setAdapter(replyImagesAdapter);
        replyImagesAdapter.setNewData(item.getReplyImages());
        // The listener is set after the data here. Both orders work because ImageItemClickListener
        // looks the listener up only when a tap happens.
        replyImagesAdapter.setListener((ImageAdapter.PositionListener) (position) -> {
            if (imageListener != null) {
                imageListener.onImagesClick(position, item.getReplyImages());
            }
        });

        // Each branch shows exactly one of tvReply and tvNoReply, chosen by whether the record has
        // a reply.
        if (!item.isReply()) {
            helper.setGone(R.id.tvReply, false);
            helper.setGone(R.id.tvNoReply, true);
        } else {
            helper.setGone(R.id.tvNoReply, false);
            helper.setGone(R.id.tvReply, true);
            // A reply with empty content still shows the bare reply label instead of hiding it.
            if (TextUtils.isEmpty(item.getReplyContent())) {
                helper.setText(R.id.tvReply, "客服回复：");
            } else {
                helper.setText(R.id.tvReply, "客服回复：" + item.getReplyContent());
            }
        }
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * This receives the tapped index and the full image list of the grid that was tapped.
     */
    public interface ImageListener {
        void onImagesClick(int position, List<String> images);
    }
}
