// Stand-in for EasyPopup's BasePopup (com.zyyoona7.popup.BasePopup, not on Maven Central): a
// PopupWindow built from a layout. While shown, the dim view (or the whole window) is covered with
// the dim colour at the dim value.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {
    /** Y gravities of showAtAnchorView. */
    public static final int Y_CENTER = 0;
    public static final int Y_ABOVE = 1;
    public static final int Y_BELOW = 2;
    public static final int Y_ALIGN_TOP = 3;
    public static final int Y_ALIGN_BOTTOM = 4;
    /** X gravities of showAtAnchorView. */
    public static final int X_CENTER = 0;
    public static final int X_LEFT = 1;
    public static final int X_RIGHT = 2;
    public static final int X_ALIGN_LEFT = 3;
    public static final int X_ALIGN_RIGHT = 4;

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private int animationStyle;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private ViewGroup dimmedGroup;

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return (T) this;
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return (T) this;
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return (T) this;
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return (T) this;
    }

    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return (T) this;
    }

    public T setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return (T) this;
    }

    public T setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return (T) this;
    }

    public T apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(this::clearDim);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return (T) this;
    }

    public <V extends View> V findViewById(int viewId) {
        return contentView == null ? null : (V) contentView.findViewById(viewId);
    }

    public View getContentView() {
        return contentView;
    }

    /** The content's height, as measured when the popup was built or last shown. */
    public int getHeight() {
        return contentView.getMeasuredHeight();
    }

    public int getWidth() {
        return contentView.getMeasuredWidth();
    }

    private void measure() {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * EasyPopup calls apply() itself on a show when the popup is not yet built; here both show
     * methods need apply() first, or popupWindow is null and they throw NullPointerException.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        measure();
        int width = getWidth();
        int height = getHeight();
        switch (yGravity) {
            case Y_ABOVE:
                y -= height + anchor.getHeight();
                break;
            case Y_ALIGN_BOTTOM:
                y -= height;
                break;
            case Y_CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case Y_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        switch (xGravity) {
            case X_LEFT:
                x -= width;
                break;
            case X_ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            case X_CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case X_RIGHT:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        showDim();
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        measure();
        showDim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showDim() {
        if (!backgroundDimEnable || dimmedGroup != null) {
            return;
        }
        ViewGroup group = dimView;
        if (group == null && context instanceof Activity) {
            group = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        }
        if (group == null) {
            return;
        }
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, group.getWidth(), group.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        group.getOverlay().add(dimDrawable);
        dimmedGroup = group;
    }

    private void clearDim() {
        if (dimmedGroup != null) {
            dimmedGroup.getOverlay().remove(dimDrawable);
            dimmedGroup = null;
            dimDrawable = null;
        }
    }
}
