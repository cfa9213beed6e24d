/*
 * A bottom-anchored menu with three rows: capture, pick from gallery, and cancel. Tapping a row
 * calls the matching listener method and then closes the dialog. onCreate sets the layout and
 * calls initViews, which binds the rows and routes their clicks to onClick. show() restyles the
 * window each time the dialog is displayed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.teltator.teacher.R;

public class CaptureMenuDialog extends Dialog implements View.OnClickListener {

    public interface CaptureMenuListener {
        void onCapture();

        void onPickFromGallery();

        void onCancel();
    }

    public Context context;
    public LinearLayout captureLayout;
    public LinearLayout pickLayout;
    public LinearLayout cancelLayout;
    public CaptureMenuListener listener;

    public CaptureMenuDialog(Context context, CaptureMenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Relies on the layout set in onCreate. The three lookups must find their rows, because each
     * result is used straight away.
     */
    public final void initViews() {
        captureLayout = findViewById(R.id.llCapture);
        pickLayout = findViewById(R.id.llPickFromGallary);
        cancelLayout = findViewById(R.id.llCancel);

        captureLayout.setOnClickListener(this);
        pickLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so the constructor must be given a non-null
        // listener.
        switch (v.getId()) {
            case R.id.llCapture:
                listener.onCapture();
                break;
            case R.id.llPickFromGallary:
                listener.onPickFromGallery();
                break;
            case R.id.llCancel:
                listener.onCancel();
                break;
            default:
                // Clicks from any other view return here, so the dialog stays open.
                return;
        }
        // The callback runs first, and only then does the dialog close.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_capture_menu);
        initViews();
    }

    @Override
    public void show() {
        // The window attributes are applied after super.show(), and they are applied again on
        // every call. The result is a full-width, content-height sheet pinned to the bottom.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.bottomDialog);
        // Closing by an outside tap or the back key does not pass through onClick, so
        // listener.onCancel is not called in those cases.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
