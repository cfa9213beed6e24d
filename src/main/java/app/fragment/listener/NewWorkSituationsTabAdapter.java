/*
 * Builds the class tabs for the work-situations fragment and reads the fragment's class list on
 * every call, so the count and titles follow the list at that moment. A tap is ignored if it is a
 * fast repeat or lands on the tab already selected. Otherwise it records the index, takes the
 * class id from that list entry and moves the view pager to the same index.
 */
package app.fragment.listener;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.view.TextSizeColorTransitionPagerTitleView;

import com.blankj.utilcode.util.SizeUtils;
import app.core.AppConfig;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NewWorkSituationsTabAdapter extends CommonNavigatorAdapter {

    public final NewWorkSituationsFragment fragment;

    public NewWorkSituationsTabAdapter(NewWorkSituationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is read from the fragment's list each time it is asked for, not stored here.
        return NewWorkSituationsFragment.getClassList(this.fragment).size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setXOffset(SizeUtils.dp2px(4f));
        indicator.setLineHeight(SizeUtils.dp2px(1f));
        indicator.setColors(fragment.getResources().getColor(R.color.tab_text_selected));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TextSizeColorTransitionPagerTitleView title = new TextSizeColorTransitionPagerTitleView(context);
        title.setNormalColor(fragment.getResources().getColor(R.color.tab_text_normal));
        title.setSelectedColor(fragment.getResources().getColor(R.color.tab_text_selected));
        // The title is the name of the class at this index in the fragment's current list.
        title.setText(NewWorkSituationsFragment.getClassList(this.fragment).get(index).getName());
        title.setNormalTextSize(16f);
        title.setSelectTextSize(18f);
        title.setOnClickListener(
                view -> {
                    // Rapid taps are gated by AppConfig.isFastClick here, since this listener has
                    // no debouncing base class.
                    if (AppConfig.isFastClick()) {
                        return;
                    }

                    // Tapping the current tab returns early, so the pager is not moved and the
                    // class id is not written again.
                    if (NewWorkSituationsFragment.getSelectedIndex(fragment) == index) return;

                    NewWorkSituationsFragment.setSelectedIndex(fragment, index);

                    NewWorkSituationsFragment fragment1 = fragment;
                    // The id comes from the entry at the new index. For example, a tap on tab 2
                    // stores the id of list entry 2.
                    NewWorkSituationsFragment.setSelectedClassId(fragment1, NewWorkSituationsFragment.getClassList(fragment1)
                            .get(NewWorkSituationsFragment.getSelectedIndex(fragment)).getId());

                    // Tab indexes and pager pages share the same numbering, so page N has to show
                    // class N.
                    fragment.llViewPager.setCurrentItem(NewWorkSituationsFragment.getSelectedIndex(fragment));
                }
        );
        return title;
    }
}
