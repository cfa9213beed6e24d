/*
 * Waveform strip in which each stored value becomes one wave period drawn with quadratic curves
 * along the vertical center. putValue appends a value to a sliding window of ten, seeding nine
 * zeros on the first call. It rescales against the largest value seen so far, then invalidates so
 * onDraw rebuilds the whole path from the window. Colors, widths and spacing are read from styled
 * attributes in init, where the paints are also built.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.core.WaveViewStyleables;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {
    public Paint paintCenterLine;
    public Paint paintLine;
    public List<Integer> values;
    public int centerLineColor = 0xff000000;
    public int centerLineWidth = 1;
    public int lineColor = 0xff00ff00;
    public int lineWidth = 10;
    //线间距
    public int lineSpace = 30;
    //最大占比值（幅值）
    public int fullValue = 50;
    
    public int maxLineCount;
    public Integer waveType;
    
    public boolean hasOver;
    
    public static final int WVTYPE_CENTER_LINE = 0;
    public static final int WVTYPE_SINGLE = 1;
    
    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public WaveView(Context context) {
        super(context);
        init(null);
    }
    
    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    
    public float mScale = 1;
    
    public int maxValue = 50;
    
    private void init(AttributeSet attributeSet) {
        // Attributes are read by position in the WaveViewStyleables.WaveView array, each with the
        // same default as the field initializer; recycle must come after the last read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, WaveViewStyleables.WaveView);
        this.waveType = typedArray.getInt(5, WVTYPE_CENTER_LINE);
        this.centerLineColor = typedArray.getColor(0, 0xff000000);
        this.centerLineWidth = typedArray.getDimensionPixelSize(1, 1);
        this.lineColor = typedArray.getColor(2, 0xff00ff00);
        this.lineWidth = typedArray.getDimensionPixelSize(4, 10);
        this.lineSpace = typedArray.getDimensionPixelSize(3, 30);
        typedArray.recycle();
        
        this.paintCenterLine = new Paint();
        this.paintCenterLine.setStrokeWidth(this.centerLineWidth);
        this.paintCenterLine.setColor(this.centerLineColor);
        
        this.paintLine = new Paint();
        this.paintLine.setStrokeWidth(this.lineWidth);
        this.paintLine.setAntiAlias(true);
        this.paintLine.setStyle(Paint.Style.STROKE);
        this.paintLine.setColor(this.lineColor);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Each value gets one tenth of the width, so a full window of ten values spans it.
        int offsetX = getWidth() / 10;
        //中线 y
        int offsetY = getHeight() / 2;
        //半波形宽度
        int offsetWaveW = getWidth() / 2;
        
        Path mPath = new Path();
        // values stays null until the first putValue; until then no waves are drawn.
        for (int i = 0; values != null && i < values.size(); i++) {
            //波峰 或 波谷y值
            int waveAmplitude = (int) (values.get(i) * this.mScale / fullValue * (getHeight() - 4));
            
            // Amplitudes of 5 px or less are flattened to zero, so quiet input draws a straight
            // line.
            if (waveAmplitude <= 5) {
                waveAmplitude = 0;
            }
            
            int x = offsetX * i;
            
            // Each slot holds two curves: the first bends toward offsetY plus the amplitude (down
            // on screen), the second toward offsetY minus it, making one full period per value.
            mPath.moveTo(x, offsetY);
            mPath.quadTo(x + offsetX / 4, offsetY + waveAmplitude, x + offsetX / 2, offsetY);
            mPath.moveTo(x + offsetX / 2, offsetY);
            mPath.quadTo(x + offsetX / 4 * 3, offsetY - waveAmplitude, x + offsetX * 1, offsetY);
        }
        
        canvas.drawPath(mPath, paintLine);
    }
    
    public void putValue(int value) {
        // mScale only ever shrinks. Once a value exceeds maxValue (50 at start), the scale becomes
        // fullValue/max, so a value of 100 gives 0.5. Every stored value, older ones included, is
        // drawn with the new scale on the next frame.
        if (value > this.maxValue) {
            this.maxValue = value;
            mScale = fullValue / (float) this.maxValue;
        }
        
        if (values == null) {
            // The first call seeds nine zeros, so with the new value the window holds ten entries
            // at once and the first wave appears in the right-most slot (index 9).
            values = new ArrayList<Integer>() {{
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
            }};
        } else {
            // The oldest value is dropped once ten are held, which keeps the window at ten and
            // shifts the wave one slot left per call.
            if (values.size() >= 10) {
                values.remove(0);
            }
        }
        
        values.add(value);
        invalidate();
    }
}
