/*
 * Shows class names as rows in a scrolling, focusable PopupWindow laid across the window at the
 * anchor's height, and reports the tapped row. setItems, called directly or by the second
 * constructor, supplies parallel id and name lists; show rebuilds every row from them on each
 * call, so lists changed between calls take effect at the next show. The dismiss listener set in
 * the constructor is what hides the mask on every kind of close.
 */
package app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the classes by name over the anchor and reports the one picked with its position and id.
 * The mask view is shown while the list is open and hidden again when it closes.
 */
public class ClassPopupWindow {

    public interface OnClassSelectListener {
        void onClassSelected(int position, Long classId);
    }

    public final Activity activity;
    public final View mask;
    public final OnClassSelectListener listener;
    public final LinearLayout container;
    public final PopupWindow popupWindow;
    public List<Long> ids = new ArrayList<>();
    public List<String> names = new ArrayList<>();

    public ClassPopupWindow(Activity activity, View mask, OnClassSelectListener listener) {
        this.activity = activity;
        this.mask = mask;
        this.listener = listener;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(container);
        // Being focusable lets the popup take touch and key focus, so Back and outside touches
        // close it.
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // Android versions; being transparent, it leaves the white list as the only visible part.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, whether from a row tap, an outside touch or Back.
        popupWindow.setOnDismissListener(() -> {
            if (this.mask != null) {
                this.mask.setVisibility(View.GONE);
            }
        });
    }

    public ClassPopupWindow(Activity activity, View mask, List<Long> ids, List<String> names, OnClassSelectListener listener) {
        this(activity, mask, listener);
        setItems(ids, names);
    }

    /**
     * ids and names are read in step: entry i shows names.get(i) and reports ids.get(i).
     */
    public void setItems(List<Long> ids, List<String> names) {
        // Null lists become empty ones; show then builds no rows but still opens the popup and the
        // mask.
        this.ids = ids != null ? ids : new ArrayList<>();
        this.names = names != null ? names : new ArrayList<>();
    }

    /**
     * Rebuilds the rows so the entry at selectedIndex is marked, then opens at the anchor's top.
     */
    public void show(View anchor, int selectedIndex) {
        container.removeAllViews();
        // 14 dp converted to pixels with the screen density, e.g. 42 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        // Rows stop at the shorter list: with 5 ids and 4 names only 4 rows appear and the fifth
        // id is never reported.
        for (int i = 0; i < ids.size() && i < names.size(); i++) {
            // Copied into a final local so each click lambda keeps its own row index.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(names.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(padding, padding, padding, padding);
            // A selectedIndex outside the row range, such as -1, marks no row.
            item.setTextColor(i == selectedIndex ? Color.parseColor("#2D87FA") : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                // Dismissing first runs the dismiss listener, which hides the mask before the
                // listener is told of the pick.
                popupWindow.dismiss();
                if (listener != null) {
                    // ids is read when the row is tapped, not when it was built, so a setItems
                    // call in between changes the reported id.
                    listener.onClassSelected(position, ids.get(position));
                }
            });
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // x is 0 with TOP|START gravity, so the full-width list starts at the anchor's top edge;
        // location[1] is the anchor's y in window coordinates, e.g. 300 puts the list's top at 300
        // px.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, location[1]);
    }
}
