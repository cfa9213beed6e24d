/*
 * Builds the class tabs above the work report. titles and classIds are parallel lists read by the
 * same index.
 */
package app.classmanager;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.home.WorkReportFragment;
import com.teltator.teacher.view.TextSizeColorTransitionPagerTitleView;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 报告 Top Tab适配器
 */
public class ReportTabAdapter extends CommonNavigatorAdapter {

    public final WorkReportFragment workReportFragment;

    public final List titles,classIds;

    public ReportTabAdapter(WorkReportFragment workReportFragment, List titles, List classIds){
        super();
        this.workReportFragment = workReportFragment;
        this.titles = titles;
        this.classIds = classIds;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A 1dp line sized to the title text, offset 4dp, in the selected tab colour.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setXOffset(SizeUtils.dp2px(4));
        indicator.setLineHeight(SizeUtils.dp2px(1));
        indicator.setColors(workReportFragment.getResources().getColor(R.color.tab_text_selected));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Titles fade between the normal and selected colours and grow from 16 to 18 when
        // selected.
        TextSizeColorTransitionPagerTitleView colorTransitionPagerTitleView = new TextSizeColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(workReportFragment.getResources().getColor(R.color.tab_text_normal));
        colorTransitionPagerTitleView.setSelectedColor(workReportFragment.getResources().getColor(R.color.tab_text_selected));
        colorTransitionPagerTitleView.setText((CharSequence) titles.get(index));
        colorTransitionPagerTitleView.setNormalTextSize(16);
        colorTransitionPagerTitleView.setSelectTextSize(18);
        // The class id and index are stored as tags on the view, so the click lambda reads them
        // from the clicked view. The id's string form has to parse as a long.
        colorTransitionPagerTitleView.setTag(R.id.tab_tag_classId,classIds.get(index));
        colorTransitionPagerTitleView.setTag(R.id.tab_tag_selectIndex,index);
        colorTransitionPagerTitleView.setOnClickListener(v -> {
            Long classId = Long.valueOf(v.getTag(R.id.tab_tag_classId).toString());
            int selectIndex = Integer.valueOf(v.getTag(R.id.tab_tag_selectIndex).toString());
            // The fragment's selected index and class id are stored first. The indicator is then
            // snapped to the tab, because onPageScrolled with zero offset places it with no
            // ViewPager driving it. reloadReport runs last, after the new class id is stored.
            WorkReportFragment.setSelectedIndex(workReportFragment,selectIndex);
            WorkReportFragment.setClassId(workReportFragment,classId);
            workReportFragment.llMagicIndicator.onPageSelected(selectIndex);
            workReportFragment.llMagicIndicator.onPageScrolled(selectIndex, 0, 0);
            WorkReportFragment.reloadReport(workReportFragment);
        });
        return colorTransitionPagerTitleView;
    }

}
