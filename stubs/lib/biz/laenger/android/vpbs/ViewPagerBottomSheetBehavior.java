// Stand-in for ViewPagerBottomSheet's ViewPagerBottomSheetBehavior (biz.laenger.android.vpbs, an
// AAR with AndroidX dependencies): a CoordinatorLayout behavior that holds its child at the bottom
// of the parent, fully shown (expanded), showing only the peek height (collapsed) or hidden below
// the parent; setState moves it there and tells the callback the slide offset and the new state.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private V child;
    private int parentHeight;
    private BottomSheetCallback callback;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, this stub fixes the peek height at 64 dp and reads no layout
        // attributes. With the no-argument constructor the peek height stays 0.
        peekHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.child = child;
        parentHeight = parent.getHeight();
        int top = topFor(state);
        child.layout(child.getLeft(), top, child.getLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return true;
    }

    private int topFor(int state) {
        int expanded = Math.max(0, parentHeight - (child == null ? 0 : child.getMeasuredHeight()));
        switch (state) {
            case STATE_EXPANDED:
                return expanded;
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return Math.max(expanded, parentHeight - peekHeight);
        }
    }

    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        if (child != null && state == STATE_COLLAPSED) {
            child.requestLayout();
        }
    }

    public final int getState() {
        return state;
    }

    /**
     * Unlike the library, which slides the sheet by animation and reports settling first, this
     * stub moves the sheet at once and reports only the final state.
     */
    public final void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        if (child == null) {
            return;
        }
        int top = topFor(newState);
        child.offsetTopAndBottom(top - child.getTop());
        if (callback != null) {
            int collapsed = topFor(STATE_COLLAPSED);
            int expanded = topFor(STATE_EXPANDED);
            float slideOffset = top > collapsed
                    ? (float) (collapsed - top) / Math.max(1, parentHeight - collapsed)
                    : (float) (collapsed - top) / Math.max(1, collapsed - expanded);
            callback.onSlide(child, slideOffset);
            callback.onStateChanged(child, newState);
        }
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    /** Lays the sheet out again, e.g. after its ViewPager shows another page. */
    public void invalidateScrollingChild() {
        if (child != null) {
            child.requestLayout();
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
