package com.teltator.teacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.teacher.R;

/**
 * One entry of a popup menu, inflated from the item layout the menu names (an icon ivIcon, where
 * the layout has one, and a title tvTitle).
 */
public class PopMenuItemView extends FrameLayout {

    public ImageView ivIcon;
    public TextView tvTitle;

    public PopMenuItemView(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    public void setTitleAndBg(String title, int bgResId) {
        tvTitle.setText(title);
        setBackgroundResource(bgResId);
    }

    /**
     * A null icon hides the icon view.
     */
    public void setIconTitleAndBg(Integer iconResId, Integer titleResId, int bgResId) {
        if (ivIcon != null) {
            if (iconResId != null) {
                ivIcon.setImageResource(iconResId);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
        tvTitle.setText(titleResId);
        setBackgroundResource(bgResId);
    }
}
