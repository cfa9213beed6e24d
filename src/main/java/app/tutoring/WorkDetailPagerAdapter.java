/*
 * Pager adapter that turns a WorkDetailVo into one ScaleImageFragment per page, all built once in
 * the constructor. buildPageList goes through the work items in order. Each item contributes its
 * template pages if it has any, otherwise its custom pages, and each page becomes a
 * TutorialQuestionGroup titled with the page url and holding its question signs. createPages then
 * numbers the groups from 0 in that order.
 */
package app.tutoring;

import androidx.fragment.app.Fragment;

import com.teltator.teacher.basemodule.dto.WorkDetailVo;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItem;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItemCustomPage;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.workdetail.ui.TutorialQuestionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Work详情PagerAdapter
 */
public class WorkDetailPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;

    public WorkDetailVo workDetail;

    public List<ScaleImageFragment> pages;

    /**
     * fullScreen  是否全屏展示
     */
    public boolean fullScreen = false;

    /**
     * fullScreen is stored but not passed to the pages built below, and the page list does not
     * change after construction.
     */
    public WorkDetailPagerAdapter(FragmentManager fm, boolean fullScreen, WorkDetailVo workDetail) {
        super(fm);
        this.fragmentManager = fm;
        this.workDetail = workDetail;
        this.fullScreen = fullScreen;
        this.pages = new ArrayList<>();
        createPages();
    }

    /**
     * 处理Work下的所有题目
     * @return  fragment添加题目数据
     */
    public final List<TutorialQuestionGroup> buildPageList() {
        // This local list hides the pages field of fragments inside this method.
        List<TutorialQuestionGroup> pages = new ArrayList<>();
        for (V2WorkTutorialWorkItem item : workDetail.getItems()) {
            // Template pages take priority: an item with both kinds contributes only its template
            // pages, and an item with neither contributes nothing.
            if (item.getTemplatePages() != null && true == !item.getTemplatePages().isEmpty()) {
                for (V2WorkTutorialTemplatePage page : item.getTemplatePages()) {
                    TutorialQuestionGroup p = new TutorialQuestionGroup();
                    p.title = page.getUrl();
                    p.questions = page.getQuestionSigns();
                    pages.add(p);
                }
            } else if (item.getCustomPages() != null && true == !item.getCustomPages().isEmpty()) {
                for (V2WorkTutorialWorkItemCustomPage page : item.getCustomPages()) {
                    TutorialQuestionGroup p = new TutorialQuestionGroup();
                    p.title = page.getUrl();
                    p.questions = page.getQuestionSigns();
                    pages.add(p);
                }
            }
        }
        return pages;
    }

    public final void createPages() {
        int index = 0;
        for (TutorialQuestionGroup group : buildPageList()) {
            // Example: one item with two template pages followed by one with three custom pages
            // gives fragments at indices 0 to 4.
            ScaleImageFragment fragment = new ScaleImageFragment(group, index);
            pages.add(fragment);
            index++;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i);
    }
}
