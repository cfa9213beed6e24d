/*
 * Shows a worksheet image in the zoomable base view, outlines each question area and lets the user
 * select a question by tapping it. setData either draws handwriting strokes onto the bitmap or
 * keeps the bitmap, draws an outline and tutor/wisdom tags for each question onto it and rebuilds
 * questionBeanList, then hands the bitmap to the base view. onTouchEvent stores the ACTION_UP
 * position, and performClick reads it to notify the listener and call setSelectQuestion.
 * setSelectQuestion flags the chosen bean and posts CenterOnQuestionTask to scroll to it. onDraw
 * then covers everything except the selected area with a translucent mask and draws a numbered
 * marker using the bean's sX, sY, sWidth and sHeight.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;
import com.teltator.teacher.model.QuestionBean;
import com.google.gson.Gson;

import app.common.ui.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the subsampling view, so the drawing added in onDraw lands on top of the image tiles the
 * base class has already drawn.
 */
public class MySubsamplingScaleImageView extends SubsamplingScaleImageView {

    public MySubsamplingScaleImageView(Context context) {
        this(context,null);
    }

    /**
     * All paints are built once here, so the drawing methods reuse them instead of allocating them
     * per call; questionBeanList starts empty, so performClick and onDraw can iterate it before
     * any setData call.
     */
    public MySubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        this.areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setStrokeWidth(DimensionUtils.dp(1));
        areaPaint.setColor(Color.parseColor("#F5A623"));
        this.selectAreaPaint = new Paint();
        selectAreaPaint.setStyle(Paint.Style.FILL);
        selectAreaPaint.setColor(Color.parseColor("#44000000"));
        //抗锯齿
        selectAreaPaint.setAntiAlias(true);
        this.numberPaint = new Paint();
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(DimensionUtils.sp(14));
        numberPaint.setAntiAlias(true);
        this.tipsPaint = new Paint();
        tipsPaint.setStyle(Paint.Style.FILL);
        tipsPaint.setAntiAlias(true);
        tipsPaint.setColor(Color.parseColor("#993A8AF1"));
        questionBeanList = new ArrayList<>();
    }

    /**
     * Holds the questions in the order setData received them; each setImageWithRectangle call
     * clears and refills it, and performClick hit-tests it in that order, so the first match wins.
     */
    public List<QuestionBean> questionBeanList;

    public Paint areaPaint;//题区域的画笔
    public Paint selectAreaPaint;//选中后遮罩的画笔
    public Paint numberPaint;//选中后遮罩上方题号的画笔
    public Paint tipsPaint;//题号文本框的画笔
    public Paint handwritingPaint = new Paint();// 批注

    public boolean fullScreenModel;//是否全屏模式
    /**
     * Holds the value last passed to setSelectQuestion; performClick reads it as a list position
     * rather than as a bean index.
     */
    public int selectNumber = -1;//选中的题

    /**
     * Only the non-annotation branch of setData assigns this; getImageMask sizes the mask from it,
     * so it must be set before onDraw can draw a selected question.
     */
    public Bitmap imageBitmap;

    /**
     * Decoded on attach and recycled on detach; onDraw copies tagHBitmap for the number marker, so
     * a selection can only be drawn while the view is attached.
     */
    public Bitmap tagHBitmap,tutorTagBitmap,wisdomTutorialBitmap;

    public OnQuestionClickListener listener;

    public final boolean getFullScreenModel(){
        return this.fullScreenModel;
    }

    /**
     * Read by setCenter; while true, selecting a question leaves the view's position unchanged.
     */
    public final void setFullScreenModel(boolean fullScreenModel) {
        this.fullScreenModel = fullScreenModel;
    }

    public final OnQuestionClickListener getOnQuestionClickListener(){
        return listener;
    }

    public void setOnQuestionClickListener(OnQuestionClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        // The three tag images are decoded again on every attach, which pairs with the recycling
        // in onDetachedFromWindow.
        super.onAttachedToWindow();
        Resources res = getContext().getResources();
        tagHBitmap = BitmapFactory.decodeResource(res,R.mipmap.indicator_ground_blue);
        tutorTagBitmap = BitmapFactory.decodeResource(res,R.mipmap.tag_tutor);
        wisdomTutorialBitmap = BitmapFactory.decodeResource(res, R.mipmap.tag_wisdomtutorial);
    }

    @Override
    public void onDetachedFromWindow() {
        // After this, tagHBitmap is recycled, so no selection may be drawn until the view is
        // attached again.
        super.onDetachedFromWindow();
        if (tutorTagBitmap!=null){
            tutorTagBitmap.recycle();
        }
        if (tagHBitmap!=null){
            tagHBitmap.recycle();
        }
        if (wisdomTutorialBitmap!=null){
            wisdomTutorialBitmap.recycle();
        }
    }

    /**
     * 显示的图像准备就绪
     */
    @Override
    public void onImageLoaded() {
        // Once loaded, the minimum scale fits the whole image inside the view; setCenter animates
        // to this scale.
        super.onImageLoaded();
        setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift-off position is kept, in view coordinates, so a click is hit-tested at the
        // latest ACTION_UP point.
        if (event.getAction()==MotionEvent.ACTION_UP){
            touchX=event.getX();
            touchY=event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (questionBeanList!=null ) {
            boolean canSelect = false;
            for (QuestionBean queBean : questionBeanList) {
                // Scanning stops at the first bean whose area contains the stored point; the
                // listener is called before setSelectQuestion, so it runs while the previous
                // selection flags are still in place.
                if (queBean.isInTheArea(touchX, touchY)) {
                    if (listener!=null){
                        listener.onQuestionClick(queBean);
                    }
                    this.setSelectQuestion(queBean.index);
                    canSelect = true;
                    break;
                }
            }
            // When the tap hit no question, the bean at list position selectNumber is flagged
            // selected again; the size check means -1 or a value past the end changes nothing.
            if (!canSelect) {
                if (selectNumber != -1 && selectNumber < questionBeanList.size()) {
                    questionBeanList.get(selectNumber).isSelect=true;
                }
            }
        }
        // The base click handling runs whether or not a question was hit.
        return super.performClick();
    }

    public float touchX,touchY;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The state carries the current scale and center; while it is null, no mask or marker is
        // drawn.
        ImageViewState imgVS = super.getState();
        if (imgVS!=null && questionBeanList!=null) {
            for (QuestionBean queBean : questionBeanList) {
                if (canvas != null) {
                    // The paths are built for the current state and view size and become the holes
                    // cut into the mask.
                    List<Path> data = queBean.getPathList(imgVS, getWidth(), getHeight());
                    // Every bean flagged isSelect gets its own mask and marker.
                    if (queBean.isSelect) {
                        getImageMask(canvas, data);// 绘制被选中题目之外的黑色蒙层

                        // A mutable ARGB_8888 copy is made on each frame, so the number can be
                        // written without changing tagHBitmap itself.
                        Bitmap bitmap = tagHBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        float tagViewX = queBean.sX;
                        float tagViewY = queBean.sY;
                        float sWidth=queBean.sWidth;
                        float sHeight=queBean.sHeight;
                        // An assembled question places its marker on its first child's area.
                        if (queBean.isAssembleStatus){
                            tagViewX=queBean.children.get(0).sX;
                            tagViewY=queBean.children.get(0).sY;
                            sWidth=queBean.children.get(0).sWidth;
                            sHeight=queBean.children.get(0).sHeight;
                        }

                        Canvas bitCvs = new Canvas(bitmap);
                        int number = queBean.serialNumber;// 题号
                        float numberTextWidth = numberPaint.measureText(number + "");// 获取文字宽度
                        Paint.FontMetrics fm = numberPaint.getFontMetrics();// 获取文字高度
                        float textHeight = fm.descent - fm.ascent;// 获取文字高度
                        float fontTextY = fm.leading - fm.ascent;// 获取基线到顶边的距离。
                        float numberTextX = (bitmap.getWidth() - numberTextWidth) / 2;// 文字X坐标
                        // The text box is centered vertically and then converted to a baseline.
                        // For example, with bitmap height 40, ascent -14, descent 4 and leading 0,
                        // textHeight is 18, fontTextY is 14, and the baseline is at 11 + 14 = 25.
                        float numberTextY = (bitmap.getHeight() - textHeight) / 2 + fontTextY;// 文字Y坐标
                        bitCvs.drawText(number + "", numberTextX, numberTextY, numberPaint);// 增加题号

                        // The marker is centered horizontally over the area, and its bottom edge
                        // sits at the area's vertical middle; for sY 300, sHeight 200 and a 60 px
                        // high marker, it is drawn at y 340.
                        canvas.drawBitmap(bitmap, tagViewX+(sWidth- bitmap.getWidth())/2 , tagViewY+sHeight/2 - bitmap.getHeight(), new Paint());
                    }
                }
            }
        }
    }

    /**
     * 绘制不需要打对号的题目的文本框
     * @param bitmap 底图
     * @param list 试题列表
     */
    private void setImageWithRectangle(Bitmap bitmap, List<QuestionBean> list) {
        Canvas bitCvs = new Canvas(bitmap);
        // Because the list is cleared before the loop, questionBeanList ends up holding exactly
        // the beans of list, in order; passing questionBeanList itself would empty it before the
        // loop reads it.
        questionBeanList.clear();

        for (QuestionBean queBean : list) {// 点坐标绘制试题区域
            // Assembled questions get an outline around every child, other questions around their
            // own rectangle; each outline is inset by 1 px on every side, with a 6 px corner
            // radius.
            if (queBean.isAssembleStatus){
                for (QuestionBean child : queBean.children) {
                    float x = child.x;
                    float y = child.y;
                    bitCvs.drawRoundRect(x + 1, y + 1,
                            x + child.width - 1, y + child.height - 1, 6, 6, areaPaint);
                }
            }else {// 绘制边框区域
                float x = queBean.x;
                float y = queBean.y;
                bitCvs.drawRoundRect(x + 1, y + 1, x + queBean.width - 1, y + queBean.height - 1, 6, 6, areaPaint);
            }
            questionBeanList.add(queBean);

            // The tag height starts as 24 dp in pixels, capped at 64 px; at 3x density, 72 px
            // becomes 64.
            int tagHeight = 24;
            if (DimensionUtils.dp(tagHeight)>64){
                tagHeight=64;
            }else {
                tagHeight=DimensionUtils.dp(tagHeight);
            }

            float viewHeight = queBean.height;
            float viewWidth = queBean.width;
            float viewX=queBean.x;
            float viewY=queBean.y;
            if (queBean.isAssembleStatus){
                viewHeight=queBean.children.get(0).height;
                viewWidth=queBean.children.get(0).width;
                viewX=queBean.children.get(0).x;
                viewY=queBean.children.get(0).y;
            }

            // An area shorter than the tag shrinks the tag to 2 px less than the area's height, so
            // a 50 px area gives a 48 px tag.
            if (viewHeight < tagHeight) {
                tagHeight = (int) viewHeight - 2;
            } else if (viewHeight > tagHeight * 1.25) {
                tagHeight = 24;
                if (DimensionUtils.dp(tagHeight)>64){
                    tagHeight=64;
                }else {
                    tagHeight=DimensionUtils.dp(tagHeight);
                }
            }
            // The width keeps a 5:3 ratio to the height, so a 48 px tag is 80 px wide; tags are
            // placed leftwards from 1 px inside the area's right edge, 1 px below its top.
            int tagWidth = (int) (tagHeight / 0.6);
            int tagX = (int) (viewX+viewWidth)-1;

            Bitmap tipsBitmap=null,wisdomTutorialBitmap=null;
            // Here the tutor tag takes the rightmost slot, with a 4 px gap before the wisdom tag.
            if (queBean.hasTutorial){
                tutorTagBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_tutor);
                tipsBitmap = Bitmap.createScaledBitmap(tutorTagBitmap,tagWidth,tagHeight,true);
                tagX = tagX-tagWidth;
                bitCvs.drawBitmap(tipsBitmap,tagX,viewY+1,new Paint());
                tagX = tagX-4;
            }

            if (queBean.hasWisdom){
                this.wisdomTutorialBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_wisdomtutorial);
                wisdomTutorialBitmap = Bitmap.createScaledBitmap(this.wisdomTutorialBitmap,tagWidth,tagHeight,true);
                tagX = tagX-tagWidth;
                bitCvs.drawBitmap(wisdomTutorialBitmap,tagX,viewY+1,new Paint());
            }

            bitCvs.save();
            bitCvs.restore();

            // Only the scaled copies are recycled; the decoded source images stay in the fields.
            if (tipsBitmap!=null){
                tipsBitmap.recycle();
            }

            if (wisdomTutorialBitmap!=null){
                wisdomTutorialBitmap.recycle();
            }
        }
    }

    /**
     * 绘制导入图像时的文本框
     * @param bitmap 图像
     * @param isAnswer 是否批注数据
     */
    public void setData(Bitmap bitmap, List<V2WorkTutorialQuestion> list, String handwritingPoints, boolean isAnswer,boolean hideWisdom) {
        // Annotation mode only draws strokes onto the bitmap and leaves questionBeanList and
        // imageBitmap as they were.
        if (isAnswer) {// 绘制批注
            Canvas bitCvs = new Canvas(bitmap);
            drawAnswer(bitCvs, handwritingPoints);
            bitCvs.save();
            bitCvs.restore();
        } else {// 绘制方框
            // Kept so that getImageMask can size the mask to the whole image.
            MySubsamplingScaleImageView.this.imageBitmap = bitmap;

            setImageWithRectangle(bitmap, list, hideWisdom);
        }

        // The bitmap, now carrying the strokes or outlines, becomes the displayed image; because
        // the outlines are drawn into it, later changes to questionBeanList do not redraw them.
        setImage(ImageSource.cachedBitmap(bitmap));
        this.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
    }

    /**
     * 绘制导入图像时的文本框
     * @param bitmap 图像
     * @param list 试题列表
     * @param hideWisdom 是否隐藏智辅标签
     */
    private void setImageWithRectangle(Bitmap bitmap, List<V2WorkTutorialQuestion> list, boolean hideWisdom) {
        // A null or empty list clears the previous questions and their areas, then returns.
        questionBeanList.clear();
        if (list == null || list.size() <= 0) return;

        Canvas bitCvs = new Canvas(bitmap);
        QuestionBean queBean;

        // n counts the position in list and is passed to the QuestionBean constructor with each
        // question.
        int n=0;
        for (V2WorkTutorialQuestion question : list) {
            queBean = new QuestionBean(n,question);
            // For an assembled question, each child gets its own outline and its own tags, all
            // driven by the parent question's wisdom and tutorial flags.
            if (queBean.isAssembleStatus){
                for (QuestionBean child : queBean.children) {
                    float x = child.x;
                    float y = child.y;
                    bitCvs.drawRoundRect(x + 1, y + 1,
                            x + child.width - 1, y + child.height - 1, 6, 6, areaPaint);

                    int tagHeight = 24;
                    // Here the cap is 80 px rather than 64, so at 3x density the 72 px height is
                    // kept.
                    if (DimensionUtils.dp(tagHeight)>80){
                        tagHeight=80;
                    }else {
                        tagHeight=DimensionUtils.dp(tagHeight);
                    }
                    float viewHeight = child.height;
                    float viewWidth = child.width;
                    float viewX=child.x;
                    float viewY=child.y;
                    if (viewHeight < tagHeight) {
                        tagHeight = (int) viewHeight - 2;
                    } else if (viewHeight > tagHeight * 1.25) {
                        tagHeight = 24;
                        if (DimensionUtils.dp(tagHeight)>80){
                            tagHeight=80;
                        }else {
                            tagHeight=DimensionUtils.dp(tagHeight);
                        }
                    }
                    int tagWidth = (int) (tagHeight / 0.6);
                    int tagX = (int) (viewX+viewWidth)-1;

                    Bitmap tipsBitmap=null,wisdomTutorialBitmap=null;
                    // In this layout the wisdom tag takes the rightmost slot, with a 6 px gap
                    // before the tutor tag; this is the reverse of the order in the QuestionBean
                    // overload.
                    if (!hideWisdom && question.getWisdomTutorial() != null) {// 不隐藏智辅 且 该题有智辅内容
                        this.wisdomTutorialBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_wisdomtutorial);
                        wisdomTutorialBitmap = Bitmap.createScaledBitmap(this.wisdomTutorialBitmap,tagWidth,tagHeight,true);
                        tagX = tagX-tagWidth;
                        bitCvs.drawBitmap(wisdomTutorialBitmap,tagX,viewY+1,new Paint());
                        tagX = tagX-6;
                    }

                    if (question.getHasWorkTutorial()) {	// 该题有辅导时绘制辅导标签
                        tutorTagBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_tutor);
                        tipsBitmap = Bitmap.createScaledBitmap(tutorTagBitmap,tagWidth,tagHeight,true);
                        tagX = tagX-tagWidth;
                        bitCvs.drawBitmap(tipsBitmap,tagX,viewY+1,new Paint());
                    }

                    bitCvs.save();
                    bitCvs.restore();

                    if (tipsBitmap!=null){
                        tipsBitmap.recycle();
                    }

                    if (wisdomTutorialBitmap!=null){
                        wisdomTutorialBitmap.recycle();
                    }
                }
            }else {
                // 绘制边框区域
                float x = queBean.x;
                float y = queBean.y;
                bitCvs.drawRoundRect(x + 1, y + 1, x + queBean.width - 1, y + queBean.height - 1, 6, 6, areaPaint);

                int tagHeight = 24;
                if (DimensionUtils.dp(tagHeight) > 80) {
                    tagHeight = 80;
                } else {
                    tagHeight = DimensionUtils.dp(tagHeight);
                }
                float viewHeight = queBean.height;
                float viewWidth = queBean.width;
                float viewX = queBean.x;
                float viewY = queBean.y;
                if (queBean.isAssembleStatus) {
                    viewHeight = queBean.children.get(0).height;
                    viewWidth = queBean.children.get(0).width;
                    viewX = queBean.children.get(0).x;
                    viewY = queBean.children.get(0).y;
                }
                if (viewHeight < tagHeight) {
                    tagHeight = (int) viewHeight - 2;
                } else if (viewHeight > tagHeight * 1.25) {
                    tagHeight = 24;
                    if (DimensionUtils.dp(tagHeight) > 80) {
                        tagHeight = 80;
                    } else {
                        tagHeight = DimensionUtils.dp(tagHeight);
                    }
                }
                // For example, a 40 px tall area at 3x density gives tagHeight 38 and, after
                // truncation, tagWidth 63.
                int tagWidth = (int) (tagHeight / 0.6);
                int tagX = (int) (viewX + viewWidth) - 1;

                Bitmap tipsBitmap = null, wisdomTutorialBitmap = null;
                if (!hideWisdom && question.getWisdomTutorial() != null) {// 不隐藏智辅 且 该题有智辅内容
                    this.wisdomTutorialBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_wisdomtutorial);
                    wisdomTutorialBitmap = Bitmap.createScaledBitmap(this.wisdomTutorialBitmap, tagWidth, tagHeight, true);
                    tagX = tagX - tagWidth;
                    bitCvs.drawBitmap(wisdomTutorialBitmap, tagX, viewY + 1, new Paint());
                    tagX = tagX - 6;
                }

                if (question.getHasWorkTutorial()) {    // 该题有辅导时绘制辅导标签
                    tutorTagBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tag_tutor);
                    tipsBitmap = Bitmap.createScaledBitmap(tutorTagBitmap, tagWidth, tagHeight, true);
                    tagX = tagX - tagWidth;
                    bitCvs.drawBitmap(tipsBitmap, tagX, viewY + 1, new Paint());
                }

                bitCvs.save();
                bitCvs.restore();

                if (tipsBitmap != null) {
                    tipsBitmap.recycle();
                }

                if (wisdomTutorialBitmap != null) {
                    wisdomTutorialBitmap.recycle();
                }
            }

            // Beans are appended in list order, which is the order performClick hit-tests them in.
            questionBeanList.add(queBean);
            n++;
        }
    }

    /**
     * 绘制试卷批注的答案
     * @param bitmap 批注无框图
     * @param handwritingPoints 批注数据
     * @param disableWisdom 是否屏蔽智辅批注
     */
    private void setImageWithHandWritingPoints(Bitmap bitmap, String handwritingPoints, boolean disableWisdom) {
        // With disableWisdom set, the method returns before even configuring the paint.
        if (disableWisdom) return;

        // handwritingPaint is reconfigured on every call as a 1 dp red stroke.
        handwritingPaint.setStyle(Paint.Style.STROKE);
        handwritingPaint.setAntiAlias(true);
        handwritingPaint.setColor(Color.RED);
        handwritingPaint.setStrokeWidth(DimensionUtils.dp(1));

        if (!TextUtils.isEmpty(handwritingPoints)) {
            Gson gson=new Gson();
            // The input is a JSON array of strings, and each string is one stroke of x,y pairs
            // separated by semicolons; for example, ["10,20;30,40;50,60"] gives two segments.
            String[] data = gson.fromJson(handwritingPoints, String[].class);// 把字符串分解成数组
            Canvas canvas = new Canvas(bitmap);
            for (String item : data) {
                String[] pots = item.split(";");// 以分号分割字符串
                // Strokes with a single point are skipped.
                if (pots.length > 1) {
                    Point p1 = string2Point(pots[0]);
                    for (int i = 0; i < pots.length - 1; i++) {
                        Point p2 = string2Point(pots[i + 1]);// 以相邻两点的中点为控制点绘制二次贝塞尔曲线
                        int x = (p1.x + p2.x) / 2;
                        int y = (p1.y + p2.y) / 2;
                        Path path = new Path();
                        path.moveTo(p1.x, p1.y);
                        path.quadTo(x, y, p2.x, p2.y);
                        // close adds a line from p2 back to p1.
                        path.close();
                        canvas.drawPath(path, handwritingPaint);
                        // Each segment starts where the previous one ended.
                        p1 = p2;
                    }
                }
            }
        }
    }

    /**
     * 绘制答案
     * @param canvas 画布
     * @param answer 答案
     */
    private void drawAnswer(Canvas canvas, String answer) {

        // A new paint is made on each call, as a 1.5 dp stroke in a fixed color.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#3B13FE"));
        paint.setStrokeWidth(DimensionUtils.dp(1.5f));

        // A null or empty answer draws nothing; otherwise the format is the same
        // semicolon-and-comma stroke list read by setImageWithHandWritingPoints.
        if (!TextUtils.isEmpty(answer)) {
            Gson gson=new Gson();
            String[] data = gson.fromJson(answer, String[].class);// 把字符串分解成数组

            for (String item : data) {
                String[] pots = item.split(";");// 以分号分割字符串
                if (pots.length > 1) {
                    Point p1 = string2Point(pots[0]);
                    for (int i = 0; i < pots.length - 1; i++) {
                        Point p2 = string2Point(pots[i + 1]);// 以相邻两点的中点为控制点绘制二次贝塞尔曲线
                        int x = (p1.x + p2.x) / 2;
                        int y = (p1.y + p2.y) / 2;
                        Path path = new Path();
                        path.moveTo(p1.x, p1.y);
                        path.quadTo(x, y, p2.x, p2.y);
                        path.close();
                        canvas.drawPath(path, paint);
                        p1 = p2;
                    }
                }
            }
        }
    }

    /**
     * 将点字符串转换成点
     */
    private Point string2Point(String point) {
        Point res = new Point(0, 0);
        // "12,34" gives (12,34); a string without exactly two comma parts, such as "12", "12," or
        // "1,2,3", gives (0,0); a part that is not an integer makes parseInt throw
        // NumberFormatException.
        String[] pot = point.split(",");// 以逗号分割字符串
        if (pot != null && pot.length == 2) {// 有x和y两个坐标
            res = new Point(Integer.parseInt(pot[0]), Integer.parseInt(pot[1]));// 字符串转数字
        }
        return res;
    }

    /**
     * 绘制题目的选定态
     *
     * @param questionNumber 要选中的题号
     */
    public void setSelectQuestion(int questionNumber) {
        // With no questions loaded, nothing changes, not even selectNumber.
        if (questionBeanList != null && questionBeanList.size() != 0) {
            selectNumber = questionNumber;
            if (questionNumber == -1) {// 取消全部选中
                for (QuestionBean queBean : questionBeanList) {
                    queBean.setSelect(false);
                }
            } else {
                QuestionBean selectQue = null;
                for (QuestionBean queBean : questionBeanList) {
                    // Matching uses the bean's index field, not its list position.
                    if (queBean.index == questionNumber) {
                        queBean.setSelect(true);
                        selectQue = queBean;
                    } else {
                        queBean.setSelect(false);
                    }
                }
                // Centering is posted rather than run now, so it executes later from the view's
                // message queue; if no bean matched, every bean is deselected and nothing is
                // centered.
                if (selectQue != null) {
                    post(new CenterOnQuestionTask(this, selectQue));
                }
            }
        }
    }

    /**
     * Runnable that setSelectQuestion hands to post; it holds the view and the bean and calls
     * setCenter when it runs.
     */
    public static final class CenterOnQuestionTask implements Runnable {

        public final MySubsamplingScaleImageView view;
        public final QuestionBean bean;

        public CenterOnQuestionTask(MySubsamplingScaleImageView view, QuestionBean bean) {
            this.view = view;
            this.bean = bean;
        }

        @Override
        public void run() {
            view.setCenter(bean);
        }

    }

    /**
     * 将当前位置移动到指定的题目的位置
     *
     * @param queBean 要选中的题目
     */
    private void setCenter(QuestionBean queBean) {
        // 新切换状态之后中心点坐标
        if (!fullScreenModel) {
            // In full-screen mode, the position is left unchanged.
            PointF center = getCenter();
            float shiftY = 0;
            float shiftX = 0;

            if (queBean.isAssembleStatus){
                queBean=queBean.children.get(0);
            }

            // Capping the height at the view height means a question taller than the view ends
            // with its top at the view's top edge instead of its middle at the view's middle.
            int height=(int) Math.min(queBean.sHeight,getHeight());// 显示高度不超过视图高度

            // The screen offset is divided by the scale to become a source-image offset for the
            // center; view height 1920, scale 0.5, sY 1200 and height 400 give (1400 - 960) / 0.5
            // = 880.
            shiftY = ((queBean.sY + height/2) - getHeight() / 2.0F) / getScale();
            if (center != null) {
                center.y += shiftY;
            }

            // Horizontally, the area's left edge sX is moved to the view's middle.
            shiftX = (queBean.sX - getWidth() / 2.0F) / getScale();
            if (center != null) {
                center.x += shiftX;
            }

            // The shifts are computed at the current scale, and then the view moves to the minimum
            // scale at the new center; if no animation builder is returned, the scale and center
            // are set at once.
            AnimationBuilder an = animateScaleAndCenter(getMinScale(), center);
            if (an != null) {
                an.start();
            } else {
                setScaleAndCenter(getMinScale(), center);
            }
        }
    }

    /**
     * 画题目的蒙层
     * @param canvas 画布
     * @param path 需要镂空的题目区域
     */
    private void getImageMask(Canvas canvas, List<Path> path) {
        // Needs a loaded state and imageBitmap; w and h are the image's size on screen at the
        // current scale, so a 2000 x 3000 image at 0.5 gives a 1000 x 1500 mask.
        float scale = getState().getScale();// 获取当前比例
        Bitmap bitmap = imageBitmap;// 底图
        float w = bitmap.getWidth() * scale;// 当前宽度
        float h = bitmap.getHeight() * scale;// 当前高度

        Path p = new Path();
        p.reset();
        p.moveTo(0, 0);// 左上角不变
        p.lineTo(0 + w, 0);// 右上只X变
        p.lineTo(0 + w, 0 + h);// 右下X Y都变
        p.lineTo(0, 0 + h);// 左下Y
        p.close();
        // A new ARGB_4444 bitmap is created on every call and recycled after drawing, so every
        // onDraw with a selection allocates one.
        Bitmap bmp = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_4444);// 创建位图
        Canvas cvs = new Canvas(bmp);// 利用位图创建画布
        cvs.drawPath(p, selectAreaPaint);// 绘制背景蒙层
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 新建画笔
        maskPaint.setColor(0x00000000);// 透明色
        // CLEAR mode makes every drawn path fully transparent, leaving the selected area unmasked.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));// 抠镂过程
        //要挖的洞要做偏移处理，适应图片位移
        float shiftY = getHeight() / 2.0F - getState().getScale() * getState().getCenter().y;
        // shiftY is the screen position of the image's top edge; view height 1920, scale 0.5 and
        // center y 1500 give 960 - 750 = 210. A negative value, meaning the image top is above the
        // view, is clamped to 0 so the mask starts at the view's top.
        if (shiftY < 0) {
            shiftY = 0;
        }
        float shiftX = getWidth() / 2.0F - getState().getScale() * getState().getCenter().x;
        if (shiftX < 0) {
            shiftX = 0;
        }
        for (Path item : path) {
            // The mask bitmap is drawn at (shiftX, shiftY), so each hole is moved back by the same
            // amount to stay over its question area on screen.
            if (shiftX > 0 || shiftY > 0) {
                // offset changes the Path objects returned by getPathList in place.
                item.offset(-shiftX, -shiftY);
            }
            cvs.drawPath(item, maskPaint);// 抠镂图层加在蒙层上
        }
        canvas.drawBitmap(bmp, shiftX, shiftY, new Paint());// 绘制最终图层到视图
        bmp.recycle();// 释放空间
    }

    /**
     * 点击试题的回调接口
     */
    public interface OnQuestionClickListener{

        /**
         * Called by performClick with the first question whose area contains the tap, before the
         * selection is applied.
         */
        void onQuestionClick(QuestionBean question);

    }

    /**
     * 设置当前选中题
     */
    public void setSelectQuestionInvalidate(int positon) {
        // Unlike setSelectQuestion, this leaves selectNumber unchanged and does not center the
        // view; it matches beans by index and redraws at once.
        for (QuestionBean item : questionBeanList){
            item.setSelect(positon == item.index);
        }
        this.invalidate();
    }

    /**
     * 删除一道题
     * @param positon 位置
     */
    public void deleteQuestion(int positon) {
        // Removes the bean whose index equals positon and moves every later index down by one, so
        // indexes stay contiguous: indexes 0, 1, 2, 3 with positon 1 become 0, 1, 2. The outline
        // in the bitmap and selectNumber stay as they were, and nothing is redrawn.
        QuestionBean removeQuestionBean = null;
        for (QuestionBean queBean : questionBeanList) {
            if (queBean.index == positon) {
                removeQuestionBean = queBean;
            } else if (queBean.index > positon) {
                queBean.index--;
            }
        }
        // With no match, no bean is removed, but every index above positon is still decremented.
        if (removeQuestionBean != null) {
            questionBeanList.remove(removeQuestionBean);
        }
    }
}
