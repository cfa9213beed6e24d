/*
 * Renders a student's worksheet page as a zoomable image: per-question annotations are painted
 * into the bitmap itself, and a selection highlight is drawn live on top. setWorkImg(Bitmap, ...)
 * first lays the questions out into questionBeanList through QuestionLayout. It then paints dashed
 * outlines, score badges and handwriting strokes directly onto the given bitmap, and only then
 * hands it to the view. questionBeanList is the shared state read by painting, hit testing and
 * selection. onTouchEvent stores the lift-off point that performClick tests against each bean, and
 * a hit notifies the TagListener and selects that question, which onDraw fills with a translucent
 * overlay when isNeedShowMark is set.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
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
import com.google.gson.Gson;

import app.util.AppHelper;
import app.util.QuestionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目标注
 *
 */

public class WorkStudentDetailView extends SubsamplingScaleImageView {

    public static final String TAG = "WorkStudentDetailView";
    public Context context;
    public List<QuestionBean> questionBeanList = new ArrayList<QuestionBean>();//标签列表

    /*标注区域样式*/
    public static final float dashLineWidth = 1.0f;
    public static final float dashLineWidthStrong = 1.0f;
    public static final float dashLineInterval = 10.0f;
    /**
     * Dash pattern of 10 units drawn, 10 units skipped, starting at phase 0; signPaint uses it for
     * question outlines.
     */
    public DashPathEffect pathEffect = new DashPathEffect(new float[]{dashLineInterval, dashLineInterval}, 0);
    public Paint signPaint = new Paint();
    public Paint handwritingPaint = new Paint();//画笔
    public Paint ratioBgPaint = new Paint();//正确率背景
    public Paint textPaint = new Paint();//文字
    public static final int frame_padding = 4;
    /**
     * Gates both setSelectQuestion and the overlay in onDraw; while it is false, clicks still
     * reach the listener but nothing is highlighted.
     */
    public boolean isNeedShowMark;
    public TagListener tagLisenter;
    /**
     * Position of the last ACTION_UP in view coordinates, written by onTouchEvent and read later
     * by performClick for hit testing.
     */
    public float touchX;
    public float touchY;
    /**
     * Created in initPaint and used only by onDraw to fill the areas of selected questions.
     */
    public  Paint selectAreaPaint;//选中区域颜色

    //监听器
    public interface TagListener {
        void onTagClicked(QuestionBean bean);
    }

    public WorkStudentDetailView(Context context) {
        super(context);
        init(context);
    }

    public WorkStudentDetailView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        // Assigned before initPaint runs, because initPaint passes this context to
        // AppHelper.dpToPx.
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // A placeholder decoded from resources, so the view has an image until setWorkImg supplies
        // the real page.
        setImage(ImageSource.cachedBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.loading)));
        initPaint();
    }

    /*
     * 初始化画笔
     * */
    private void initPaint() {
        /*画标注区域画笔*/
        signPaint.reset();
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setAntiAlias(true);
        // The 1 dp outline width is converted to pixels for the current screen density.
        signPaint.setStrokeWidth(AppHelper.dpToPx(context, 1.0F));
        signPaint.setARGB(255, 45, 135, 250);
        signPaint.setPathEffect(pathEffect);
        /*画手写痕迹画笔*/
        handwritingPaint.setStyle(Paint.Style.STROKE);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setStrokeWidth(this.getResources().getInteger(R.integer.handwriting_paint_width));
        /*正确率背景画笔*/
        ratioBgPaint.setStyle(Paint.Style.FILL);
        ratioBgPaint.setAntiAlias(true);
        ratioBgPaint.setColor(Color.BLACK);

        /*正确率文字颜色*/
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // getDimension already returns pixels; the value is truncated to an int before it becomes
        // the text size.
        int textSize = (int) this.getResources().getDimension(R.dimen.work_statistic_ratio_text_size);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

            // Mostly transparent black fill laid over a selected question's area in onDraw.
            selectAreaPaint = new Paint();
            selectAreaPaint.setStyle(Paint.Style.FILL);
            selectAreaPaint.setColor(Color.parseColor("#24000000"));
            selectAreaPaint.setAntiAlias(true);
    }

    /**
     * 设置做题使用的画布
     */
    public void setWorkImg(String url, List<V2WorkQuestion> questions, String strDataHandWritingNew) {

    }

    /**
     * 设置做题使用的画布
     */
    public void setWorkImg(Bitmap bitmap, List<V2WorkQuestion> questions, String strDataHandWritingNew) {
        // Must run first: the three painting steps below read questionBeanList and draw nothing
        // while it is empty.
        toQuestionBeanList(questions, bitmap);
        // Outlines are painted before the badges, so a badge sits on top of the outline where the
        // two overlap.
        this.setImageWithRectangle(bitmap);   //题目标注
        this.setImageWithCorrectRate(bitmap); //做对率
        // Strokes are painted last, so they stay visible above outlines and badges.
        this.setImageWithHandWritingPoints(bitmap, strDataHandWritingNew); //做题痕迹

        // The bitmap shown here already carries every annotation; only the selection overlay is
        // drawn later, per frame.
        this.setImage(ImageSource.bitmap(bitmap));
    }

    /**
     * 设置选中的题目区域颜色
     *
     * @param index
     */
    public void setSelectQuestion(int index) {
        // Nothing to select until setWorkImg has built the bean list.
        if (questionBeanList == null || questionBeanList.size() == 0) {
            return;
        }

        if (!isNeedShowMark) {
            return;
        }

        // An index of -1 clears every selection and triggers a redraw.
        if (index == -1) {
            //如果选中的是-1，则取消所有选中
            for (QuestionBean bean : questionBeanList) {
                bean.isSelect = false;
            }
        } else {
            boolean isSelectSuc = false;
            //基础题的选中情况
            for (QuestionBean bean : questionBeanList) {
                if (bean.index != index) {
                    bean.isSelect = false;
                } else {
                    isSelectSuc = true;
                    bean.isSelect = true;
                }
            }
            // When no bean matches, the loop has already deselected every bean, but no redraw is
            // requested.
            if (!isSelectSuc) {
                return;
            }
        }
        this.invalidate();
    }


    /**
     * 设置监听器
     */
    public void setTagLisenter(TagListener tagLisenter) {
        this.tagLisenter = tagLisenter;
    }


    /**
     * 将题目列表转化成题目对应的QuestionBean列表.
     */
    private void toQuestionBeanList(List<V2WorkQuestion> questions, Bitmap bitmap) {
        // Cleared first so beans from a previous page never survive, even when the new question
        // list is null or empty.
        questionBeanList.clear();
        if (questions == null || questions.isEmpty()) {
            return;
        }

        // Layout is based on the bitmap width, so bean coordinates are in bitmap pixels, the same
        // space the painting methods draw in.
        List<QuestionBean> list = QuestionLayout.layoutQuestions(questions, bitmap.getWidth());
        questionBeanList.addAll(list);

    }

    /**
     * 画标注区域和题号区域
     */
    private void setImageWithRectangle(Bitmap bitmap) {
        if (questionBeanList == null || questionBeanList.size() == 0) {
            return;
        }

        // The canvas writes straight into the bitmap's pixels; Android's Canvas constructor throws
        // IllegalStateException for an immutable bitmap.
        Canvas canvas = new Canvas(bitmap);

        //画出标注区域（不显示批注）
        for (QuestionBean bean : questionBeanList) {
            // For an assembled bean only its children are outlined; the parent area itself gets no
            // outline.
            if (bean.isAssembleStatus) {
                for (QuestionBean bean1 : bean.children) {
                    // The box is inset by 1 px on each side with corner radius 6; for x=10, y=20,
                    // width=100, height=50 it spans (11,21) to (109,69).
                    canvas.drawRoundRect(bean1.x + 1, bean1.y + 1, (bean1.x + bean1.width - 1), (bean1.y + bean1.height - 1), 6, 6, signPaint);
                }
            } else {
                canvas.drawRoundRect(bean.x + 1, bean.y + 1, (bean.x + bean.width - 1), (bean.y + bean.height - 1), 6, 6, signPaint);
            }
        }

    }

    /**
     * 画正确率
     */
    private void setImageWithCorrectRate(Bitmap bitmap) {
        // With an empty list no canvas is created and nothing is painted.
        if (questionBeanList != null && questionBeanList.size() != 0) {
            Canvas canvas = new Canvas(bitmap);

            for (QuestionBean bean : questionBeanList) {
                if (bean.isAssembleStatus) {
                    for (QuestionBean child : bean.children) {
                        setImageWithCorrectRateSub(canvas, child);
                    }
                } else {
                    setImageWithCorrectRateSub(canvas, bean);
                }
            }
        }
    }

    private void setImageWithCorrectRateSub(Canvas canvas, QuestionBean bean) {
        int startX;
        int endX;
        int startY;
        int endY;
        RectF rect;

        // The badge is anchored to the question's top edge, at its left corner, or at its right
        // corner when questionPosition is QuestionPositionRight. Example: x=100, width=300 and a
        // badge width of 60 px give startX 340 on the right and 100 otherwise.
        startX = (int) (bean.questionPosition == QuestionPosition.QuestionPositionRight ? bean.x + bean.width - (int) context.getResources().getDimension(R.dimen.work_statistic_text_width) : bean.x);
        startY = (int) bean.y;
        endX = startX + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);
        endY = startY + (int) context.getResources().getDimension(R.dimen.work_statistic_text_height);
        rect = new RectF(startX, startY, endX, endY);//正确率背景位置

        // Shown when the bean has no usable ratio; such badges also get the translucent background
        // below.
        String tip = "- -";// 正确率文本内容
        // A ratio is shown only if the bean is not flagged withoutCorrect and both the correction
        // info and its ratio are present.
        if (!bean.withoutCorrect && bean.v2WorkStudentQuestionCorrectInfo != null && bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() != null) {//有正确率

            // Ratios of 6 or more get a green badge and lower ones a red one; the text is the
            // ratio times 10, truncated, plus a percent sign, so 7 gives a green "70%" and 4 a red
            // "40%".
            if (bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() >= 6) {
                //正确率
                ratioBgPaint.setARGB(255, 57, 213, 117);
                textPaint.setColor(Color.WHITE);
                tip = String.format("%d%%", (int) (bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() * 10));

            } else {
                //错误率
                ratioBgPaint.setARGB(255, 250, 31, 75);
                textPaint.setColor(Color.WHITE);
                tip = String.format("%d%%", (int) (bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() * 10));
            }
        } else {
            /*半透明*/
            ratioBgPaint.setARGB(153, 0, 0, 0);
            textPaint.setColor(Color.WHITE);
        }

        //画背景
        float radius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);
        canvas.drawRoundRect(rect, radius, radius, ratioBgPaint);

        //算出文本显示位置
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // This offset centres the glyph box on the rectangle's centre line. With top=-30 and
        // bottom=8 it is 38/2 - 8 = 11, so the baseline sits 11 px below centerY.
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float textY = rect.centerY() + baseLine;

        //画文本
        canvas.drawText(tip, rect.centerX(), textY, textPaint);
    }

    /**
     * 输出手写字迹
     */
    private void setImageWithHandWritingPoints(Bitmap bitmap, String strDataHandWritingNew) {
        // A null or empty string leaves the bitmap without strokes.
        if (TextUtils.isEmpty(strDataHandWritingNew)) {
            return;
        }

        Gson gson = new Gson();
        // The data is a JSON array of strings, one per stroke.
        String[] straightData = gson.fromJson(strDataHandWritingNew, String[].class);
        Canvas canvas = new Canvas(bitmap);

        //点连接成线成线
        for (String eachStraightData : straightData) {
            // Each stroke is a list of "x,y" points separated by semicolons, in bitmap pixel
            // coordinates.
            String[] strPoints = eachStraightData.split(";");  //解析后笔画的所有点
            Point startP = null;
            // A stroke with a single point produces no line and is skipped.
            if (strPoints.length > 1) {
                //将每个笔画的点连接起来
                startP = string2Point(strPoints[0]);
                // Consecutive points are joined pairwise, so n points give n-1 segments.
                for (int i = 0; i < strPoints.length - 1; i++) {
                    Point endP = string2Point(strPoints[i + 1]);

                    //在画布上画线
                    canvas.drawLine(startP.x, startP.y, endP.x, endP.y, handwritingPaint);
                    //将上一个点赋值为endP
                    startP = endP;
                }
            }
        }
    }

    /**
     * 将点坐标字符串转换到Point 如'12,23'
     */
    private Point string2Point(String strPoint) {
        // "12,23" yields (12,23). Any string that does not split into exactly two parts yields
        // (0,0). Two parts that are not integers make Integer.parseInt throw
        // NumberFormatException.
        String[] points = strPoint.split(",");
        if (points != null && points.length == 2) {
            return new Point(Integer.parseInt(points[0]), Integer.parseInt(points[1]));
        } else {
            return new Point(0, 0);
        }
    }

    //画页面
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getState returns null until an image is ready, and the overlay is skipped then.
        ImageViewState imageViewState = super.getState();
        if (imageViewState != null && questionBeanList != null && questionBeanList.size() > 0) {
            for (QuestionBean item : questionBeanList) {
                // The bean converts its area into paths using the current scale and pan state and
                // the view size, so the overlay follows zooming and panning.
                List<Path> path = item.getPathList(imageViewState,getWidth(),getHeight());
                //已选中，需要显示标注区域，则把选中区城画出来
                if (canvas != null && isNeedShowMark && item.isSelect) {
                    for (Path tmpPath : path) {
                        canvas.drawPath(tmpPath, selectAreaPaint);
                    }
                }
            }
        }
    }

    //图片加载完成后设置最小缩放类型
    @Override
    public void onImageLoaded() {
        super.onImageLoaded();
        // Applied only once the image has loaded, after the superclass has finished its own setup.
        setMinimumScaleType(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only plain ACTION_UP is recorded; getAction keeps the pointer-index bits, so a secondary
        // finger's lift-off does not match.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                touchX = event.getX();
                touchY = event.getY();
                break;
            default:
                break;
        }
        // The superclass still handles panning, zooming and click detection, which leads to
        // performClick.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (questionBeanList != null) {
            for (QuestionBean questionBean : questionBeanList) {
                // The first bean in list order whose area contains the recorded point wins, so
                // overlapping areas resolve by list position.
                if (questionBean.isInTheArea(touchX, touchY)) {
                    //1. 回调给监听器
                    if (tagLisenter != null) {
                        tagLisenter.onTagClicked(questionBean);
                    }
                    //2. 选中当前的tag
                    setSelectQuestion(questionBean.index);
                    break;
                }
            }
        }
        return super.performClick();
    }


    /**
     * 设置已选中标签的收藏状态
     *
     * @param isCollection 收藏状态 0=未收藏 非0=已收藏
     * @param questionId   收藏的题目id
     */
    public void setSelectQuestCollectedStatus(int isCollection, long questionId) {
        if (questionBeanList == null || questionBeanList.size() == 0) {
            return;
        }

        // Non-positive ids are ignored.
        if (questionId <= 0) {
            return;
        }

        for (QuestionBean bean : questionBeanList) {
            // Only the first top-level bean with this id is updated, and no redraw is requested.
            if (bean.questionId == questionId) {
                bean.isCollection = (isCollection != 0);
                break;
            }
        }
    }
}
