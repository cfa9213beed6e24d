// Stand-in for SwitchButton's SwitchView (com.github.iielse:switchbutton, not on Maven Central): an
// on/off switch drawn as a rounded track with a knob. A tap asks the OnStateChangedListener to
// turn it on or off (the listener sets the state with setOpened); without a listener it toggles
// itself.
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    /**
     * Only the superclass gets attrs, so the switch's own XML styling attributes have no effect
     * here, unlike SwitchButton, which reads them.
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (!isEnabled()) {
                return;
            }
            if (listener != null) {
                if (opened) {
                    listener.toggleToOff(this);
                } else {
                    listener.toggleToOn(this);
                }
            } else {
                setOpened(!opened);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(opened ? Color.parseColor("#FF4BD763") : Color.parseColor("#FFE3E3E3"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - h * 0.07f;
        canvas.drawCircle(opened ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
