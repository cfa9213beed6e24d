/*
 * Reacts to a tap on a question in the student answer pager. It records the tapped QuestionBean
 * and its index on WorkStudentAnswerActivity. It then shows firstPopup for a collected question,
 * or secondPopup otherwise, next to the question.
 */
package app.workdetail.ui;

import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.WorkStudentDetailView;
import com.teltator.teacher.work_detail.WorkStudentAnswerActivity;

import app.adapter.WorkStudentDetailPagerAdapter;

public class QuestionPopupListener implements WorkStudentDetailPagerAdapter.OnQuestionClickListener {
    public final WorkStudentAnswerActivity activity;

    public QuestionPopupListener(WorkStudentAnswerActivity activity) {
        this.activity = activity;
    }

    // QuestionBean选中回调
    @Override
    public void onQuestionClick(WorkStudentDetailView view, QuestionBean bean, int position) {
        activity.currentQuestion = bean;
        WorkStudentAnswerActivity.setSelectedIndex(activity, position);
        int[] location = new int[2];
        // The question's sX and sY are relative to the view, so the view's on-screen origin is
        // added to place the popup on screen.
        view.getLocationOnScreen(location);
        // 在题目右上角弹出菜单
        if (bean.isCollection) {
            // Example: sX 100, sWidth 300, screen x 40 and secondPopup width 200 give x = 400 + 40
            // - 200 - 20 = 220; sY 50 and screen y 300 give y = 50 + 300 + 20 = 370.
            activity.firstPopup.showAtLocation(view, 0, ((int) (bean.sX + bean.sWidth)) + location[0] - activity.secondPopup.getWidth() - 20, ((int) bean.sY) + location[1] + 20);
        } else {
            activity.secondPopup.showAtLocation(view, 0, ((int) (bean.sX + bean.sWidth)) + location[0] - activity.secondPopup.getWidth() - 20, ((int) bean.sY) + location[1] + 20);
        }
    }
}
