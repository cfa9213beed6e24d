// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, an AAR with its own
// resources): a vertical wheel of the adapter's items, the centre one selected. Dragging moves
// it, a fling runs the project's picker.wheel.task.SmoothScrollTask, releasing settles on the
// nearest item with picker.wheel.task.InertiaScrollTask, and the settled index reaches the
// OnItemSelectedListener through picker.wheel.res.ItemSelectedRunnable. Style attributes and the
// default text size are the picker's resources named in picker.wheel.res.
package com.contrarywind.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import picker.wheel.res.ItemSelectedRunnable;
import picker.wheel.res.PickerDimen;
import picker.wheel.res.PickerStyleable;
import picker.wheel.task.InertiaScrollTask;
import picker.wheel.task.SmoothScrollTask;

public class WheelView extends View {
    private static final int WHAT_INVALIDATE = 1000;
    private static final int WHAT_SMOOTH_SCROLL = 2000;
    private static final int WHAT_ITEM_SELECTED = 3000;
    /**
     * Seven rows are laid out and drawn flat, unlike the library's wheel, which shows eleven items
     * by default (setItemsVisible) on a curved, 3D-scaled face.
     */
    private static final int ITEMS_VISIBLE = 7;

    public OnItemSelectedListener onItemSelectedListener;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "wheel-view");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private boolean isLoop = true;
    private float totalScrollY;
    private int initPosition;
    private float itemHeight;
    private float lineSpacingMultiplier = 1.6f;
    private int textSize;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        try {
            textSize = res.getDimensionPixelSize(PickerDimen.pickerview_textsize);
        } catch (Resources.NotFoundException e) {
            textSize = (int) (20 * res.getDisplayMetrics().scaledDensity);
        }
        int textColorOut = 0xFFa8a8a8;
        int textColorCenter = 0xFF2a2a2a;
        int dividerColor = 0xFFd5d5d5;
        int dividerWidth = 2;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, PickerStyleable.pickerview, 0, 0);
            textColorOut = a.getColor(PickerStyleable.pickerview_wheelview_textColorOut, textColorOut);
            textColorCenter = a.getColor(PickerStyleable.pickerview_wheelview_textColorCenter, textColorCenter);
            dividerColor = a.getColor(PickerStyleable.pickerview_wheelview_dividerColor, dividerColor);
            dividerWidth = a.getDimensionPixelSize(PickerStyleable.pickerview_wheelview_dividerWidth, dividerWidth);
            textSize = a.getDimensionPixelOffset(PickerStyleable.pickerview_wheelview_textSize, textSize);
            lineSpacingMultiplier = a.getFloat(PickerStyleable.pickerview_wheelview_lineSpacingMultiplier, lineSpacingMultiplier);
            a.recycle();
        }
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(dividerColor);
        paintIndicator.setStrokeWidth(dividerWidth);
        applyTextSize();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new SmoothScrollTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    private void applyTextSize() {
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        itemHeight = textSize * lineSpacingMultiplier;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().scaledDensity * size);
            applyTextSize();
        }
    }

    public void setTextColorCenter(int color) {
        paintCenterText.setColor(color);
    }

    public void setDividerColor(int color) {
        paintIndicator.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            // Any non-zero multiplier is kept as given, where the library clamps it to the range
            // 1.0 to 4.0.
            lineSpacingMultiplier = multiplier;
            applyTextSize();
        }
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Settles the wheel on the nearest item. */
    private void smoothScroll() {
        cancelFuture();
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        future = executor.scheduleWithFixedDelay(new InertiaScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new ItemSelectedRunnable(this), 200L);
        }
    }

    @Override
    public boolean post(Runnable action) {
        return handler.post(action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return handler.postDelayed(action, delayMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * ITEMS_VISIBLE);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float firstLine = centerY - itemHeight / 2f;
        float secondLine = centerY + itemHeight / 2f;
        canvas.drawLine(0, firstLine, getWidth(), firstLine, paintIndicator);
        canvas.drawLine(0, secondLine, getWidth(), secondLine, paintIndicator);
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        Rect bounds = new Rect();
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = contentText(adapter.getItem(index));
            float itemCenter = centerY + i * itemHeight - offset;
            boolean center = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenterText : paintOuterText;
            paint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, getWidth() / 2f, itemCenter + bounds.height() / 2f, paint);
        }
    }

    private String contentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!consumed) {
                    // A release that was not a fling only settles on the nearest item; the library
                    // also scrolls to the row that was tapped when the touch was short.
                    smoothScroll();
                }
                break;
        }
        return true;
    }
}
