/*
 * Supplies the title tabs and line indicator for HomeFragment's class tabs, one tab for each entry
 * in titles paired with the same entry of classIds. Clicking a tab makes its class current on the
 * fragment and reloads that class's works.
 */
package app.classmanager;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.view.TextSizeColorTransitionPagerTitleView;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeTabAdapter extends CommonNavigatorAdapter {
    public final HomeFragment fragment;
    /**
     * titles and classIds are paired by index, so classIds needs at least as many entries as
     * titles; a shorter list throws in getTitleView.
     */
    public final List titles;
    public final List classIds;

    public HomeTabAdapter(HomeFragment fragment, List titles, List classIds) {
        this.fragment = fragment;
        this.titles = titles;
        this.classIds = classIds;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setXOffset(SizeUtils.dp2px(4.0F));
        indicator.setLineHeight(SizeUtils.dp2px(1.0F));
        indicator.setColors(fragment.getResources().getColor(R.color.tab_text_selected));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TextSizeColorTransitionPagerTitleView title = new TextSizeColorTransitionPagerTitleView(context);
        title.setNormalColor(fragment.getResources().getColor(R.color.tab_text_normal));
        title.setSelectedColor(fragment.getResources().getColor(R.color.tab_text_selected));
        title.setText((CharSequence) titles.get(index));
        title.setNormalTextSize(16);
        title.setSelectTextSize(18);
        // The class id and index are stored as view tags and read back on click. The id tag is
        // parsed through toString, so it has to print as a whole number or Long.valueOf throws.
        title.setTag(R.id.tab_tag_classId, classIds.get(index));
        title.setTag(R.id.tab_tag_selectIndex, index);
        title.setOnClickListener(v -> {
            Object tag = v.getTag(R.id.tab_tag_classId);
            Long id = Long.valueOf(tag.toString());
            Object index1 = v.getTag(R.id.tab_tag_selectIndex);
            int curIndex = Integer.valueOf(index1.toString());
            // Position and class id are set before loadWorks, so the works response is tagged with
            // the newly chosen class. The indicator is then moved by hand to the clicked index
            // with zero scroll offset.
            HomeFragment.setClassPosition(fragment, curIndex);
            HomeFragment.setClassId(fragment, id);
            fragment.llMagicIndicator.onPageSelected(curIndex);
            fragment.llMagicIndicator.onPageScrolled(curIndex, 0, 0);
            fragment.loadWorks(false);
            HomeFragment.updateEmptyState(fragment);
        });
        return title;
    }
}
