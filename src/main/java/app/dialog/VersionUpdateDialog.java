/*
 * Shows a two-button dialog that starts out non-cancellable, with a title and message that must be
 * set through setters before it is first shown. It reports cancel, along with the stored
 * requestCode, and confirm to a VersionUpdateListener. onCreate inflates the layout, fills the
 * views once, and applies hideCancel and blockTouchCancel. When blockTouchCancel is true, the OK
 * button leaves the dialog open while still calling onConfirm. Outside touches are reported to
 * AnalyticsTracker instead of to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;
import app.util.analytics.AnalyticsTracker;

public class VersionUpdateDialog
        extends Dialog
        implements View.OnClickListener,
        View.OnKeyListener {
    public Context context;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView okView;
    public TextView separatorView;
    public VersionUpdateListener listener;
    public String title;
    public String message;
    /**
     * Passed back in onCancel and in the analytics call for outside touches; it may be null.
     */
    public Integer requestCode;
    public boolean hideCancel;
    public boolean blockTouchCancel;

    public VersionUpdateDialog(Context context, VersionUpdateListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.listener = listener;
        // Turns off back-key cancelling, but a later setCanceledOnTouchOutside(true) turns
        // cancelable back on.
        setCancelable(false);
    }

    public final void refreshButtons() {
        if (cancelView != null) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE. Nothing changes until onCreate
            // has found the views.
            int visibility = 0;
            if (hideCancel) {
                visibility = 8;
            }

            cancelView.setVisibility(visibility);
            separatorView.setVisibility(visibility);
        }

    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setMessage(String message) {
        // Only the field changes; onCreate copies it into the view once, so calls after the first
        // show do not update the text.
        this.message = message;
    }

    public void setBlockTouchCancel(boolean blockTouchCancel) {
        this.blockTouchCancel = blockTouchCancel;
        // Passing false to setBlockTouchCancel calls setCanceledOnTouchOutside(true), which also
        // makes the dialog cancelable again, so the back key and outside touch can then close it.
        setCanceledOnTouchOutside(!blockTouchCancel);
    }

    /**
     * Uses the same slop test as PermissionDialog: with a slop of 16, y = -10 is inside and y =
     * -20 is outside.
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return x < -touchSlop || y < -touchSlop || x > decorView.getWidth() + touchSlop || y > decorView.getHeight() + touchSlop;
    }

    public void setTitleText(String title) {
        // Read only in onCreate, so it must be set before the first show.
        this.title = title;
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        refreshButtons();
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }

        int id = view.getId();
        // Any id other than cancel or OK returns without action.
        if (id != R.id.tvCancel) {
            if (id == R.id.tvOK) {
                // With blockTouchCancel set, the dialog stays open after OK, and onConfirm still
                // runs.
                if (!blockTouchCancel && isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onConfirm();
                }
            }

            return;
        }

        // Cancel dismisses the dialog even when blockTouchCancel is set.
        if (isShowing()) {
            dismiss();
        }

        if (listener != null) {
            listener.onCancel(requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_app_version, null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        messageView = (TextView) view.findViewById(R.id.tvMsg);
        cancelView = (TextView) view.findViewById(R.id.tvCancel);
        okView = (TextView) view.findViewById(R.id.tvOK);
        separatorView = (TextView) view.findViewById(R.id.tvSeparator);
        titleView.setText(title);
        messageView.setText(message);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
        window.setAttributes(attributes);
        // Unless blockTouchCancel is set, this re-enables cancelable, overriding the constructor's
        // setCancelable(false).
        setCanceledOnTouchOutside(!blockTouchCancel);
        refreshButtons();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returns true only for the search key, so that key is treated as handled.
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }

    /**
     * An outside touch is only recorded for analytics, once per gesture when it ends. The listener
     * is not called, and onCancel never sees these touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(getContext(), event)) {
            AnalyticsTracker.getInstance().onDialogCancel(requestCode);
        }
        // The base handler can still close the dialog on this touch when outside-touch cancelling
        // is on.
        return super.onTouchEvent(event);
    }


    public interface VersionUpdateListener {
        void onCancel(Integer requestCode);

        void onConfirm();
    }
}
