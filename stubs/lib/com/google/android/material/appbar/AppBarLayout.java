// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components): a vertical
// LinearLayout in a CoordinatorLayout whose leading children marked with app:layout_scrollFlags
// "scroll" (0x1; "exitUntilCollapsed", 0x2, keeps a child's minimum height) collapse, the bar
// moving up by up to getTotalScrollRange, while a nested scrolling view scrolls, and expand again;
// offset listeners hear each move.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private static final int SCROLL_FLAG_SCROLL = 0x1;
    private static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    /** How far the bar is moved up: 0 (expanded) down to -getTotalScrollRange() (collapsed). */
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /** The height the leading scroll-flagged children can move up by. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            if (child.getVisibility() != GONE) {
                range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            if ((lp.scrollFlags & SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** Moves the bar to newOffset (kept within the scroll range); returns how far it moved. */
    int setOffset(int newOffset) {
        newOffset = Math.max(-getTotalScrollRange(), Math.min(0, newOffset));
        int moved = newOffset - offset;
        if (moved != 0) {
            offsetTopAndBottom(moved);
            offsetChanged(newOffset);
        }
        return moved;
    }

    private void offsetChanged(int newOffset) {
        offset = newOffset;
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** A child's layout parameters, with its app:layout_scrollFlags. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        int scrollFlags;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    scrollFlags = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Moves the bar with the nested scrolls of the content: up before the content scrolls, down once it is back at its top. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            parent.onLayoutChild(child, layoutDirection);
            int kept = Math.max(-child.getTotalScrollRange(), child.offset);
            child.offsetTopAndBottom(kept);
            if (kept != child.offset) {
                child.offsetChanged(kept);
            }
            return true;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                View directTargetChild, View target, int axes, int type) {
            return (axes & View.SCROLL_AXIS_VERTICAL) != 0 && child.getTotalScrollRange() > 0;
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                int dx, int dy, int[] consumed, int type) {
            if (dy > 0) {
                consumed[1] = -child.setOffset(child.offset - dy);
            }
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (dyUnconsumed < 0) {
                child.setOffset(child.offset - dyUnconsumed);
            }
        }
    }
}
