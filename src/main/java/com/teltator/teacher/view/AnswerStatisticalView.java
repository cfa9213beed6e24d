/*
 * Scrolling view that shows per-student statistics in a five-column grid and draws upper-case
 * initials of some students' names in a 14 dp strip to the right of the grid. setData copies the
 * list, hands the list and the score line to the adapter, stores the grid's row count in totalLine
 * and asks for a redraw. onDraw then reads the copied list, totalLine and the RecyclerView's
 * current size to place the labels. Click listeners and the selection type are passed straight to
 * the adapter.
 */
package com.teltator.teacher.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.adapter.AnswerStatisticalAdapter;
import com.teltator.teacher.basemodule.dto.StudentWorkStatisticsDTO;

import app.util.AppHelper;
import app.util.PinyinUtil;
import app.ui.widget.GridSpacingItemDecoration;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerStatisticalView extends NestedScrollView {
    public RecyclerView recyclerView;
    public AnswerStatisticalAdapter answerStatisticalAdapter;
    //统计文字
    public Paint textPaint=new Paint();
    public Context context;
    /**
     * Private copy of the last list given to setData; onDraw reads only this copy.
     */
    public List<StudentWorkStatisticsDTO> studentWorkStatisticsDTOS = new ArrayList<>();
    /**
     * Grid row count set by setData, which onDraw uses to split the grid height into rows; it is 0
     * until setData runs.
     */
    public int totalLine = 0;

    public AnswerStatisticalView(Context context) {
        this(context, null);
    }

    public AnswerStatisticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerStatisticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_box_select_view, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.rvRecycler);
        // The five columns here have to match the 5 in the spacing decoration, in setData's row
        // count and in onDraw's (j+1)%5 test.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator itemAnimator=new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                AppHelper.dpToPx(context, 1f), true));

        answerStatisticalAdapter = new AnswerStatisticalAdapter(context);
        recyclerView.setAdapter(answerStatisticalAdapter);

        initPaint();
    }
    private void initPaint() {
        //设置画笔颜色 为黑色
        textPaint.setColor(Color.BLACK);
        //去锯齿
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //设置文字字号
        int textSize = SizeUtils.sp2px(14f);
        textPaint.setTextSize(textSize);
        // With CENTER alignment, the x passed to drawText is the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
    private void drawText(Canvas canvas, String text, RectF targetRect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text vertically: half the font's height minus its bottom offset, added to
        // the rect's centre. For example, top −20, bottom 5 and centre 50 give a baseline of 12.5
        // − 5 + 50 = 57.5.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + targetRect.centerY();
        canvas.drawText(text, targetRect.centerX(), baseline, textPaint);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single item gets two labels, one at the top of the strip and one at the bottom.
        if(studentWorkStatisticsDTOS.size()==1){
            RectF rectFLeftTop=new RectF();
            rectFLeftTop.top=AppHelper.dpToPx(context,0f);
            rectFLeftTop.bottom=AppHelper.dpToPx(context,14f);
            // The x range starts at the grid's width, so each label is centred 7 dp past it in
            // this view's coordinates.
            rectFLeftTop.left=recyclerView.getWidth();
            rectFLeftTop.right=recyclerView.getWidth()+AppHelper.dpToPx(context,14f);
            drawText(canvas, PinyinUtil.getFirstLetter(
                    studentWorkStatisticsDTOS.get(0).getName()).toUpperCase(),rectFLeftTop);

            RectF rectFLeftBottom=new RectF();
            rectFLeftBottom.top=recyclerView.getHeight()-AppHelper.dpToPx(context,14f);
            rectFLeftBottom.bottom=recyclerView.getHeight();
            rectFLeftBottom.left=recyclerView.getWidth();
            rectFLeftBottom.right=recyclerView.getWidth()+AppHelper.dpToPx(context,14f);
            drawText(canvas, PinyinUtil.getFirstLetter(
                    studentWorkStatisticsDTOS.get(0).getName()).toUpperCase(),rectFLeftBottom);
        }else{
            // With several items, the first labels the top of the strip and the last labels the
            // bottom. Each other item that closes a row of five (index 4, 9, 14 …) labels the
            // boundary under its row, and the rest get no label. The last item takes the bottom
            // even when it also closes a row. For example, 12 items put labels at indexes 0, 4, 9
            // and 11. An empty list draws nothing.
            for (int j = 0; j < studentWorkStatisticsDTOS.size(); j++) {
                if(j==0){
                    RectF rectFLeftTop=new RectF();
                    rectFLeftTop.top=AppHelper.dpToPx(context,0f);
                    rectFLeftTop.bottom=AppHelper.dpToPx(context,14f);
                    rectFLeftTop.left=recyclerView.getWidth();
                    rectFLeftTop.right=recyclerView.getWidth()+AppHelper.dpToPx(context,14f);
                    drawText(canvas, PinyinUtil.getFirstLetter(
                            studentWorkStatisticsDTOS.get(j).getName()).toUpperCase(),rectFLeftTop);
                }else if(j+1==studentWorkStatisticsDTOS.size()){
                    RectF rectFLeftBottom=new RectF();
                    rectFLeftBottom.top=recyclerView.getHeight()-AppHelper.dpToPx(context,14f);
                    rectFLeftBottom.bottom=recyclerView.getHeight();
                    rectFLeftBottom.left=recyclerView.getWidth();
                    rectFLeftBottom.right=recyclerView.getWidth()+AppHelper.dpToPx(context,14f);
                    drawText(canvas, PinyinUtil.getFirstLetter(
                            studentWorkStatisticsDTOS.get(j).getName()).toUpperCase(),rectFLeftBottom);
                }else if((j+1)%5==0){
                    RectF rectFLeft=new RectF();
                    // Centres a 14 dp label on the edge below row (j+1)/5. getHeight()/totalLine
                    // is float division: a height of 503 with 5 rows gives 100.6, and j = 9 puts
                    // the edge at 201.2, minus 7 dp.
                    rectFLeft.top= (recyclerView.getHeight() / (float) totalLine * ((j+1)/5f) - AppHelper.dpToPx(context,7f));
                    rectFLeft.bottom=rectFLeft.top+AppHelper.dpToPx(context,14f);
                    rectFLeft.left=recyclerView.getWidth();
                    rectFLeft.right=recyclerView.getWidth()+AppHelper.dpToPx(context,14f);
                    drawText(canvas, PinyinUtil.getFirstLetter(
                            studentWorkStatisticsDTOS.get(j).getName()).toUpperCase(),rectFLeft);
                }
            }
        }

        canvas.save();
        canvas.restore();
    }
    public void setData(List<StudentWorkStatisticsDTO> studentWorkStatisticsDTOS, long scoreId, float scoreLine) {
        // Clearing and then copying keeps this list separate from the caller's; the adapter
        // receives the caller's list object, not this copy.
        this.studentWorkStatisticsDTOS.clear();
        this.studentWorkStatisticsDTOS.addAll(studentWorkStatisticsDTOS);
        answerStatisticalAdapter.setScoreLine(scoreLine);
        answerStatisticalAdapter.setItems(studentWorkStatisticsDTOS);
        answerStatisticalAdapter.notifyDataSetChanged();
        // Ceiling of size / 5: 12 items give 3 rows, 10 give 2, and an empty list gives 0.
        totalLine = this.studentWorkStatisticsDTOS.size() % 5 != 0 ?
                this.studentWorkStatisticsDTOS.size() / 5 + 1 : this.studentWorkStatisticsDTOS.size() / 5;
        // Schedules onDraw again so the labels follow the new list and row count.
        this.invalidate();
    }

    public void setItemClickListener(AnswerStatisticalAdapter.OnItemClickListener onItemClickListener) {
        answerStatisticalAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setSelectdItemType(AnswerStatisticalAdapter.SelectItem selectItem){
        answerStatisticalAdapter.setSelectItem(selectItem);
    }

}
