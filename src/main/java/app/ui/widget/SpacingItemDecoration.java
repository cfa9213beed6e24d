/*
 * Item decoration that applies two sets of spacing: padding values on the outer edges of the list
 * and inner values between neighbouring items. getItemOffsets picks one of four placement methods
 * from the layout manager type, its orientation and, for grids, whether spanCount is 1. Staggered
 * grid layouts get no offsets. Position is the adapter position and itemCount the adapter's total,
 * so an adapter must be set.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int paddingLeft;

    public int paddingRight;

    public int paddingTop;

    public int paddingBottom;

    public int innerLeft;

    public int innerRight;

    public int innerTop;

    public int innerBottom;

    public SpacingItemDecoration(
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int innerLeft,
            int innerTop,
            int innerRight,
            int innerBottom
    ) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;

        this.innerLeft = innerLeft;
        this.innerTop = innerTop;
        this.innerRight = innerRight;
        this.innerBottom = innerBottom;
    }

    /**
     * Horizontal single-row placement: top and bottom always take padding. The first item gets
     * paddingLeft and the last paddingRight, and neighbouring items are separated by innerRight
     * plus innerLeft.
     */
    public final void setLinearOffsets(Rect outRect, int pos, int itemCount) {
        if (pos == 0) {
            // A single item is both first and last, so it gets padding on all four sides.
            if (itemCount != 1)
                outRect.set(paddingLeft, paddingTop, innerRight, paddingBottom);
            else
                outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else if (pos == (itemCount - 1)) {
            outRect.set(innerLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            outRect.set(innerLeft, paddingTop, innerRight, paddingBottom);
        }
    }

    public final void setGridOffsets(Rect outRect, int pos, int itemCount, int spanCount) {
        // rowCount is itemCount divided by spanCount rounded up, e.g. 7 items in 3 spans give 3;
        // row is pos / spanCount.
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int row = pos / spanCount;
        // column is (pos + 1) % spanCount, so 1 marks the first item of each group of spanCount
        // and 0 the last; with spanCount 3, positions 0, 1, 2 give 1, 2, 0.
        int column = (pos + 1) % spanCount;
        if (column == 1) {
            // Example with 7 items and spanCount 3: pos 0 gets paddingLeft, paddingTop, innerRight
            // and 0 bottom, while pos 6, in the final row, gets innerLeft, paddingTop,
            // paddingRight and 0.
            outRect.set((row == 0 ? paddingLeft : innerLeft), paddingTop, (row == (rowCount - 1) ? paddingRight : innerRight), 0);
        } else if (column == 0) {
            outRect.set(row == 0 ? paddingLeft : innerLeft, innerTop, (row == (rowCount - 1) ? paddingRight : innerRight), paddingBottom);
        } else {
            outRect.set(row == 0 ? paddingLeft : innerLeft, innerTop, (row == (rowCount - 1) ? paddingRight : innerRight), paddingBottom);
        }
    }

    /**
     * Vertical single-column placement: left and right always take inner values. The first item
     * takes paddingTop, the last takes paddingBottom, and middle items take innerTop and
     * innerBottom.
     */
    public final void setLinearVerticalOffsets(Rect outRect, int pos, int itemCount) {
        if (pos == 0) {
            outRect.set(innerLeft, paddingTop, innerRight, paddingBottom);
        } else if (pos == (itemCount - 1)) {
            outRect.set(innerLeft, innerTop, innerRight, paddingBottom);
        } else {
            outRect.set(innerLeft, innerTop, innerRight, innerBottom);
        }
    }

    public final void setGridVerticalOffsets(Rect outRect, int pos, int itemCount, int spanCount) {
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int row = pos / spanCount;
        int column = (pos + 1) % spanCount;
        if (column == 1) {
            // First item of a group gets paddingLeft and the last paddingRight; with 7 items and
            // spanCount 3, pos 6 starts the last row and gets paddingLeft, innerTop, innerRight,
            // paddingBottom.
            outRect.set(paddingLeft, row == 0 ? paddingTop : innerTop, innerRight, (row == (rowCount - 1) ? paddingBottom : innerBottom));
        } else if (column == 0) {
            outRect.set(innerLeft, row == 0 ? paddingTop : innerTop, paddingRight, (row == (rowCount - 1) ? paddingBottom : innerBottom));
        } else {
            outRect.set(innerLeft, row == 0 ? paddingTop : innerTop, innerRight, (row == (rowCount - 1) ? paddingBottom : innerBottom));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect to zero, so layouts that match no branch below end with no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);

        // 当前位置
        int position = parent.getChildAdapterPosition(view);

        // 适配器总元素数目
        int itemCount = parent.getAdapter().getItemCount();

        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            // 列数
            int spanCount = gridLayoutManager.getSpanCount();

            // 处理竖向、横向间格
            if (RecyclerView.VERTICAL == gridLayoutManager.getOrientation()) {
                // A one-span grid is laid out like a list, so the linear placement is used
                // instead.
                if (spanCount != 1) {
                    setGridVerticalOffsets(outRect, position, itemCount, spanCount);
                } else {
                    setLinearVerticalOffsets(outRect, position, itemCount);
                }
            } else if (gridLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                if (spanCount != 1) {
                    setGridOffsets(outRect, position, itemCount, spanCount);
                } else {
                    setLinearOffsets(outRect, position, itemCount);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // 处理竖向、横向间格
            if (RecyclerView.VERTICAL == linearLayoutManager.getOrientation()) {
                setLinearVerticalOffsets(outRect, position, itemCount);
            } else if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                setLinearOffsets(outRect, position, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 瀑布流布局不设置间隔
        }
    }
}
