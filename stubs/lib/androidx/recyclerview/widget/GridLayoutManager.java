// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX recyclerview): a vertical
// list laid out in rows of spanCount equal cells; an item takes as many cells as its
// SpanSizeLookup says, and a row ends when the next item no longer fits.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    /** How many cells of a row each item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
    }
}
