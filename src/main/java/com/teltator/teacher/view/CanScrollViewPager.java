/*
 * ViewPager whose swiping can be switched off. When setNoScroll sets mNoScroll, both touch
 * interception and touch handling return false, so drags go to the page's children instead of
 * turning pages. The canScroll and dispatchTouchEvent overrides only pass through to the
 * superclass.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CanScrollViewPager extends ViewPager {

    public boolean mNoScroll = false;

    public CanScrollViewPager(Context context) {
        super(context);
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置ViewPager是否可以滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.mNoScroll = noScroll;
    }


    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false means the pager never takes a gesture away from its children while
        // swiping is off.
        if (mNoScroll)
            return false;

        else

            return super.onInterceptTouchEvent(ev);

    }

    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        // Returning false also leaves events that reach the pager itself unconsumed, so a drag
        // cannot move the pages.
        if (mNoScroll)

            return false;

        else

            return super.onTouchEvent(ev);

    }
}
