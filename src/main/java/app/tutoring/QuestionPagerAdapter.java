/*
 * Pager adapter with one TutoringFragment per question of a PageData page; all fragments are
 * created in the constructor and kept in fragments. Item ids come from question ids, so each page
 * is identified by its question. selectItem stops a page's voice animation and then sets whether
 * its play controls are visible.
 */
package app.tutoring;

import androidx.fragment.app.Fragment;

import com.teltator.teacher.basemodule.dto.student.vo.QuestionSignVo;
import com.teltator.teacher.basemodule.dto.v2.V2QuestionSignBase;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲解分页Adapter
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {

    public PageData pageData;

    public List<Fragment> fragments;

    public List<QuestionSignVo> questions;

    public List<V2WorkTutorialQuestion> signs;

    public boolean tutorialOnly;

    public int selectedIndex;

    public QuestionPagerAdapter(FragmentManager fm, PageData pd, int selectedIndex, boolean tutorialOnly) {
        super(fm);
        fragments = new ArrayList<>();
        questions = new ArrayList<>();
        signs = new ArrayList<>();
        this.pageData = pd;
        this.tutorialOnly = tutorialOnly;
        this.selectedIndex = selectedIndex;
        // This shares pd.questions instead of copying it, replacing the empty list created just
        // above, so pd.questions must be non-null.
        signs = pageData.questions;
        createFragments();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public long getItemId(int position) {
        V2QuestionSignBase sign = null;
        // questions is used when it is non-empty, otherwise signs; when both are empty the id is
        // 0. position must be valid for whichever list is used.
        if (questions != null && questions.size() > 0) {
            sign = questions.get(position);
        } else if (signs != null && signs.size() > 0){
            sign = signs.get(position);
        } else {
            return 0;
        }

        return sign.getQuestionId();
    }

    /**
     * The cast relies on createFragments having filled fragments with TutoringFragment instances
     * only.
     */
    public final void setItemSelected(int index, boolean show) {
        ((TutoringFragment)fragments.get(index)).setPlayControlsVisible(show);
    }

    public final void createFragments() {
        for (V2WorkTutorialQuestion sign : signs) {
            String url = pageData.url;
            // Every fragment gets the same page image url plus its own question.
            fragments.add(new TutoringFragment(url, sign, tutorialOnly));
        }
    }

    public final void recycleFragment(int index) {
        TutoringFragment tf = (TutoringFragment) fragments.get(index);
        tf.stopVoiceAnimation();
    }

    public void selectItem(int index, boolean scroll) {
        // -1 means no item is selected, so nothing is reset or shown.
        if (index == -1) {
            return;
        }
        recycleFragment(index);
        setItemSelected(index, scroll);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
