/*
 * Pager tab title that, on top of the inherited color transition, switches between two text sizes
 * and fake-bold styling as its tab is selected or deselected. Both sizes must be given through the
 * setters before the first selection change, because the fields start at 0 and are applied as they
 * are.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TextSizeColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float mNormalTextSize;
    public float mSelectTextSize;

    public TextSizeColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        // Sizes are applied in dip units, so callers pass dp values, not pixels; the deselected
        // size pairs with normal weight and the selected size with fake bold.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,mNormalTextSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,mSelectTextSize);
    }

    public void setNormalTextSize(float normalTextSize) {
        this.mNormalTextSize = normalTextSize;
    }

    public void setSelectTextSize(float selectTextSize) {
        this.mSelectTextSize = selectTextSize;
    }
}
