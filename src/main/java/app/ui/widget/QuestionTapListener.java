package app.ui.widget;

import android.view.View;

import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.WorkStudentPageView;

import com.github.chrisbanes.photoview.OnViewTapListener;

public class QuestionTapListener implements OnViewTapListener {

    public final WorkStudentPageView view;

    public QuestionTapListener(WorkStudentPageView view) {
        this.view = view;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Only the first bean whose area holds the tap is reported, so list order settles
        // overlaps. The loop stops even without a listener.
        if (this.view.questionBeanList != null) {
            for (QuestionBean bean : this.view.questionBeanList) {
                if (bean.isInTheArea(x, y)) {
                    if (null != this.view.tagLisenter) {
                        this.view.tagLisenter.onTagClicked(bean);
                    }

                    break;
                }
            }
        }
    }
}
