/*
 * Glide target for one answer page image: it paints the student's strokes onto the loaded bitmap
 * through StudentAnswerFragment, then either shows the whole page or stacks the sign regions cut
 * from it into one column. It reaches the fragment's PhotoView and sign list through static
 * accessors, so the fragment's views must already be set up by initViews before a load starts. A
 * failed load shows a fixed error image, and a cleared load shows the placeholder.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HandwritingTarget extends CustomTarget<Drawable> {

    public final StudentAnswerFragment fragment;
    /**
     * Null means there is nothing to draw; StudentAnswerFragment turns an empty stroke array into
     * null before building this target.
     */
    public final String[] strokes;

    public HandwritingTarget(StudentAnswerFragment fragment, String[] strokes) {
        super();
        this.fragment = fragment;
        this.strokes = strokes;
    }

    // image could not be loaded
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The error image replaces the loading image the fragment set in initData.
        StudentAnswerFragment.imageViewOf(fragment).setImageResource(R.mipmap.load_fail);
    }

    // image is ready: draw the handwriting on it and cut out the signed areas
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The strokes are drawn into this bitmap itself, so both the full-page view and any crops
        // cut from it already include the handwriting.
        Bitmap resourceImageBitmap = ((BitmapDrawable) resource).getBitmap();
        //绘制笔迹
        if (strokes != null) {
            Canvas canvas = new Canvas(resourceImageBitmap);
            StudentAnswerFragment.callDrawHandwriting(fragment, canvas, strokes);
            canvas.save();
            canvas.restore();
        }

        // With no sign regions, the whole annotated page is shown.
        if (StudentAnswerFragment.signsOf(fragment) == null || StudentAnswerFragment.signsOf(fragment).isEmpty()) {
            StudentAnswerFragment.imageViewOf(fragment).setImageBitmap(resourceImageBitmap);
        } else {
            //合并
            int height = 0;
            int width = 0;
            for (V2TeacherWorkQuestionDetail.QuestionSignsBean signsBean : StudentAnswerFragment.signsOf(fragment)) {
                if (width < signsBean.getWidth()) {
                    width = signsBean.getWidth();
                }
                height += signsBean.getHeight();
            }
            // RGB_565 has no alpha channel, and the white fill below is what shows beside regions
            // narrower than the widest one.
            Bitmap newbmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas cv = new Canvas(newbmp);
            int y = fragment.getResources().getColor(R.color.white);
            cv.drawColor(y);
            int h = 0;
            for (V2TeacherWorkQuestionDetail.QuestionSignsBean signsBean : StudentAnswerFragment.signsOf(fragment)) {

                // Negative offsets are clamped to 0 and written back into the bean, so the
                // fragment's sign list itself is changed; each region must still lie inside the
                // source bitmap for the crop below.
                signsBean.setLeftPoint(signsBean.getLeftPoint() < 0 ? 0 : signsBean.getLeftPoint());
                signsBean.setTopPoint(signsBean.getTopPoint() < 0 ? 0 : signsBean.getTopPoint());
                Bitmap resourceSubBitmap = Bitmap.createBitmap(resourceImageBitmap,
                        signsBean.getLeftPoint(), signsBean.getTopPoint(),
                        signsBean.getWidth(), signsBean.getHeight());

                if (width < signsBean.getWidth()) {
                    width = signsBean.getWidth();
                }

                // Each region is centred horizontally and placed below the previous one; a
                // 200-wide region in a 300-wide output is drawn at x = 50, and h then grows by its
                // height.
                cv.drawBitmap(resourceSubBitmap,
                        (width - signsBean.getWidth()) / 2,
                        h,
                        new Paint());
                h += signsBean.getHeight();
                // The crop can be recycled immediately because its pixels have already been drawn
                // into newbmp.
                StudentAnswerFragment.callRecycleBitmap(fragment, resourceSubBitmap);
            }

            cv.save();
            cv.restore();
            StudentAnswerFragment.imageViewOf(fragment).setImageBitmap(newbmp);
        }
    }

    // show the given placeholder drawable
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The placeholder drawable is shown when Glide clears this target.
        StudentAnswerFragment.imageViewOf(fragment).setImageDrawable(placeholder);
    }
}
