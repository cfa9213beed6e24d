// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX recyclerview): lays a
// RecyclerView's items out one after another, top to bottom (VERTICAL) or left to right
// (HORIZONTAL), or from the end when reverseLayout is set; the list scrolls along that direction.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Items in one line across the scrolling direction: 1 here, the span count in a grid. */
    int spanCount() {
        return 1;
    }

    /** The spans an item takes in its line. */
    int spanSize(int position) {
        return 1;
    }

    @Override
    void layoutChildren(int acrossSpec, boolean place) {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        boolean acrossKnown = MeasureSpec.getMode(acrossSpec) != MeasureSpec.UNSPECIFIED;
        int acrossSize = MeasureSpec.getSize(acrossSpec);
        int spans = spanCount();
        int count = rv.getChildCount();
        int along = 0;
        int maxAcross = 0;
        int first = 0;
        // This stub measures and places every child, on screen or not, whereas the library lays
        // out only the items needed to fill the visible area.
        while (first < count) {
            // One line: the items whose spans fit in it.
            int used = 0;
            int end = first;
            while (end < count) {
                // Here a span size larger than the span count is cut down to it, whereas the
                // library's GridLayoutManager throws IllegalArgumentException for such an item.
                int size = Math.min(spans, spanSize(end));
                if (used + size > spans && end > first) {
                    break;
                }
                used += size;
                end++;
            }
            int lineSize = 0;
            int spanStart = 0;
            for (int i = first; i < end; i++) {
                View child = rv.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                rv.updateDecorInsets(child);
                Rect in = lp.decorInsets;
                int size = Math.min(spans, spanSize(i));
                int cellStart = acrossKnown ? (int) ((long) acrossSize * spanStart / spans) : 0;
                int cellEnd = acrossKnown ? (int) ((long) acrossSize * (spanStart + size) / spans) : 0;
                spanStart += size;
                int left = in.left + lp.leftMargin;
                int top = in.top + lp.topMargin;
                int horizontal = left + in.right + lp.rightMargin;
                int verticalInsets = top + in.bottom + lp.bottomMargin;
                int cellSpec = acrossKnown ? MeasureSpec.makeMeasureSpec(cellEnd - cellStart, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (vertical) {
                    child.measure(ViewGroup.getChildMeasureSpec(cellSpec, horizontal, lp.width),
                            ViewGroup.getChildMeasureSpec(freeSpec, verticalInsets, lp.height));
                    lineSize = Math.max(lineSize, child.getMeasuredHeight() + verticalInsets);
                    maxAcross = Math.max(maxAcross, cellStart + child.getMeasuredWidth() + horizontal);
                    if (place) {
                        int x = rv.getPaddingLeft() + cellStart + left;
                        int y = rv.getPaddingTop() + along + top;
                        child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                    }
                } else {
                    child.measure(ViewGroup.getChildMeasureSpec(freeSpec, horizontal, lp.width),
                            ViewGroup.getChildMeasureSpec(cellSpec, verticalInsets, lp.height));
                    lineSize = Math.max(lineSize, child.getMeasuredWidth() + horizontal);
                    maxAcross = Math.max(maxAcross, cellStart + child.getMeasuredHeight() + verticalInsets);
                    if (place) {
                        int x = rv.getPaddingLeft() + along + left;
                        int y = rv.getPaddingTop() + cellStart + top;
                        child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                    }
                }
            }
            along += lineSize;
            first = end;
        }
        // The mirror spans only the content length, so a short reversed list stays at the top (or
        // left) of the view here, whereas the library anchors reversed items to the far end, so
        // they gather at the bottom (or right).
        if (place && reverseLayout) {
            // Mirrored along the scrolling direction, so the first item ends up last.
            for (int i = 0; i < count; i++) {
                View child = rv.getChildAt(i);
                if (vertical) {
                    int top = rv.getPaddingTop() + along - (child.getBottom() - rv.getPaddingTop());
                    child.layout(child.getLeft(), top, child.getRight(), top + child.getHeight());
                } else {
                    int left = rv.getPaddingLeft() + along - (child.getRight() - rv.getPaddingLeft());
                    child.layout(left, child.getTop(), left + child.getWidth(), child.getBottom());
                }
            }
        }
        rv.setContentSize(vertical ? maxAcross : along, vertical ? along : maxAcross);
    }
}
