// Stand-in for MagicIndicator's LinePagerIndicator: a line drawn under the selected title (as wide
// as the title, or as its text, or fixed), moving with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private List<Integer> mColors = new ArrayList<>();
    private List<Rect> mPositionDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty() || mPosition >= mPositionDataList.size()) {
            return;
        }
        Rect current = mPositionDataList.get(mPosition);
        Rect next = mPositionDataList.get(Math.min(mPositionDataList.size() - 1, mPosition + 1));
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * mOffset;
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * mOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (!mColors.isEmpty()) {
            // The colour jumps to the current page's entry; MagicIndicator blends the current and
            // next colours by the scroll offset.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRect(mLineRect, mPaint);
    }

    /**
     * MODE_WRAP_CONTENT takes the same edges as MODE_MATCH_EDGE here, since only title bounds are
     * known; MagicIndicator fits the line to the title's content.
     */
    private float lineLeft(Rect r) {
        if (mMode == MODE_EXACTLY) {
            return r.centerX() - mLineWidth / 2;
        }
        return r.left + mXOffset;
    }

    private float lineRight(Rect r) {
        if (mMode == MODE_EXACTLY) {
            return r.centerX() + mLineWidth / 2;
        }
        return r.right - mXOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public void setMode(int mode) {
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }
}
