/*
 * Layout holding a zoomable PhotoView, plus helpers that paint rectangles and handwriting onto a
 * given canvas. setFavoriteImg asks Glide to load the image into a FavoritePageImageTarget, which
 * receives this view, the handwriting strings, the sign list, the selected serial number and the
 * show-handwriting flag. drawSings and drawHandWriting draw with the three paints that initPaint
 * sets up, so initPaint has to run first, which the constructors ensure.
 */
package com.teltator.teacher.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.github.chrisbanes.photoview.PhotoView;

import app.core.AppConfig;
import app.ui.widget.FavoritePageImageTarget;
import app.util.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class FavoritePageView extends RelativeLayout {
    public static final String TAG = "FavoritePageView";
    public Context context;

    /***************考生画图*********************/
    public Paint signPaint = new Paint();
    public Paint signSelectedPaint = new Paint();
    public Paint handwritingPaint = new Paint();//手写

    public PhotoView pvImg;

    /**
     * Inset in pixels that shrinks each side of a sign's rectangle.
     */
    public static final int frame_padding = 4;

    /**
     * dashLineInterval is a compile-time constant, so it already holds 10 here even though it is
     * declared below: dashes 10 px long with 10 px gaps.
     */
    public DashPathEffect pathEffect = new DashPathEffect(new float[]{dashLineInterval, dashLineInterval}, 0);//画虚线

    public static final float dashLineWidth = 1;//虚线宽度
    public static final float dashLineWidthStrong = 2;//虚线宽度加粗
    public static final float dashLineInterval = 10; //虚线间隔


    public FavoritePageView(Context context) {
        this(context, null);
    }

    public FavoritePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoritePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public FavoritePageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * 自定义画标记
     */
    private void drawSign(Canvas canvas, QuestionSignDTO questionSign, int selectedSerialNumber, boolean selected) {
        // A sign missing its position or its size is skipped.
        if (questionSign.getLeftPoint() != null && questionSign.getTopPoint() != null && questionSign.getWidth() != null && questionSign.getHeight() != null) {
            Integer startX = questionSign.getLeftPoint() + frame_padding;
            Integer startY = questionSign.getTopPoint() + frame_padding;
            // The frame is inset on every side. For example, left 100 and width 50 give x from 104
            // to 146.
            Integer endX = questionSign.getLeftPoint() + questionSign.getWidth() - frame_padding;
            Integer endY = questionSign.getTopPoint() + questionSign.getHeight() - frame_padding;
            // The selected paint is used when the sign's serial number equals
            // selectedSerialNumber.
            canvas.drawRect(new Rect(startX, startY, endX, endY), questionSign.getSerialNumber().intValue() == selectedSerialNumber ? signSelectedPaint : signPaint);
            canvas.save();
            canvas.restore();
        }
    }


    /**
     * 手写图
     * 5,6;10,6;22,6;30,6;39,7;50,10
     */
    public final void drawHandWriting(Canvas canvas, String[] answers) {
        // Each string is one stroke of x,y pairs separated by ';'. A parse error in any stroke is
        // only logged, and it stops the strokes after it from being drawn.
        try {
            for (String s : answers) {
                String[] tokens = s.split(";");
                drawHandWritingPoints(canvas, tokens);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void drawHandWritingPoints(Canvas canvas, String[] tokens) {
        // One point draws a dot, more points draw segments between neighbours, and an empty array
        // draws nothing. For example, "5,6;10,6;22,6" draws (5,6)-(10,6) and then (10,6)-(22,6).
        if (tokens.length == 1) {
            Point point = string2Point(tokens[0]);
            canvas.drawPoint(point.x, point.y, handwritingPaint);
        } else if (tokens.length > 1) {
            Point firstPoint = string2Point(tokens[0]);
            for (int i = 0; i < tokens.length - 1; i++) {
                Point secPoint = string2Point(tokens[i + 1]);
                canvas.drawLine(firstPoint.x, firstPoint.y, secPoint.x, secPoint.y, handwritingPaint);
                firstPoint = secPoint;
            }
        }
    }

    /**
     * 画所有标签
     */
    public final void drawSings(Canvas canvas, List<QuestionSignDTO> questionSignDTOList, int selectedSerialNumber) {
        // A null or empty list draws nothing.
        if (questionSignDTOList != null && questionSignDTOList.size() > 0) {
            for (int i = 0; i < questionSignDTOList.size(); i++) {
                drawSign(canvas, questionSignDTOList.get(i), selectedSerialNumber, i == selectedSerialNumber);
            }
        }
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_favorite_page, this, true);

        pvImg = (PhotoView) findViewById(R.id.pvImg);
        pvImg.setImageResource(R.mipmap.loading);

        initPaint();
    }


    private void initPaint() {
        // reset clears any earlier settings, so the lines below fully define the paint.
        signPaint.reset();
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setAntiAlias(true);//反锯齿
        // Stroke widths are converted from dp, while the dash lengths stay in raw pixels.
        signPaint.setStrokeWidth(AppHelper.dpToPx(context, dashLineWidth));//边框宽度
        signPaint.setARGB(255, 45, 135, 250);//边框颜色
        signPaint.setPathEffect(pathEffect);//虚线样式

        signSelectedPaint.reset();
        signSelectedPaint.setStyle(Paint.Style.STROKE);
        signSelectedPaint.setAntiAlias(true);//反锯齿
        signSelectedPaint.setStrokeWidth(AppHelper.dpToPx(context, dashLineWidthStrong));//边框宽度
        // No path effect is set here, so the selected sign's frame is a solid line.
        signSelectedPaint.setARGB(255, 250, 86, 86);//边框颜色


        handwritingPaint.setStyle(Paint.Style.STROKE);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setAntiAlias(true);
        // The handwriting width comes from an integer resource and is used as pixels, with no dp
        // conversion.
        handwritingPaint.setStrokeWidth(getResources().getInteger(R.integer.handwriting_paint_width));
    }

    //处理所有图形操作

    private void showFavoriteImg(String imgUrl, String[] handwriting, List<QuestionSignDTO> signDTOS, int selectedSerialNumber, boolean showHandwriting) {
        RequestManager builder = Glide.with(context);
        builder.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);
        // Appending '|' and the current time makes each call's model string different, so Glide
        // does not match it to an earlier cached load.
        builder.load(imgUrl + "|" + System.currentTimeMillis()).into(new FavoritePageImageTarget(this, handwriting, showHandwriting, signDTOS, selectedSerialNumber));
    }

    public void setFavoriteImg(String imgUrl, String[] handwriting, List<QuestionSignDTO> signDTOS, int selectedSerialNumber, boolean showHandwriting) {
        showFavoriteImg(imgUrl, handwriting, signDTOS, selectedSerialNumber, showHandwriting);
    }


    private Point string2Point(String str) {
        String[] tokens = str.split(",");
        // Anything other than exactly two comma-separated parts gives (0,0). Non-numeric parts
        // throw NumberFormatException, which drawHandWriting catches.
        if (tokens != null && tokens.length == 2) {
            return new Point(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]));
        }
        return new Point(0, 0);
    }
}
