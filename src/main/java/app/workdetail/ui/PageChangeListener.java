package app.workdetail.ui;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

/**
 * Pager listener of the student-answer and end-correct screens: stores the selected page as the
 * screen's current page and moves the WorkImageIndicator, which does not follow the pager itself.
 * Exactly one of the two screens is set.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WorkStudentAnswerActivity answerActivity;
    public final WorkDetailEndCorrectActivity endCorrectActivity;

    public PageChangeListener(WorkStudentAnswerActivity activity) {
        this.answerActivity = activity;
        this.endCorrectActivity = null;
    }

    public PageChangeListener(WorkDetailEndCorrectActivity activity) {
        this.answerActivity = null;
        this.endCorrectActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (answerActivity != null) {
            answerActivity.currentPage = position;
            answerActivity.indicator.onPageSelected(position);
        } else {
            endCorrectActivity.indicator.onPageSelected(WorkDetailEndCorrectActivity.setCurrentPage(endCorrectActivity, position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
