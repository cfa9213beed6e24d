package app.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teltator.teacher.R;
import com.teltator.teacher.model.GradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker over a list of grades. The layout it is given holds a ListView lvItems and the
 * TextViews tvCancel and tvConfirm. A tapped row is reported at once as the selection; confirm
 * reports the change and closes, cancel only closes. The mask view is shown while the picker is
 * open.
 */
public class SelectionPopup {

    public interface SelectionListener {
        void onGradeChanged();

        void onGradeSelected(int position);
    }

    public final Activity activity;
    public final View mask;
    /**
     * The caller's list itself, so rows loaded after construction are shown on the next showAt.
     */
    public final List<?> items;
    public final PopupWindow popupWindow;
    public final ListView listView;
    public SelectionListener listener;

    public SelectionPopup(Activity activity, View mask, List<GradeBean> grades, int layoutId, SelectionListener listener) {
        this(activity, mask, (List<?>) grades, layoutId);
        this.listener = listener;
    }

    /**
     * The filters of the all-books screen: a dropdown under its header whose row 0 is 全部 and row
     * i the item i - 1. A tapped row is reported at once and closes it; every close is reported.
     */
    public interface Listener {
        void onDismiss();

        void onSelected(int index);
    }

    public Listener dropdownListener;

    public SelectionPopup(Activity activity, View mask, List<GradeBean> grades, int layoutId, Listener listener) {
        this(activity, mask, (List<?>) grades, layoutId);
        this.dropdownListener = listener;
    }

    public void onDropdownSelected(int index) {
        dropdownListener.onSelected(index);
    }

    public void onDropdownDismissed() {
        dropdownListener.onDismiss();
    }

    /** Rebuilds the dropdown rows from the list: 全部 first, then every item. */
    public void refresh() {
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (Object item : items) {
            names.add(nameOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
    }

    /**
     * Opens the dropdown under anchor with row index (0 for 全部) checked. It has no cancel or
     * confirm: a tap picks a row and closes it.
     */
    public void show(View anchor, int index) {
        View content = popupWindow.getContentView();
        content.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        content.findViewById(R.id.tvConfirm).setVisibility(View.GONE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            onDropdownSelected(position);
        });
        popupWindow.setOnDismissListener(() -> {
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }
            onDropdownDismissed();
        });
        if (index >= 0 && index < listView.getCount()) {
            listView.setItemChecked(index, true);
        }
        popupWindow.showAsDropDown(anchor);
    }

    protected SelectionPopup(Activity activity, View mask, List<?> items, int layoutId) {
        this.activity = activity;
        this.mask = mask;
        this.items = items;
        View content = LayoutInflater.from(activity).inflate(layoutId, null);
        listView = content.findViewById(R.id.lvItems);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> onSelected(position));
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (this.mask != null) {
                this.mask.setVisibility(View.GONE);
            }
        });
        content.findViewById(R.id.tvCancel).setOnClickListener(v -> popupWindow.dismiss());
        content.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            popupWindow.dismiss();
            // With nothing loaded there is no row to confirm.
            if (!this.items.isEmpty()) {
                onConfirmed();
            }
        });
    }

    public String nameOf(Object item) {
        return ((GradeBean) item).getName();
    }

    public void onSelected(int position) {
        listener.onGradeSelected(position);
    }

    public void onConfirmed() {
        listener.onGradeChanged();
    }

    public void show() {
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the rows from the list, checks the row at selectedIndex and opens at the bottom of
     * the anchor's window.
     */
    public void showAt(View anchor, int selectedIndex) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(nameOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (selectedIndex >= 0 && selectedIndex < names.size()) {
            listView.setItemChecked(selectedIndex, true);
            listView.setSelection(selectedIndex);
        }
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
