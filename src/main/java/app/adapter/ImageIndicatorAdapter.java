package app.adapter;

import com.teltator.teacher.R;

import e.d.a.a.a.f_2;
import e.d.a.a.a.h_2;

public class ImageIndicatorAdapter extends f_2<Object, h_2> {

    private int selectedPosition;

    public ImageIndicatorAdapter() {
        super(R.layout.item_image_indicator);
    }

    @Override
    public void a(h_2 helper, Object item) {
        // Exactly one row shows tvSelect: the row whose layout position equals selectedPosition.
        // Every other row shows tvUnSelect.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.a(R.id.tvSelect, true);
            helper.a(R.id.tvUnSelect, false);
        } else {
            helper.a(R.id.tvSelect, false);
            helper.a(R.id.tvUnSelect, true);
        }
    }

    /**
     * Only stores the value. Rows that are already bound keep their state until they are bound
     * again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
