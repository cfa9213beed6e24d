package app.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of a work page in the pager: the page is clipped to a rectangle of its own
 * size with 8dp corners.
 */
public class PageOutlineProvider extends ViewOutlineProvider {
    public final WorkPagerAdapter adapter;

    public PageOutlineProvider(WorkPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = 8 * WorkPagerAdapter.getContext(adapter).getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
