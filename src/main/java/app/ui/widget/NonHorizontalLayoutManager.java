/*
 * LinearLayoutManager that keeps a reference to indicator and reports that it cannot scroll
 * horizontally. RecyclerView therefore does not scroll along the horizontal axis from touch or
 * fling, even when the orientation passed in is horizontal.
 */
package app.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltator.teacher.view.WorkImageIndicator;

public class NonHorizontalLayoutManager extends LinearLayoutManager {

    public final WorkImageIndicator indicator;

    public NonHorizontalLayoutManager(WorkImageIndicator indicator, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.indicator = indicator;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
