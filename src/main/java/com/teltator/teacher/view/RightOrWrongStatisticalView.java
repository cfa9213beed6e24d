/*
 * Inflates a layout holding a RecyclerView, gives it a five-column grid with StudentStatusAdapter,
 * and keeps its own copy of the student list. setData passes the list to the adapter, recomputes
 * totalLine and invalidates. onDraw then uses the copy and totalLine to place each letter box
 * against the RecyclerView's current width and height.
 */
package com.teltator.teacher.view;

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
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;

import app.adapter.StudentStatusAdapter;
import app.ui.widget.GridSpacingItemDecoration;
import app.util.AppHelper;
import app.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Five-column grid of how each student answered one question (right, wrong, not handed in, not
 * corrected). Like AnswerStatisticalView, the uppercase first letter of a student's name is drawn
 * just right of the grid at the first, last and every row-ending cell.
 */
public class RightOrWrongStatisticalView extends NestedScrollView {
    /**
     * Looked up in the inflated layout, which must contain an rvRecycler view.
     */
    public RecyclerView recyclerView;
    public StudentStatusAdapter studentStatusAdapter;
    public Paint textPaint = new Paint();
    /**
     * Kept for the dp-to-pixel conversions in onDraw.
     */
    public Context context;
    /**
     * A private copy: setData clears it and refills it from the caller's list, while the adapter
     * is given the caller's list itself.
     */
    public List<V2TeacherWorkQuestionDetail.StudentsBean> students = new ArrayList<>();
    public Long workId;
    /**
     * Number of grid rows, recomputed in setData; onDraw divides the grid height by it.
     */
    public int totalLine = 0;

    public RightOrWrongStatisticalView(Context context) {
        this(context, null);
    }

    public RightOrWrongStatisticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightOrWrongStatisticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_box_select_view, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.rvRecycler);
        // The column count 5 matches StudentStatusAdapter's padding to full rows of five.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Puts 1dp of space between the cells.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                AppHelper.dpToPx(context, 1f), true));
        studentStatusAdapter = new StudentStatusAdapter(context);
        recyclerView.setAdapter(studentStatusAdapter);

        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // The same 14dp as the square label box in onDraw.
        textPaint.setTextSize(AppHelper.dpToPx(context, 14f));
        // Centre alignment makes the x given to drawText the middle of the box.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<V2TeacherWorkQuestionDetail.StudentsBean> students, Long workId) {
        this.workId = workId;
        // Clears before copying, so a null list empties the copy and then throws at addAll.
        this.students.clear();
        this.students.addAll(students);
        studentStatusAdapter.setStudents(students);
        // Rounds up: 7 students give (7 + 4) / 5 = 1 + 1 = 2 rows, 10 give 2 and 0 give 0.
        totalLine = (this.students.size() + 4) / 5;
        // Redraws the row letters for the new list.
        invalidate();
    }

    public void setItemClickListener(StudentStatusAdapter.OnItemClickListener listener) {
        studentStatusAdapter.setOnItemClickListener(listener);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no students the loop never runs, so the division by totalLine only happens when it
        // is at least 1.
        int size = students.size();
        float label = AppHelper.dpToPx(context, 14f);
        for (int j = 0; j < size; j++) {
            // For a row ending with a grid height of 300 and 3 rows, j = 4 gives top = 100 · 1 −
            // label / 2.
            float top;
            if (j == 0) {
                top = 0;
            } else if (j + 1 == size) {
                // Checked before the row-ending case, so when the count is a multiple of five the
                // last letter sits at the bottom edge rather than being centred on it.
                top = recyclerView.getHeight() - label;
            } else if ((j + 1) % 5 == 0) {
                // Centred on the lower edge of row (j+1)/5.
                top = recyclerView.getHeight() / (float) totalLine * ((j + 1) / 5f) - label / 2;
            } else {
                // Students other than the first, the last and each fifth get no letter.
                continue;
            }
            drawLetter(canvas, students.get(j).getStudentName(), new RectF(recyclerView.getWidth(), top,
                    recyclerView.getWidth() + label, top + label));
            // With a single student j = 0 takes the first branch, so this adds a second copy of
            // the same letter at the bottom edge.
            if (size == 1) {
                drawLetter(canvas, students.get(0).getStudentName(), new RectF(recyclerView.getWidth(),
                        recyclerView.getHeight() - label, recyclerView.getWidth() + label, recyclerView.getHeight()));
            }
        }
    }

    public void drawLetter(Canvas canvas, String name, RectF targetRect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Puts the text's vertical centre on the box centre: with font top −11 and bottom 3, the
        // baseline is 14 / 2 − 3 = 4 below centerY.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + targetRect.centerY();
        canvas.drawText(PinyinUtil.getFirstLetter(name).toUpperCase(), targetRect.centerX(), baseline, textPaint);
    }
}
