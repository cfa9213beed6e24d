/*
 * Renders the same annotated worksheet as a RelativeLayout around a PhotoView inflated from
 * item_favorite_page. A page can arrive as a URL, loaded through Glide into a
 * WorkStudentImageTarget built with this view, the questions and the handwriting data. It can also
 * arrive as a Bitmap: questionBeanList is then rebuilt, and outlines, score badges and strokes are
 * painted into the bitmap before it is shown in pvImg. onTouchEvent and performClick keep the last
 * lift-off point and report the first question area containing it to the TagListener, with no
 * selection highlight.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.model.QuestionPosition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import app.core.AppConfig;
import app.util.AppHelper;
import app.util.QuestionLayout;
import app.ui.widget.QuestionTapListener;
import app.ui.widget.WorkStudentImageTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目标注
 *
 *
 */

public class WorkStudentPageView extends RelativeLayout {

    public static final String TAG = "WorkStudentPageView";
    public Context context;
    public List<QuestionBean> questionBeanList = new ArrayList<QuestionBean>();//标签列表
    /**
     * Found in the inflated layout during init; every page image is displayed through it.
     */
    public PhotoView pvImg;

    /*标注区域样式*/
    public static final float dashLineWidth = 1.0f;
    public static final float dashLineWidthStrong = 1.0f;
    public static final float dashLineInterval = 10.0f;
    /**
     * The same 10-on, 10-off dash pattern used for question outlines.
     */
    public DashPathEffect pathEffect = new DashPathEffect(new float[]{dashLineInterval, dashLineInterval}, 0);
    public Paint signPaint = new Paint();
    public Paint handwritingPaint = new Paint();//画笔
    public Paint ratioBgPaint = new Paint();//正确率背景
    public Paint textPaint = new Paint();//文字
    public static final int frame_padding = 4;
    public TagListener tagLisenter;
    /**
     * Position of the last ACTION_UP in this layout's coordinates, read by performClick.
     */
    public float touchX;
    public float touchY;

    //监听器
    public interface TagListener {
        void onTagClicked(QuestionBean bean);
    }

    public WorkStudentPageView(Context context) {
        this(context, null);
    }

    public WorkStudentPageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public WorkStudentPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The layout is attached to this view, so findViewById on the next line can locate the
        // PhotoView.
        LayoutInflater.from(context).inflate(R.layout.item_favorite_page,this,true);
        pvImg = (PhotoView) findViewById(R.id.pvImg);
        // The loading image stays visible until a page bitmap is set.
        pvImg.setImageResource(R.mipmap.loading);

        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        /*画标注区域画笔*/
        signPaint.reset();
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setAntiAlias(true);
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
        int textSize = (int) this.getResources().getDimension(R.dimen.work_statistic_ratio_text_size);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Runs after pvImg has been assigned, since setEvent registers a listener on it.
        setEvent();
    }

    private void setEvent() {
        // Tap handling on the photo is delegated to a QuestionTapListener that holds this view.
        pvImg.setOnViewTapListener(new QuestionTapListener(this));
    }

    /*
     * 设置做题使用的画布
     * */
    public void setWorkImg(String url, List<V2WorkQuestion> questions, final String strDataHandWritingNew) {
        RequestManager requestManager = Glide.with(context);
        // Default options are applied before the load below so that they cover this request.
        requestManager.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);

        // Appending "|" and the current time makes every request string different from earlier
        // ones, even for the same url.
        final String path =url+ "|" + System.currentTimeMillis();
        requestManager.load(path).into(new WorkStudentImageTarget(this,questions,strDataHandWritingNew));
    }

    /*
     * 设置做题使用的画布
     * */
    public void setWorkImg(Bitmap bitmap, List<V2WorkQuestion> questions, String strDataHandWritingNew) {
        // Rebuilds the bean list first, because the painting steps below read it.
        toQuestionBeanList(questions, bitmap);
        setImageWithRectangle(bitmap);   //题目标注
        setImageWithCorrectRate(bitmap);  //做对率
        setImageWithHandWritingPoints(bitmap,strDataHandWritingNew); //做题痕迹

        // The bitmap is shown only after all annotations have been painted into it.
        pvImg.setImageBitmap(bitmap);
    }


    /*
     * 设置监听器
     * */
    public void setTagLisenter(TagListener tagLisenter) {
        this.tagLisenter = tagLisenter;
    }





    /**
     * 将题目列表转化成题目对应的QuestionBean列表.
     */
    private void toQuestionBeanList(List<V2WorkQuestion> questions, Bitmap bitmap) {
        // Cleared first so stale beans from an earlier page are dropped even if no questions are
        // given.
        questionBeanList.clear();
        if (questions == null || questions.isEmpty()) {
            return;
        }

        // Beans are laid out against the bitmap width, so their coordinates match the pixels
        // painted below.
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

        // Painting through this canvas changes the bitmap itself, which therefore has to be
        // mutable.
        Canvas canvas = new Canvas(bitmap);

        //画出标注区域（不显示批注）
        for (QuestionBean bean : questionBeanList) {
            if (bean.isAssembleStatus) {
                for (QuestionBean bean1 : bean.children) {
                    // A 1 px inset on every side with corner radius 6; for x=10, width=100 the box
                    // runs from 11 to 109 horizontally.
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
        // There is no emptiness check here; an empty list simply draws nothing.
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

    private void setImageWithCorrectRateSub(Canvas canvas, QuestionBean bean) {
        int startX;
        int endX;
        int startY;
        int endY;
        RectF rect;

        // Top-right anchoring for QuestionPositionRight, otherwise top-left. For x=100, width=300
        // and a badge width of 60 px, startX is 340 or 100.
        startX = (int) (bean.questionPosition == QuestionPosition.QuestionPositionRight ? bean.x + bean.width - (int) context.getResources().getDimension(R.dimen.work_statistic_text_width) : bean.x);
        startY = (int) bean.y;
        endX = startX + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);
        endY = startY + (int) context.getResources().getDimension(R.dimen.work_statistic_text_height);
        rect = new RectF(startX, startY, endX, endY);//正确率背景区域

        String tip = "- -";// 正确率文本

        if (!bean.withoutCorrect && bean.v2WorkStudentQuestionCorrectInfo != null && bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() != null) {//有正确率

            // Ratios of 0.4 or more get green and lower ones red; the text is the ratio times 10,
            // truncated, with a percent sign, so 0.45 gives a green "4%".
            if (bean.v2WorkStudentQuestionCorrectInfo.getScoreRatio() >= 0.4) {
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
            // Beans without a ratio get a translucent black badge showing the default text.
            textPaint.setColor(Color.WHITE);
        }

        //画背景
        float radius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);
        canvas.drawRoundRect(rect, radius, radius, ratioBgPaint);

        //算出文本显示位置
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text is vertically centred; with top=-30 and bottom=8 the
        // baseline lands 11 px below the rectangle's centre.
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float textY = rect.centerY() + baseLine;

        //画文本
        canvas.drawText(tip, rect.centerX(), textY, textPaint);
    }

    /**
     * 输出手写字迹
     */
    private void setImageWithHandWritingPoints(Bitmap bitmap, String strDataHandWritingNew) {
        // Strokes are painted only when handwriting data is present.
        if (TextUtils.isEmpty(strDataHandWritingNew)) {
            return;
        }

        Gson gson = new Gson();
        // Parsed as a JSON string array in which every element is one stroke.
        String[] straightData = gson.fromJson(strDataHandWritingNew, String[].class);
        Canvas canvas = new Canvas(bitmap);

        //点连接成线成线
        for (String eachStraightData : straightData) {
            // Points in a stroke are separated by ";", each written as "x,y".
            String[] strPoints = eachStraightData.split(";");  //解析后笔画的所有点
            Point startP = null;
            // A stroke needs at least two points to form a segment.
            if (strPoints.length > 1) {
                //将每个笔画的点连接起来
                startP = string2Point(strPoints[0]);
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
        // Returns (0,0) unless the string has exactly two comma-separated parts; non-integer parts
        // make Integer.parseInt throw NumberFormatException.
        String[] points = strPoint.split(",");
        if (points != null && points.length == 2) {
            return new Point(Integer.parseInt(points[0]), Integer.parseInt(points[1]));
        } else {
            return new Point(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only the plain ACTION_UP position is kept, for use in performClick.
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
        // Touch handling continues in RelativeLayout after the position is recorded.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (null != questionBeanList) {
            for (QuestionBean questionBean : questionBeanList) {
                // The first bean in list order containing the point is reported; unlike the detail
                // view, nothing is selected or highlighted here.
                if (questionBean.isInTheArea(touchX, touchY)) {
                    //1. 回调给监听器
                    if (tagLisenter != null) {
                        tagLisenter.onTagClicked(questionBean);
                    }
                    break;
                }
            }
        }


        return super.performClick();
    }



}
