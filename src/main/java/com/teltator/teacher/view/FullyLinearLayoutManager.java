/*
 * LinearLayoutManager that sizes the RecyclerView from its items instead of from the space it is
 * offered. onMeasure passes each adapter position to measureItem, which gets the item's view from
 * the recycler, measures it, writes the size with margins into the shared measuredSize array and
 * recycles the view. onMeasure then sums those sizes along the orientation and takes the first
 * item's size across it.
 */
package com.teltator.teacher.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按全部子项的尺寸测量自身的 LinearLayoutManager
 **/
public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Output of measureItem: [0] width and [1] height with margins, overwritten for each item.
     */
    public int[] measuredSize = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(
                    i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                    i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            // Orientation 0 is HORIZONTAL: widths add up and the height is the first item's.
            // Otherwise heights add up and the width is the first item's. For example, vertical
            // items 40, 60 and 50 high give a height of 150.
            if (getOrientation() == 0) {
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                height += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }

        }
        // An EXACTLY spec keeps its given size. AT_MOST and UNSPECIFIED both take the content
        // size, even past an AT_MOST limit.
        setMeasuredDimension(
                widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    public final void measureItem(RecyclerView.Recycler recycler,
                             int position, int widthSpec, int heightSpec, int[] measuredSize) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec =
                        ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec =
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(),
                                p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the view back so the recycler can reuse it in layout.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // After an exception, measuredSize keeps the previous item's values, and onMeasure
            // adds those again.
            e.printStackTrace();
        } catch (Throwable e) {
            throw e;
        }
    }

    protected FullyLinearLayoutManager() {
        // LinearLayoutManager's single-context constructor sets vertical, non-reversed layout.
        super(null);
    }
}
