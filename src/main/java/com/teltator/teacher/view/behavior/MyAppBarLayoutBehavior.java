/*
 * Extends the stock app bar behavior with a lock flag. While scrollLocked is true, this behavior
 * refuses every nested scroll, so content scrolling neither collapses nor expands the app bar.
 * When the flag is false, the parent class decides.
 */
package com.teltator.teacher.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * This field is public, so it can also be set without the setter. It is only checked when a
     * nested scroll starts, so changing it mid-gesture does not cancel a scroll that was already
     * accepted.
     */
    public boolean scrollLocked;

    public MyAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollLocked(boolean scrollLocked) {
        this.scrollLocked = scrollLocked;
    }

    @Override
    public boolean onStartNestedScroll(
        CoordinatorLayout parent,
        AppBarLayout child,
        View directTargetChild,
        View target,
        int nestedScrollAxes,
        int type
    ) {
        // Returning false declines the nested scroll for this gesture, so the app bar gets none of
        // its pre-scroll or scroll callbacks.
        if (scrollLocked) {
            return false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

}
