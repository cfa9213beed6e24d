/*
 * Shows a homework page image in a zoomable PhotoView and draws question boxes, score badges and
 * voice icons over it, then turns taps into question selection. setWorkImg stores the image URL,
 * the handwriting stroke strings and the question list, and showQuestion reloads the image through
 * Glide into a WorkReviseImageTarget that is given this view and the question to highlight. The
 * drawing helpers drawSings and drawHandWriting are public so they can paint onto a canvas handed
 * to them. Taps arrive as fractions of the image and are scaled by imageWidth and imageHeight,
 * which nothing in this class assigns, so they must hold the image's pixel size before a tap
 * arrives. curreentSelectedQuestion holds the current selection, and TagListener is told when it
 * changes or a voice icon is hit.
 */
package com.teltator.teacher.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.basemodule.dto.v2.V2WorkStudentQuestionCorrectInfo;
import com.github.chrisbanes.photoview.PhotoView;

import app.core.AppConfig;
import app.http.ApiClient;
import app.util.AppHelper;
import app.ui.widget.QuestionListTypeToken;
import app.ui.widget.WorkReviseImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class WorkRevisePageView extends RelativeLayout {
    public final static String TAG = "WorkStudentPageView";
    /**
     * Dashes 10 pixels long with 10-pixel gaps, starting at phase 0; initPaint attaches this to
     * signPaint, so unselected question boxes are drawn dashed.
     */
    public DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
    public Paint signPaint = new Paint();
    public Paint handwritingPaint = new Paint();
    public Paint ratioBgPaint = new Paint();
    public Paint textPaint = new Paint();
    public PhotoView pvImg;

    public final static float dashLineWidth = 1;
    public final static float dashLineWidthStrong = 1;
    public final static float dashLineInterval = 10;
    /**
     * Inset in image pixels, applied to each side of a drawn box and to the badge origin;
     * hit-testing in getRectByItem uses the box without this inset.
     */
    public final static int frame_padding = 4;

    /**
     * Pixel size of the loaded image, used only by processTap to turn PhotoView's 0..1 tap
     * fractions into image coordinates.
     */
    public int imageWidth;
    public int imageHeight;

    public Context context;
    public String imageUrl;
    /**
     * Each entry is one stroke written as "x,y;x,y;...".
     */
    public String[] pointsArray;
    public List<V2WorkQuestion> questionSigns;
    /**
     * Null means no question is highlighted.
     */
    public V2WorkQuestion curreentSelectedQuestion;
    public TagListener tagLisenter;

    public WorkRevisePageView(Context context) {
        super(context);
        init(context);
    }

    public WorkRevisePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkRevisePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WorkRevisePageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setTagLisenter(TagListener lisenter){
        this.tagLisenter = lisenter;
    }

    public void setWorkImg(String imageUrl, String[] pointsArray, List<V2WorkQuestion> questionSigns) {
        showWorkImg(imageUrl, pointsArray, questionSigns);
    }

    /**
     * Each stroke string is split on ';' into points. Any exception, such as a non-numeric
     * coordinate, is caught and printed, and the strokes after it are not drawn.
     */
    public final void drawHandWriting(Canvas canvas, String[] allPoints) {
        try {
            for (String curve : allPoints) {
                String[] points = curve.split(";");
                drawHandWritingPoints(canvas, points);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One point draws a dot; n points draw n-1 joined segments, e.g. "10,20;30,40;50,60" draws
     * (10,20)-(30,40) and (30,40)-(50,60). A string such as ";" splits to zero points and draws
     * nothing.
     */
    private void drawHandWritingPoints(Canvas canvas, String[] points) {
        if (points.length == 1) {
            Point p1 = string2Point(points[0]);
            canvas.drawPoint(p1.x, p1.y, handwritingPaint);
        } else if (points.length > 1) {
            Point p1 = string2Point(points[0]);
            for (int i = 0; i < points.length - 1; i++) {
                Point p2 = string2Point(points[i + 1]);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, handwritingPaint);
                p1 = p2;
            }
        }
    }

    /**
     * Calls onSelectionCleared even when nothing was selected, so every tap that selects nothing
     * reaches the listener.
     */
    public void showNoSelectedMode() {
        showNormalQuestion();
        if (tagLisenter != null) {
            tagLisenter.onSelectionCleared();
        }
    }

    /**
     * Reloads only if something was highlighted. The field is cleared after showQuestion, which
     * just starts an asynchronous load.
     */
    public void showNormalQuestion() {
        if (curreentSelectedQuestion != null) {
            showQuestion(null);
            curreentSelectedQuestion = null;
        }
    }

    private void showWorkImg(String imageUrl, String[] pointsArray, List<V2WorkQuestion> questionSigns) {
        this.imageUrl = imageUrl;
        this.pointsArray = pointsArray;
        this.questionSigns = questionSigns;
        showQuestion(null);
    }


    /**
     * Every call starts a new Glide load. Appending "|" and the current time makes each model
     * string distinct, so Glide never serves an earlier result from its memory cache and the
     * target redraws for the given question. A null question means no box is highlighted.
     */
    public void showQuestion(V2WorkQuestion question) {
        Log.e("GENT", "****显示问题****：\n" + ApiClient.getGson().toJson(question));
        RequestManager builder = Glide.with(context);
        builder.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);
        builder.load(imageUrl + "|" + System.currentTimeMillis()).into(new WorkReviseImageTarget(this, question));
    }


    /**
     * "12,34" becomes Point(12,34). Input that does not split into exactly two parts becomes
     * (0,0), and non-integer parts throw NumberFormatException, which drawHandWriting catches.
     */
    private Point string2Point(String s) {
        String[] pair = s.split(",");
        if (pair != null && pair.length == 2) {
            int x = Integer.parseInt(pair[0]);
            int y = Integer.parseInt(pair[1]);
            return new Point(x, y);
        }
        return new Point(0, 0);
    }

    /**
     * A question with assemble status 1 gets no box of its own. Its children go through a Gson
     * round trip into a V2WorkQuestion list and are drawn by drawSings with the same selected
     * question.
     */
    private void drawSign(Canvas canvas, V2WorkQuestion question, V2WorkQuestion selectedQuestion) {


        if (question.getAssembleStatus() == 1) {
            Log.e("GENT", "不绘制框，绘制子框");
            String json = ApiClient.getGson().toJson(question.getChildren());
            List<V2WorkQuestion> tmpSings = (List<V2WorkQuestion>) ApiClient.getGson().fromJson(json, new QuestionListTypeToken(this).getType());
            drawSings(canvas, tmpSings, selectedQuestion);
        } else {
            // A box missing any coordinate is skipped, and findTapTag skips it too.
            if (question.getLeftPoint() == null || question.getTopPoint() == null || question.getWidth() == null || question.getHeight() == null) {
                Log.e("GENT", "没有题框信息");
                return;
            }
            // Example: left 100, top 50, width 200, height 80 gives the rect (104,54)-(296,126).
            Integer x_start = question.getLeftPoint() + frame_padding;
            Integer y_start = question.getTopPoint() + frame_padding;
            Integer x_end = (question.getLeftPoint() + question.getWidth()) - frame_padding;
            Integer y_end = (question.getTopPoint() + question.getHeight()) - frame_padding;

            // Compared by reference. The selected box is filled with black at alpha 80; the others
            // are stroked in blue and stay dashed through the path effect from initPaint.
            if (question == selectedQuestion) {
                Log.e("GENT", "***绘制当前选中:" + question.getQuestionId());
                signPaint.setStyle(Paint.Style.FILL);
                signPaint.setARGB(80, 0, 0, 0);
            } else {
                signPaint.setStyle(Paint.Style.STROKE);
                signPaint.setStrokeWidth(dashLineWidthStrong);
                signPaint.setARGB(200, 45, 135, 250);
            }
            Log.e("GENT", "绘制题目矩形背景");
            Rect rect = new Rect(x_start, y_start, x_end, y_end);
            canvas.drawRect(rect, signPaint);


            // The badge sits at the box's inset top-left corner, and its size comes from dimension
            // resources.
            int ratioRectleft = x_start;
            int ratioRectTop = y_start;
            int ratioRectRight = x_start + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);
            int ratioRectBottom = y_start + (int) context.getResources().getDimension(R.dimen.work_statistic_text_height);
            RectF ratioRectF = new RectF(ratioRectleft, ratioRectTop, ratioRectRight, ratioRectBottom);
            V2WorkStudentQuestionCorrectInfo correctInfo = question.getV2WorkStudentQuestionCorrectInfo();
            // A missing ratio or one of 6 and above gets a white badge with black text; lower
            // ratios get a red badge with white text.
            if (correctInfo == null || correctInfo.getScoreRatio() == null || correctInfo.getScoreRatio() >= 6) {
                ratioBgPaint.setColor(0xFFFFFFFF);
                textPaint.setColor(0xFF000000);
            } else {
                ratioBgPaint.setARGB(255, 250, 31, 75);
                textPaint.setColor(0xFFFFFFFF);
            }
            float textRadius = context.getResources().getDimension(R.dimen.work_statistic_ratio_bg_radius);
            canvas.drawRoundRect(ratioRectF, textRadius, textRadius, ratioBgPaint);
            String ratio;
            if (correctInfo == null || correctInfo.getScoreRatio() == null) {
                ratio = "--";
            } else {
                // The ratio is multiplied by 10 and truncated, so 7.5 shows as "75%"; a missing
                // ratio shows "--".
                ratio = String.format("%d%%", (int) (correctInfo.getScoreRatio().floatValue() * 10));
            }
            drawText(canvas, ratio, ratioRectF);
            // The icon rect repeats getVoiceRectByItem's geometry: right of the badge by the voice
            // offset and aligned with the badge's top, so the drawn icon matches the area
            // findTapTag hit-tests.
            if (getVoiceRectByItem(question) != null) {
                int voiceWidth = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_width);
                int voiceHeight = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_height);
                int voiceOffset = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_offset);
                int voiceLeft = ratioRectRight + voiceOffset;
                int voiceTop = ratioRectTop;
                Rect voiceRect = new Rect(voiceLeft, voiceTop,
                        voiceLeft + voiceWidth,
                        voiceTop + voiceHeight);
                // The icon is decoded again on every draw and recycled right after it is drawn.
                Bitmap voiceLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_record);
                Rect src = new Rect(0, 0, voiceLogo.getWidth(), voiceLogo.getHeight());
                canvas.drawBitmap(voiceLogo, src, voiceRect, null);
                voiceLogo.recycle();
            }
            canvas.save();
            canvas.restore();
        }
    }

    /**
     * Draws in list order, so later questions paint over earlier ones; findTapTag walks the list
     * backwards so the top-most box wins. A null or empty list draws nothing.
     */
    public final void drawSings(Canvas canvas, List<V2WorkQuestion> questionSigns, V2WorkQuestion selectedQuestion) {
        if (questionSigns != null && questionSigns.size() > 0) {
            for (int i = 0; i < questionSigns.size(); i++) {
                V2WorkQuestion sign = questionSigns.get(i);
                drawSign(canvas, sign, selectedQuestion);
            }
        }
    }


    /**
     * textPaint is centre-aligned, so x is the rect's centre. The baseline is moved down by half
     * the font height minus its bottom metric; e.g. top -30, bottom 8 and centerY 50 give 50 + 19
     * - 8 = 61.
     */
    private void drawText(Canvas canvas, String text, RectF rectF) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // 计算文字 x
        float textX = rectF.centerX();
        // 计算文字 y, 并且垂直居中
        float textY = rectF.centerY() + (fontHeight / 2 - fontMetrics.bottom);
        canvas.drawText(text, textX, textY, textPaint);
    }


    /**
     * Inflates the layout into this view and shows the loading placeholder until the Glide target
     * supplies the page.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_favorite_page, this, true);
        pvImg = (PhotoView) findViewById(R.id.pvImg);
        pvImg.setImageResource(R.mipmap.loading);

        // PhotoView reports the tap as fractions of the displayed drawable. A tap outside the
        // image clears the selection, and a plain click clears it only when something is selected.
        pvImg.setOnPhotoTapListener((view, x, y) -> processTap(x, y));
        pvImg.setOnOutsidePhotoTapListener((photoView) -> {
            showNoSelectedMode();
        });
        pvImg.setOnClickListener(view -> {
            if (curreentSelectedQuestion != null) {
                showNoSelectedMode();
            }
        });

        initPaint();
    }

    /**
     * signPaint is reset first and its stroke width is converted from dp. The handwriting width is
     * an integer resource used directly as pixels.
     */
    private void initPaint() {
        signPaint.reset();
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setAntiAlias(true);
        signPaint.setStrokeWidth(AppHelper.dpToPx(context, dashLineWidth));
        signPaint.setARGB(255, 45, 135, 250);
        signPaint.setPathEffect(pathEffect);

        handwritingPaint.setStyle(Paint.Style.STROKE);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setStrokeWidth(getResources().getInteger(R.integer.handwriting_paint_width));

        ratioBgPaint.setStyle(Paint.Style.FILL);
        ratioBgPaint.setAntiAlias(true);
        ratioBgPaint.setColor(0xFF000000);

        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        int textSize = (int) getResources().getDimension(R.dimen.work_statistic_ratio_text_size);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Example: imageWidth 1000 and x 0.25 give image x 250, which is then truncated to int for
     * hit-testing.
     */
    private void processTap(float x, float y) {
        Log.e("GENT", String.format("点击坐标点:%f, %f", x, y));
        x = imageWidth * x;
        y = imageHeight * y;
        Log.e("GENT", String.format("点击坐标点:%d, %d", (int) x, (int) y));
        findTapTag((int) x, (int) y);
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 在当前图片上查找被点击的标记
     */
    private void findTapTag(int x, int y) {
        // With no questions this returns without clearing the selection.
        int count = questionSigns.size();
        if (count == 0) {
            Log.e("GENT", "没有题框");
            return;
        }
        boolean add = false;
        // Scans from the end so that the box drawn last, which is on top, is hit first.
        for (int i = count - 1; i >= 0; i--) {
            V2WorkQuestion info = questionSigns.get(i);
            if (info.getLeftPoint() == null || info.getTopPoint() == null || info.getWidth() == null || info.getHeight() == null) {
                continue;
            }
            // The voice icon is checked before the box. A hit notifies onVoiceTagTapped and stops
            // the scan, but add stays false, so the selection is then cleared below.
            Rect voiceRect = getVoiceRectByItem(info);
            if (voiceRect != null) {
                if (x >= voiceRect.left && x <= voiceRect.right && y >= voiceRect.top && y <= voiceRect.bottom) {
                    if (tagLisenter != null) {
                        tagLisenter.onVoiceTagTapped(info);
                    }
                    break;
                }
            }

            // Edges are inclusive and the unpadded box is used, so the frame_padding rim also
            // counts as a hit.
            Rect rect = getRectByItem(info);
            if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                Log.e("GENT", "点到了 区域");
                // Tapping the box that is already selected leaves add false, so the code after the
                // loop clears it, which makes a second tap a toggle.
                if (info == curreentSelectedQuestion) {
                    Log.e("GENT", "取消选中");
                } else {
                    Log.e("GENT", "绘制选中效果");
                    showQuestion(info);
                    curreentSelectedQuestion = info;
                    if (tagLisenter != null) {
                        tagLisenter.onQuestionSelected(curreentSelectedQuestion);
                    }
                    add = true;
                }
                break;
            }
        }
        // Reached by every tap that does not select a new question: a miss, a voice hit or a
        // repeat tap.
        if (!add) {
            showNoSelectedMode();
        }
    }

    private Rect getRectByItem(V2WorkQuestion info) {
        Rect rect = new Rect(info.getLeftPoint(),
                info.getTopPoint(), info.getLeftPoint() + info.getWidth(),
                info.getTopPoint() + info.getHeight());
        return rect;
    }

    /**
     * Returns null without correct-info data, or when the voice review is empty and the assistant
     * voice review is cancelled or empty. Otherwise it builds the icon rect the same way drawSign
     * does.
     */
    private Rect getVoiceRectByItem(V2WorkQuestion info) {

        V2WorkStudentQuestionCorrectInfo v2WorkStudentQuestionCorrectInfo = info.getV2WorkStudentQuestionCorrectInfo();
        if (v2WorkStudentQuestionCorrectInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(v2WorkStudentQuestionCorrectInfo.getVoiceReview())
                && (Boolean.TRUE.equals(v2WorkStudentQuestionCorrectInfo.getCancelAssistantVoiceReview())
                || TextUtils.isEmpty(v2WorkStudentQuestionCorrectInfo.getAssistantVoiceReview()))) {
            return null;
        }

        int voiceWidth = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_width);
        int voiceHeight = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_height);
        int voiceOffset = (int) context.getResources().getDimension(R.dimen.work_statistic_voice_offset);
        Integer x_start = info.getLeftPoint() + frame_padding;
        Integer y_start = info.getTopPoint() + frame_padding;
        int ratioRectRight = x_start + (int) context.getResources().getDimension(R.dimen.work_statistic_text_width);

        int voiceLeft = ratioRectRight + voiceOffset;
        int voiceTop = y_start;
        Rect voiceRect = new Rect(voiceLeft, voiceTop,
                voiceLeft + voiceWidth,
                voiceTop + voiceHeight);
        return voiceRect;
    }

    public interface TagListener {
        void onQuestionSelected(V2WorkQuestion question);

        void onSelectionCleared();

        void onVoiceTagTapped(V2WorkQuestion question);
    }
}
