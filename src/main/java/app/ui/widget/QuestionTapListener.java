/*
 * Tap listener for the photo view of a WorkStudentPageView that finds which question area was
 * tapped. It rebuilds the current zoom and pan from pvImg's display rect and lets each
 * QuestionBean recompute its screen path from that state. The first bean containing the tap point
 * is reported to tagLisenter.
 */
package app.ui.widget;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.WorkStudentPageView;

import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.github.chrisbanes.photoview.OnViewTapListener;

public class QuestionTapListener implements OnViewTapListener {

    public final WorkStudentPageView view;

    public QuestionTapListener(WorkStudentPageView view) {
        this.view = view;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (this.view.questionBeanList != null) {
            // The beans hold bitmap pixels; their screen areas follow where the photo is drawn now.
            RectF rect = this.view.pvImg.getDisplayRect();
            // Scale is displayed width over bitmap width, e.g. a 1000-pixel-wide bitmap drawn 500
            // wide gives 0.5; the drawable must be a BitmapDrawable for the cast.
            float scale = rect.width() / ((BitmapDrawable) this.view.pvImg.getDrawable()).getBitmap().getWidth();
            // Dividing the display rect's negated offset by scale gives the bitmap point at the
            // view's top-left: with rect.left -100 and scale 0.5 that is x = 200.
            ImageViewState state = new ImageViewState(scale, new PointF(-rect.left / scale, -rect.top / scale), 0);
            for (QuestionBean bean : this.view.questionBeanList) {
                bean.getPathList(state, 0, 0);
                if (bean.isInTheArea(x, y)) {
                    if (null != this.view.tagLisenter) {
                        this.view.tagLisenter.onTagClicked(bean);
                    }

                    // Stops at the first hit, so overlapping areas resolve to the earliest bean in
                    // the list, even when no listener is set.
                    break;
                }
            }
        }
    }
}
