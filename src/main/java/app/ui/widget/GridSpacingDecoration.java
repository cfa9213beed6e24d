package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Puts the same space around every item of a list or grid. The map holds the four offsets in
 * pixels under "top_decoration", "bottom_decoration", "left_decoration" and "right_decoration";
 * a missing key leaves that side at 0.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Map<String, Integer> offsets;

    public GridSpacingDecoration(Map<String, Integer> offsets) {
        this.offsets = offsets;
    }

    public final int offset(String key) {
        Integer value = offsets == null ? null : offsets.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset("left_decoration"), offset("top_decoration"), offset("right_decoration"), offset("bottom_decoration"));
    }
}
