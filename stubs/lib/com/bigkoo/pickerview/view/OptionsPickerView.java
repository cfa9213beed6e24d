// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view
// .OptionsPickerView): a dialog at the bottom of the screen with up to three linked WheelViews
// (the second wheel lists the options under the first one's choice, the third under the
// second's), a cancel and a confirm button; confirm hands the chosen indexes to the builder's
// listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import picker.wheel.res.PickerDimen;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        android.content.Context context = options.context;
        Resources res = context.getResources();
        // The picker always shows in a Dialog here, whereas the library by default adds its view
        // over the activity's decor view and uses a dialog only when the builder asks for one.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(0xFFf5f5f5);
        int padding = dimen(res, PickerDimen.pickerview_topbar_padding, 20);
        topBar.setPadding(padding, 0, padding, 0);
        TextView cancel = button(res, "取消", options.cancelColor);
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        topBar.addView(cancel, cancelLp);
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(res, PickerDimen.pickerview_topbar_title_textsize, 18));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(title, titleLp);
        final TextView submit = button(res, "确定", options.submitColor);
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        topBar.addView(submit, submitLp);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dimen(res, PickerDimen.pickerview_topbar_height, 44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wv1 = wheel(context, wheels);
        wv2 = wheel(context, wheels);
        wv3 = wheel(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Turning the first wheel puts the second and third wheels back at index 0, whereas the
        // library by default keeps their current indexes, clamped to the new lists.
        wv1.setOnItemSelectedListener(index -> {
            if (items2 != null) {
                setWheel(wv2, items2.get(index), 0);
                if (items3 != null) {
                    setWheel(wv3, items3.get(index).get(0), 0);
                }
            }
        });
        wv2.setOnItemSelectedListener(index -> {
            if (items3 != null) {
                setWheel(wv3, items3.get(wv1.getCurrentItem()).get(index), 0);
            }
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(),
                        items2 == null ? 0 : wv2.getCurrentItem(),
                        items3 == null ? 0 : wv3.getCurrentItem(), submit);
            }
            dialog.dismiss();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dimen(Resources res, int id, int defaultDp) {
        try {
            return res.getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            return (int) (defaultDp * res.getDisplayMetrics().density);
        }
    }

    private TextView button(Resources res, String text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(res, PickerDimen.pickerview_topbar_btn_textsize, 17));
        return button;
    }

    private WheelView wheel(android.content.Context context, LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setDividerColor(options.dividerColor);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setVisibility(View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static <E> void setWheel(WheelView wheel, List<E> items, int selected) {
        wheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(selected);
        wheel.setVisibility(View.VISIBLE);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheel(wv1, items1, 0);
        wv2.setVisibility(View.GONE);
        wv3.setVisibility(View.GONE);
        if (items2 != null && !items1.isEmpty()) {
            setWheel(wv2, items2.get(0), 0);
            if (items3 != null && !items2.get(0).isEmpty()) {
                setWheel(wv3, items3.get(0).get(0), 0);
            }
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // A selection made before setPicker is dropped here, and setPicker always starts every
        // wheel at 0, whereas the library stores the selection and applies it once the items are
        // set.
        if (items1 == null) {
            return;
        }
        setWheel(wv1, items1, option1);
        if (items2 != null && option1 >= 0 && option1 < items2.size()) {
            setWheel(wv2, items2.get(option1), option2);
            if (items3 != null && option2 >= 0 && option2 < items3.get(option1).size()) {
                setWheel(wv3, items3.get(option1).get(option2), option3);
            }
        }
    }

    public void show() {
        dialog.show();
    }
}
