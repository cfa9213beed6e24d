/*
 * Drives a row of indicator items whose data is ignored: convert toggles the tvSelect and
 * tvUnSelect views in opposite ways depending on whether the row's layout position equals
 * selectedPosition, which starts at 0. setSelectedPosition only stores the index, so rows change
 * only on their next bind.
 */
package app.adapter;

import com.teltator.teacher.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageIndicatorAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private int selectedPosition;

    public ImageIndicatorAdapter() {
        super(R.layout.item_image_indicator);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setGone(R.id.tvSelect, true);
            helper.setGone(R.id.tvUnSelect, false);
        } else {
            helper.setGone(R.id.tvSelect, false);
            helper.setGone(R.id.tvUnSelect, true);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
