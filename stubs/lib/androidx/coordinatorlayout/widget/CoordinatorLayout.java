// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX coordinatorlayout): a
// ViewGroup that measures and places its children like a FrameLayout (margins, layout_gravity)
// unless a child's Behavior (from app:layout_behavior, a class name) places it, and hands the nested
// scrolls of its descendants to the behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class CoordinatorLayout extends ViewGroup {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always measures each child as a FrameLayout would; the real CoordinatorLayout first lets a
     * child's Behavior measure it through onMeasureChild, which this Behavior lacks.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Lays children out in index order; the real one follows the order of their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
    }

    /** Places a child as a FrameLayout would: by its layout_gravity (top start when none) and margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        android.graphics.Rect parent = new android.graphics.Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        android.graphics.Rect out = new android.graphics.Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    // Nested scrolling: the behaviors that accept a nested scroll get its steps.

    @Override
    @SuppressWarnings("unchecked")
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.nestedScrollAccepted = view.getVisibility() != GONE && lp.behavior != null
                    && lp.behavior.onStartNestedScroll(this, view, child, target, axes, 0);
            handled |= lp.nestedScrollAccepted;
        }
        return handled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int consumedX = 0;
        int consumedY = 0;
        int[] step = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.nestedScrollAccepted) {
                step[0] = 0;
                step[1] = 0;
                lp.behavior.onNestedPreScroll(this, view, target, dx, dy, step, 0);
                consumedX = dx > 0 ? Math.max(consumedX, step[0]) : Math.min(consumedX, step[0]);
                consumedY = dy > 0 ? Math.max(consumedY, step[1]) : Math.min(consumedY, step[1]);
            }
        }
        consumed[0] = consumedX;
        consumed[1] = consumedY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp.nestedScrollAccepted) {
                lp.behavior.onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0);
            }
        }
    }

    /**
     * Only clears the accepted flags; the real one also calls each accepting Behavior's
     * onStopNestedScroll.
     */
    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).nestedScrollAccepted = false;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** What a child's Behavior may take over from the CoordinatorLayout. */
    public abstract static class Behavior<V extends View> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                View target, int axes, int type) {
            return false;
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                int[] consumed, int type) {
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        }
    }

    /** A child's margins, layout_gravity and Behavior. */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        Behavior behavior;
        boolean nestedScrollAccepted;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Reads only layout_gravity and layout_behavior; the real one also reads anchors, keylines
         * and inset edges, which are ignored here.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_gravity".equals(name)) {
                    gravity = attrs.getAttributeIntValue(i, Gravity.NO_GRAVITY);
                } else if ("layout_behavior".equals(name)) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    behavior = parseBehavior(context, attrs, resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i));
                }
            }
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior getBehavior() {
            return behavior;
        }

        private static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            String className = name.startsWith(".") ? context.getPackageName() + name
                    : name.indexOf('.') < 0 ? CoordinatorLayout.class.getPackage().getName() + '.' + name : name;
            try {
                Class<?> cls = Class.forName(className, false, context.getClassLoader());
                Constructor<?> constructor = cls.getConstructor(Context.class, AttributeSet.class);
                return (Behavior) constructor.newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
            }
        }
    }
}
