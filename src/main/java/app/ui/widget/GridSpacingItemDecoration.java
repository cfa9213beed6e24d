/*
 * Item decoration that spaces a grid of spanCount columns with equal gaps. Each item's left and
 * right insets are computed from its column, so every gap between neighbours adds up to spacing.
 * With reverse set, the outer edges and the first row's top also get spacing, and every item gets
 * a bottom inset. Without it, outer edges stay at zero and only rows after the first get a top
 * inset.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean reverse;

    public int spacing;

    public int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean reverse) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount;
        if (reverse) {
            // Example, spanCount 3 and spacing 30: columns 0, 1, 2 get left 30, 20, 10 and right
            // 10, 20, 30, so each inner gap is 10 + 20 = 30.
            outRect.left =
                    spacing - column * spacing / spanCount;
            outRect.right =
                    (column + 1) * spacing / spanCount;
            if (pos < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without reverse: left 0, 10, 20 and right 20, 10, 0, giving inner gaps
            // of 30 and no outer margin; integer division drops remainders when spacing is not a
            // multiple of spanCount.
            outRect.left =
                    column * spacing / spanCount;
            outRect.right =
                    spacing - (column + 1) * spacing / spanCount;
            if (pos >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
