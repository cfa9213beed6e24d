/*
 * A horizontally scrolling strip of numbered question buttons, all held in one inner LinearLayout.
 * updateData or updateDataTemplate rebuilds the buttons from a question list and records the
 * selection; when an item is selected, it also posts a delayed message to the handler. A tap goes
 * through setSelectIndex, which swaps the disabled button and scrolls, and then reports the index
 * to ClickCallback. textViewList and selectIndex are shared state, and list positions, view tags
 * and selectIndex all use the same index.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;

import com.blankj.utilcode.util.SizeUtils;
import app.ui.widget.IndicatorScrollHandler;

import java.util.ArrayList;
import java.util.List;

public class IndicatorLinearLayout extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, created in init; every button is added to it, and it is
     * emptied on each data update.
     */
    public LinearLayout linearLayout;
    /**
     * Buttons in display order; position i holds the button tagged i, so selectIndex can index
     * this list directly.
     */
    public List<TextView> textViewList = new ArrayList<>();
    public ClickCallback clickCallBack;
    /**
     * Index of the selected button, or -1 for none; setSelectIndex needs it to be -1 or a valid
     * position in textViewList.
     */
    public int selectIndex;

    // Scrolls to the selected item shortly after the data is set
    public Handler handler = new IndicatorScrollHandler(this);

    public IndicatorLinearLayout(Context context) {
        super(context);
        init();
    }

    public IndicatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors so that the inner row exists before any data update adds
     * buttons to it.
     */
    private void init() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(linearLayout);
    }

    /**
     * 滚动到中间
     */
    public final void toScrollCenter(final int position) {
        // Each position adds SizeUtils.dp2px(46) and the result is pulled back by SizeUtils.dp2px(16). At position 0
        // the x is negative, which HorizontalScrollView clamps to 0.
        scrollTo(SizeUtils.dp2px(46.0F) * position - SizeUtils.dp2px(16.0F), 0);

    }

    public void setClickCallBack(ClickCallback clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Selection is shown by disabling a button, so the selector color and background resources
     * draw its disabled state. Passing the current index returns early without scrolling. The new
     * index must be within textViewList, or get throws.
     */
    public void setSelectIndex(int selectIndex) {
        if (this.selectIndex == selectIndex) {
            return;
        }
        // -1 means nothing was selected, so there is no old button to re-enable.
        if (this.selectIndex != -1) {
            textViewList.get(this.selectIndex).setEnabled(true);
        }
        textViewList.get(selectIndex).setEnabled(false);
        LinearLayout linearLayout = (LinearLayout) textViewList.get(selectIndex).getParent();
        linearLayout.setEnabled(false);
        this.selectIndex = selectIndex;
        // This scrolls at once, unlike updateData, which posts a delayed handler message instead.
        toScrollCenter(this.selectIndex);
    }

    /**
     * Rebuilds the strip from scratch: old buttons and references are dropped, then one button is
     * created per list entry, labeled with that entry's serial number. For a list of 3 with
     * selectIndex 1, buttons 0 and 2 stay enabled and button 1 is disabled. An empty list leaves
     * the strip empty and keeps selectIndex as passed.
     */
    public void updateData(List<V2WorkQuestion> v2WorkQuestionList, int selectIndex) {
        textViewList.clear();
        linearLayout.removeAllViews();
        this.selectIndex = selectIndex;
        for (int i = 0; i < v2WorkQuestionList.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(v2WorkQuestionList.get(i).getSerialNumber() + "");
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14f);
            textView.setTextColor(getResources().getColorStateList(R.color.selector_indicator_text));
            textView.setBackground(getResources().getDrawable(R.drawable.selector_indicator_ground));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(33.0F), SizeUtils.dp2px(40.0F));
            layoutParams.setMarginStart(SizeUtils.dp2px(16.0F));
            // Only the last button gets an end margin, so both ends of the strip have the same
            // SizeUtils.dp2px(16) gap.
            if (i == v2WorkQuestionList.size() - 1) {
                layoutParams.setMarginEnd(SizeUtils.dp2px(16.0F));
            }
            if (i == selectIndex) {
                textView.setEnabled(false);
            }
            // The tag carries the position so the shared click listener can tell which button
            // fired; it is read back by parsing its toString.
            textView.setTag(i);
            textView.setOnClickListener(v -> {
                // With no callback set, taps change neither the selection nor the scroll position.
                if (clickCallBack != null) {
                    int index = Integer.valueOf(v.getTag().toString());
                    setSelectIndex(index);
                    clickCallBack.onIndexClick(index);
                }
            });
            linearLayout.addView(textView, layoutParams);
            textViewList.add(textView);
        }
        // The message is sent 500 ms later and is skipped when nothing is selected.
        if (this.selectIndex != -1) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Same construction as updateData, but reads serial numbers from tutorial questions; changes
     * to button layout or click handling must be made in both methods.
     */
    public void updateDataTemplate(List<V2WorkTutorialQuestion> workTutorialQuestionList, int selectIndex) {
        textViewList.clear();
        linearLayout.removeAllViews();
        this.selectIndex = selectIndex;
        for (int i = 0; i < workTutorialQuestionList.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(workTutorialQuestionList.get(i).getSerialNumber() + "");
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14f);
            textView.setTextColor(getResources().getColorStateList(R.color.selector_indicator_text));
            textView.setBackground(getResources().getDrawable(R.drawable.selector_indicator_ground));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(33.0F), SizeUtils.dp2px(40.0F));
            layoutParams.setMarginStart(SizeUtils.dp2px(16.0F));
            if (i == workTutorialQuestionList.size() - 1) {
                layoutParams.setMarginEnd(SizeUtils.dp2px(16.0F));
            }
            if (i == selectIndex) {
                textView.setEnabled(false);
            }
            textView.setTag(i);
            textView.setOnClickListener(v -> {
                if (clickCallBack != null) {
                    int index = Integer.valueOf(v.getTag().toString());
                    setSelectIndex(index);
                    clickCallBack.onIndexClick(index);
                }
            });
            linearLayout.addView(textView, layoutParams);
            textViewList.add(textView);
        }
        if (this.selectIndex != -1) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    public interface ClickCallback {
        void onIndexClick(int index);
    }
}
