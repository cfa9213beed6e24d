/*
 * Builds the class tabs on the home fragment's indicator from two lists, titles and classIds, that
 * match by index. Each title view stores its class id and index as tags. A tap reads them back,
 * records them on the fragment, moves the indicator, filters the work adapter by class and
 * refreshes the empty state.
 */
package app.fragment.listener;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.view.TextSizeColorTransitionPagerTitleView;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NewHomeTabAdapter extends CommonNavigatorAdapter {

    public final NewHomeFragment fragment;
    public final List titles;
    /**
     * Read with the same index as titles, so it needs at least as many entries as titles.
     */
    public final List classIds;

    public NewHomeTabAdapter(NewHomeFragment fragment, List titles, List classIds) {
        this.fragment = fragment;
        this.titles = titles;
        this.classIds = classIds;
    }

    @Override
    public int getCount() {
        // The tab count comes from titles alone.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setXOffset(SizeUtils.dp2px(4.0F));
        indicator.setLineHeight(SizeUtils.dp2px(1.0F));
        indicator.setColors(this.fragment.getResources().getColor(R.color.tab_text_selected));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TextSizeColorTransitionPagerTitleView title = new TextSizeColorTransitionPagerTitleView(context);
        title.setNormalColor(this.fragment.getResources().getColor(R.color.tab_text_normal));
        title.setSelectedColor(this.fragment.getResources().getColor(R.color.tab_text_selected));
        title.setText((CharSequence) titles.get(index));
        title.setNormalTextSize(16);
        title.setSelectTextSize(18);

        // The tags carry the id and the index into the click handler. The id is parsed back from
        // its toString form, so a tag of 42 becomes the Long 42.
        title.setTag(R.id.tab_tag_classId, classIds.get(index));
        title.setTag(R.id.tab_tag_selectIndex, index);
        title.setOnClickListener(view -> {

            Long classId = Long.valueOf(view.getTag(R.id.tab_tag_classId).toString());
            int selectIndex = Integer.valueOf(view.getTag(R.id.tab_tag_selectIndex).toString());
            // The index and the class id are stored on the fragment before the indicator moves and
            // the list is filtered, so later reads see the new tab.
            NewHomeFragment.setSelectedIndex(this.fragment, selectIndex);
            NewHomeFragment.setClassId(this.fragment, classId);
            // Calling onPageSelected and then onPageScrolled with offset 0 moves the indicator
            // line straight to the tapped tab without a pager swipe.
            this.fragment.llMagicIndicator.onPageSelected(selectIndex);
            this.fragment.llMagicIndicator.onPageScrolled(selectIndex, 0, 0);
            // Filters the shown works to the tapped class and then updates the empty state for the
            // filtered result.
            NewHomeFragment.getWorkAdapter(this.fragment).filterByClass(classId);

            NewHomeFragment.updateEmptyStateFor(this.fragment);
        });
        return title;
    }

}
