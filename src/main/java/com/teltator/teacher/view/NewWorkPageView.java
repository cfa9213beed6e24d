/*
 * Shows a homework page bitmap in a zoomable image view, draws question frames and score badges
 * into that bitmap, and highlights the tapped question on top. Each setData call rebuilds
 * questionBeanList from the question data, laid out against the bitmap's width. It then draws
 * dashed frames and one badge per question, or per child of a grouped question, straight into the
 * bitmap, can trace handwriting strokes over them, and only then hands the bitmap to the view.
 * onTouchEvent records where the finger lifts, and performClick tests that point against the
 * questions, notifies the TagListener and marks one question selected. onDraw fills the selected
 * question's areas, mapped through the current zoom and pan, but only while isNeedShowMark is
 * true.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.model.QuestionPosition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import app.common.ui.util.DimensionUtils;
import app.util.AppHelper;
import app.util.QuestionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目信息
 */
public class NewWorkPageView extends SubsamplingScaleImageView {
    /**
     * Kept from construction and used for resources and dp conversion in paint setup and badge
     * sizing.
     */
    public Context context;
    public PhotoView pvImg;

    /**
     * Gates selection: while false, setSelectQuestion and setCenter do nothing and onDraw paints
     * no highlight.
     */
    public boolean isNeedShowMark;
    /**
     * 题目
     */
    public List<QuestionBean> questionBeanList = new ArrayList<QuestionBean>();
    public final static int frame_padding = 4;
    /**
     * Serves as both the dash length and the gap length of pathEffect, so dashes and gaps are
     * equal.
     */
    public final static float dashLineInterval = 10;
    /**
     * Used as a dp stroke width in initPaint, but in setImageWithRectangle as a raw pixel inset
     * that keeps each frame just inside its question's bounds.
     */
    public final static float dashLineWidth = 1;
    public final static float dashLineWidthStrong = 1;
    public DashPathEffect pathEffect = new DashPathEffect(new float[]{dashLineInterval, dashLineInterval}, 0);
    /**
     * Dashed blue stroke for question frames, configured in initPaint.
     */
    public Paint signPaint = new Paint();
    /**
     * Red stroke for handwriting; setImageWithHandWritingPoints resets its width to 1dp before
     * drawing, overriding the resource width set in initPaint.
     */
    public Paint handwritingPaint = new Paint();


    /**
     * 标签点击事件回调
     */
    public TagListener tagLisenter;

    public void setTagLisenter(TagListener tagLisenter) {
        this.tagLisenter = tagLisenter;
    }

    /**
     * Position of the most recent ACTION_UP in view coordinates, written by onTouchEvent and read
     * by performClick; it keeps its old value until the next release.
     */
    public float touchX, touchY;

    /**
     * Badge background whose colour is reassigned before every badge, so each badge takes the
     * colour chosen by the branch just before it is drawn.
     */
    public Paint ratioBgPaint = new Paint();
    /**
     * Centre-aligned, so the x passed to drawText is the middle of the badge.
     */
    public Paint textPaint = new Paint();

    public NewWorkPageView(Context context) {
        super(context);
        init(context);
    }

    public NewWorkPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // Shows the bundled loading image until setData supplies the page bitmap.
        setImage(ImageSource.cachedBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.loading)));
        // initPaint reads context for dp conversion, so context must be assigned first.
        initPaint();
    }

    private void initPaint() {
        signPaint.reset();
        signPaint.setStyle(Style.STROKE);
        signPaint.setAntiAlias(true);
        signPaint.setStrokeWidth(AppHelper.dpToPx(context, dashLineWidth));
        signPaint.setARGB(255, 45, 135, 250);
        signPaint.setPathEffect(pathEffect);
        handwritingPaint.setStyle(Style.STROKE);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setStrokeWidth(getResources().getInteger(R.integer.handwriting_paint_width));
        ratioBgPaint.setStyle(Style.FILL);
        ratioBgPaint.setAntiAlias(true);
        ratioBgPaint.setColor(Color.BLACK);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Style.FILL);
        // The dimension is truncated to whole pixels before it becomes the text size.
        int textSize = (int) getResources().getDimension(R.dimen.work_statistic_ratio_big_text_size);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Align.CENTER);

        // Created here rather than at its declaration; onDraw depends on construction having set
        // it.
        selectAreaPaint = new Paint();
        selectAreaPaint.setStyle(Style.FILL);
        selectAreaPaint.setColor(Color.parseColor("#24000000"));
        selectAreaPaint.setAntiAlias(true);
    }

    /**
     * 滑动到点击位置的题目
     */
    private void setCenter(QuestionBean question) {
        if (isNeedShowMark) {
            PointF pointFCenter = getCenter();
            // A grouped question is centred on its first child; get(0) throws
            // IndexOutOfBoundsException if it has no children.
            if (question.isAssembleStatus) {
                question = question.children.get(0);
            }
            // Clamping to the view height centres a tall question on its top part. Example: sY
            // 1000, sHeight 2000, view height 800 gives minHeight 800 and yDiff (1000 + 400) - 400
            // = 1000 before dividing by the scale.
            int minHeight = (int) Math.min(question.sHeight, getHeight());

            float yDiff = (question.sY + minHeight / 2) - getHeight() / 2.0f;
            yDiff = yDiff / getScale();
            if (pointFCenter != null) {
                pointFCenter.y += yDiff;
            }
            // Horizontally the question's left edge sX, not its middle, is moved to the view
            // centre.
            float xDiff = question.sX - getWidth() / 2.0f;
            xDiff = xDiff / getScale();
            if (pointFCenter != null) {
                pointFCenter.x += xDiff;
            }
            // Zooms back to the minimum scale while moving the centre; when no builder is
            // returned, the same change is applied at once.
            AnimationBuilder builder = this.animateScaleAndCenter(getMinScale(), pointFCenter);
            if (builder != null) {
                builder.start();
            } else {
                this.setScaleAndCenter(getMinScale(), pointFCenter);
            }
        }
    }

    /**
     * 在图片上叠加平均分
     */
    private void setImageWithAvageRateSub(Canvas source, QuestionBean question) {

        int left = 0;

        // The badge sits at the question's top edge, left-aligned, or right-aligned for
        // QuestionPositionRight. Example: x 100, width 300 and a 60px badge give left 340 and
        // right 400.
        if (question.questionPosition == QuestionPosition.QuestionPositionRight) {
            left = (int) (question.x + question.width - (int) context.getResources().getDimension(R.dimen.work_statistic_text_big_width));
        } else {
            left = (int) question.x;
        }

        int top = (int) question.y;

        int right = left + (int) context.getResources().getDimension(R.dimen.work_statistic_text_big_width);
        int bottom = top + (int) context.getResources().getDimension(R.dimen.work_statistic_text_big_height);

        RectF rectText = new RectF(left, top, right, bottom);

        String ratio = "";

        // -1 means no data: the badge becomes translucent black, alpha 255 * 60 / 100 = 153 in
        // integer arithmetic, with "- -". This check reads rightRatio, while the colour and text
        // below come from avgScoreRatio.
        if (question.rightRatio == -1) {
            ratioBgPaint.setARGB(255 * 60 / 100, 0, 0, 0);
            textPaint.setColor(Color.WHITE);
            ratio = "- -";
        } else {
            // Green at 0.6 and above, red below.
            if (question.avgScoreRatio >= 0.6) {
                ratioBgPaint.setARGB(255, 57, 213, 117);
            } else {
                ratioBgPaint.setARGB(255, 250, 31, 75);
            }
            textPaint.setColor(Color.WHITE);

            // Truncated, not rounded: 0.734 gives 73.4, then 73 and "73%".
            ratio = String.format("%d%%", (int)(question.avgScoreRatio * 100));
        }

        float radius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);

        source.drawRoundRect(rectText, radius, radius, ratioBgPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Half the font's top-to-bottom height minus its descent, added to the box centre, puts
        // the baseline where the text appears vertically centred.
        float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineTxt = rectText.centerY() + dy;
        source.drawText(ratio, rectText.centerX(), baseLineTxt, textPaint);
    }

    /**
     * 在图片上叠加平均分
     */
    private void setImageWithAvavScoreRate(Bitmap source) {
        // Draws into source in place; Android's Canvas(Bitmap) rejects immutable bitmaps, so the
        // page bitmap must be mutable.
        Canvas canvas = new Canvas(source);
        for (QuestionBean question : questionBeanList) {
            // A grouped question gets one badge per child and none of its own.
            if (question.isAssembleStatus) {
                for (QuestionBean childQuestion : question.children) {
                    setImageWithAvageRateSub(canvas, childQuestion);
                }
            } else {
                setImageWithAvageRateSub(canvas, question);
            }
        }
    }

    /**
     * 在图片上叠加正确率
     */
    private void setImageWithCorrectRate(Bitmap source) {
        // Same walk as the average-score overlay, drawing correct-rate badges instead.
        Canvas canvas = new Canvas(source);
        for (QuestionBean question : questionBeanList) {
            if (question.isAssembleStatus) {
                for (QuestionBean childQuestion : question.children) {
                    setImageWithCorrectRateSub(canvas, childQuestion);
                }
            } else {
                setImageWithCorrectRateSub(canvas, question);
            }
        }
    }

    /**
     * 在图片上叠加错对率
     */
    private void setImageWithCorrectRateSub(Canvas canvas, QuestionBean question) {
        int left = 0;
        if (question.questionPosition == QuestionPosition.QuestionPositionRight) {
            left = (int) (question.x + question.width - (int) context.getResources().getDimension(R.dimen.work_statistic_text_width));
        } else {
            left = (int) question.x;
        }

        int top = (int) question.y;

        int right = left + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);
        int bottom = top + (int) context.getResources().getDimension(R.dimen.work_statistic_text_height);

        RectF rectText = new RectF(left, top, right, bottom);

        String ratio = "";

        if (question.rightRatio == -1) {
            ratioBgPaint.setARGB(255 * 60 / 100, 0, 0, 0);
            textPaint.setColor(Color.WHITE);
            ratio = "- -";
        } else {
            // Fraction scale: green at 0.4 and above, shown times 100, so 0.35 gives a red "35%".
            if (question.rightRatio >= 0.4) {
                ratioBgPaint.setARGB(255, 57, 213, 117);
            } else {
                ratioBgPaint.setARGB(255, 250, 31, 75);
            }
            textPaint.setColor(Color.WHITE);
            ratio = String.format("%d%%", (int)(question.rightRatio * 100));
        }

        float radius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);

        canvas.drawRoundRect(rectText, radius, radius, ratioBgPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineTxt = rectText.centerY() + dy;
        canvas.drawText(ratio, rectText.centerX(), baseLineTxt, textPaint);
    }

    /**
     * 画框
     */
    private void setImageWithRectangle(Bitmap source) {
        // Null or empty list leaves the bitmap untouched.
        if (questionBeanList == null
                || questionBeanList.size() == 0) {
            return;
        }
        Canvas canvas = new Canvas(source);
        for (QuestionBean question : questionBeanList) {
            if (question.isAssembleStatus) {
                for (QuestionBean childQuestion : question.children) {
                    // Inset by dashLineWidth on every side with a 6px corner radius. Example: x 10
                    // and width 100 frame from 11 to 109.
                    canvas.drawRoundRect(childQuestion.x + dashLineWidth, childQuestion.y + dashLineWidth
                            , childQuestion.x + childQuestion.width - dashLineWidth, childQuestion.y + childQuestion.height - dashLineWidth
                            , 6, 6, signPaint);
                }
            } else {
                canvas.drawRoundRect(question.x + dashLineWidth, question.y + dashLineWidth
                        , question.x + question.width - dashLineWidth, question.y + question.height - dashLineWidth
                        , 6, 6, signPaint);
            }
        }
    }

    /**
     * 在图片上叠加得分率：老师端优先取教师评分，否则取助教评分
     *
     * @param isTeacher 是否老师端
     */
    private void setImageWithScoringRate(Bitmap source, boolean isTeacher) {
        // isTeacher is passed through to choose which score ratio each badge shows.
        Canvas canvas = new Canvas(source);
        for (QuestionBean question : questionBeanList) {
            if (question.isAssembleStatus) {
                for (QuestionBean childQuestion : question.children) {
                    setImageWithScoringRateSub(canvas, childQuestion, isTeacher);
                }
            } else {
                setImageWithScoringRateSub(canvas, question, isTeacher);
            }
        }
    }

    /**
     * 在图片上叠加得分率
     */
    private void setImageWithScoringRateSub(Canvas source, QuestionBean question, boolean isTeacher) {
        int left = 0;
        if (question.questionPosition == QuestionPosition.QuestionPositionRight) {
            left = (int) (question.x + question.width - (int) context.getResources().getDimension(R.dimen.work_statistic_text_width));
        } else {
            left = (int) question.x;
        }

        int top = (int) question.y;

        int right = left + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);
        int bottom = top + (int) context.getResources().getDimension(R.dimen.work_statistic_text_height);

        RectF rectText = new RectF(left, top, right, bottom);

        // Writes the chosen ratio back into question.rightRatio, so afterwards each bean holds the
        // value drawn. For the teacher side the teacher ratio wins, then the assistant's, then -1;
        // otherwise only the assistant's is used. v2WorkStudentQuestionCorrectInfo is dereferenced
        // unconditionally, so it must be non-null for every question and child.
        if (isTeacher) {
            if (question.v2WorkStudentQuestionCorrectInfo.getTeacherScoreRatio() != null) {
                question.rightRatio = question.v2WorkStudentQuestionCorrectInfo.getTeacherScoreRatio();
            } else if (question.v2WorkStudentQuestionCorrectInfo.getAssistantScoreRatio() != null) {
                question.rightRatio = question.v2WorkStudentQuestionCorrectInfo.getAssistantScoreRatio();
            } else {
                question.rightRatio = (float) -1.0;
            }
        } else {
            if (question.v2WorkStudentQuestionCorrectInfo.getAssistantScoreRatio() != null) {
                question.rightRatio = question.v2WorkStudentQuestionCorrectInfo.getAssistantScoreRatio();
            } else
                question.rightRatio = (float) -1.0;
        }

        String ratio = "";

        if (question.rightRatio == -1) {
            ratioBgPaint.setARGB(255 * 60 / 100, 0, 0, 0);
            textPaint.setColor(Color.WHITE);
            ratio = "- -";
        } else {
            // Compared against 4 (0.4 * 10) and shown times 10, truncated: 7.5 gives a green "75%"
            // and 3.2 a red "32%".
            if (question.rightRatio >= 0.4 * 10) {
                ratioBgPaint.setARGB(255, 57, 213, 117);
            } else {
                ratioBgPaint.setARGB(255, 250, 31, 75);
            }
            textPaint.setColor(Color.WHITE);
            ratio = String.format("%d%%", (int)(question.rightRatio * 10));
        }

        float radius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);

        source.drawRoundRect(rectText, radius, radius, ratioBgPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineTxt = rectText.centerY() + dy;
        source.drawText(ratio, rectText.centerX(), baseLineTxt, textPaint);
    }

    /**
     * Parses "x,y" into a Point, e.g. "12,40" gives (12, 40). Any other number of comma-separated
     * parts yields (0, 0), and a non-integer part makes Integer.parseInt throw
     * NumberFormatException.
     */
    private Point string2Point(String xyStr) {
        String[] arr = xyStr.split(",");
        if (arr != null && arr.length == 2) {
            int x = Integer.parseInt(arr[0]);
            int y = Integer.parseInt(arr[1]);
            return new Point(x, y);
        } else {
            return new Point(0, 0);
        }
    }

    /**
     * 在选中的Bitmap上画笔锋
     */
    private void setImageWithHandWritingPoints(Bitmap source, String handwriting) {
        // Paint settings are reset on each call, with width 1dp.
        handwritingPaint.setStyle(Style.STROKE);
        handwritingPaint.setAntiAlias(true);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setStrokeWidth(DimensionUtils.dpToPx(1.0f));
        // Null or empty handwriting draws nothing.
        if (!TextUtils.isEmpty(handwriting)) {
            Gson gson = new Gson();
            // Expects a JSON array of strings, each a stroke of ";"-separated "x,y" points drawn
            // directly in bitmap pixels.
            String[] wordArr = gson.fromJson(handwriting, String[].class);

            Canvas canvas = new Canvas(source);
            for (String wordPoints : wordArr) {
                String[] pointArr = wordPoints.split(";");
                // Single-point strokes draw nothing. Consecutive points are joined, so
                // "0,0;10,0;10,10" draws two segments.
                if (pointArr.length > 1) {
                    Point beginPoint = string2Point(pointArr[0]);
                    for (int i = 0; i < pointArr.length - 1; i++) {
                        Point endPoint = string2Point(pointArr[i + 1]);
                        canvas.drawLine(beginPoint.x, beginPoint.y, endPoint.x, endPoint.y, handwritingPaint);
                        beginPoint = endPoint;
                    }
                }
            }
        }
    }

    private void toQuestionBeanList(List<V2WorkQuestion> data, Bitmap source) {
        // Cleared first, so null or empty data leaves no questions from the previous page.
        questionBeanList.clear();
        if (data != null && !data.isEmpty()) {
            int maxWidth = source.getWidth();
            // Layout is bounded by the page bitmap's width; it must run before the overlays, which
            // read the resulting positions.
            questionBeanList.addAll(QuestionLayout.layoutQuestions(data, maxWidth));
        }
    }

    /**
     * 调用时机就是执行invalidate()之后，绘制选中题目的区域
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //imageView状态
        ImageViewState imageViewState = super.getState();
        if (imageViewState != null) {
            if (questionBeanList != null) {
                for (QuestionBean questionBean : questionBeanList) {
                    // Paths are rebuilt on every frame from the current zoom and pan, so the
                    // highlight follows the image; they are computed for every question even when
                    // not drawn.
                    List<Path> pathList = questionBean.getPathList(
                            imageViewState, getWidth(), getHeight());

                    if (canvas != null && isNeedShowMark && questionBean.isSelect) {
                        for (Path path : pathList) {
                            canvas.drawPath(path, selectAreaPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置题目显示数据
     */
    public void setData(Bitmap pageBmp, List<V2WorkQuestion> data) {
        // Order matters: questions come first because frames and badges read their positions, and
        // the bitmap is set last so the view shows the overlays. This overload draws average-score
        // badges.
        toQuestionBeanList(data, pageBmp);
        setImageWithRectangle(pageBmp);
        setImageWithAvavScoreRate(pageBmp);
        this.setImage(ImageSource.bitmap(pageBmp));
    }

    /**
     * 设置题目显示数据
     *
     * @param isTeacher 是否老师端
     */
    public void setData(Bitmap pageBmp, List<V2WorkQuestion> data, boolean isTeacher, String handwriting) {
        // Draws scoring-rate badges chosen by isTeacher, then handwriting on top of frames and
        // badges.
        toQuestionBeanList(data, pageBmp);
        setImageWithRectangle(pageBmp);
        setImageWithScoringRate(pageBmp, isTeacher);
        setImageWithHandWritingPoints(pageBmp, handwriting);
        this.setImage(ImageSource.bitmap(pageBmp));
    }

    public interface TagListener {
        public void onTagClick(QuestionBean questionBean);
    }

    /**
     * 识别图片加载完成后，重新设置初始化scale type
     */
    @Override
    public void onImageLoaded() {
        super.onImageLoaded();
        // After loading, the minimum scale lets the whole page fit inside the view when fully
        // zoomed out.
        this.setMinimumScaleType(SCALE_TYPE_CENTER_INSIDE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release point is kept, because the click is handled after the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    //重写onclick方法如果event被消费，是不会执行onclick点击的事件
    @Override
    public boolean performClick() {
        // Only top-level questions are tested, and the first whose area contains the last release
        // point wins. The listener is notified before selection, and selection is skipped while
        // isNeedShowMark is false. super.performClick runs on both paths, so other click listeners
        // still fire.
        if (questionBeanList != null) {
            for (QuestionBean questionBean : questionBeanList) {
                if (questionBean.isInTheArea(touchX, touchY)) {
                    if (tagLisenter != null) {
                        tagLisenter.onTagClick(questionBean);
                    }
                    setSelectQuestion(questionBean.index);
                    return super.performClick();
                }
            }
        }
        return super.performClick();
    }

    public Paint selectAreaPaint;

    /**
     * Matches QuestionBean.index, not the position in the list; flags change only when the list is
     * non-empty and marks are shown.
     */
    public void setSelectQuestion(int index) {
        if (questionBeanList == null || questionBeanList.size() == 0) {
            return;
        }

        if (!isNeedShowMark) {
            return;
        }

        QuestionBean selectedQuestion = null;

        // -1 clears every selection. An index with no match also clears all flags, then
        // calls invalidate() and returns.
        if (index == -1) {
            for (QuestionBean question : questionBeanList) {
                question.isSelect = false;
            }
        } else {
            for (QuestionBean question : questionBeanList) {
                if (question.index == index) {
                    selectedQuestion = question;
                    question.isSelect = true;
                } else {
                    question.isSelect = false;
                }
            }

            if (selectedQuestion == null){
                invalidate();
                return;
            }
        }
        // invalidate() leads to onDraw, which repaints the highlight from the new flags.
        invalidate();
    }
}
