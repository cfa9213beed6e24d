/*
 * A one-button message dialog that shows the message and button label given at construction. A tap
 * on the button goes to the listener. The dialog does not dismiss itself on that tap; it closes on
 * an outside tap, the back key, or a dismiss from the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

public class SimpleInfoDialog extends Dialog implements View.OnClickListener {

    public interface SimpleInfoListener {
        void onConfirm();
    }

    public Context context;
    public TextView messageView;
    public TextView okView;
    public SimpleInfoListener listener;
    public String messageText;
    public String okText;

    public SimpleInfoDialog(Context context,
                            SimpleInfoListener listener,
                            String message,
                            String ok) {
        // Uses the default dialog theme, unlike the dialogs here that pass R.style.confirm_dialog.
        super(context);
        this.context = context;
        this.listener = listener;
        this.messageText = message;
        this.okText = ok;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isFastClick()){

            return;
        }
        // The listener is optional. Nothing is dismissed here.
        if (listener != null)
            listener.onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View conentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_info, null);
        setContentView(conentView);

        messageView = conentView.findViewById(R.id.tvMessage);
        okView = conentView.findViewById(R.id.tvOK);
        // A null message or label shows as empty text.
        messageView.setText(messageText);
        okView.setText(okText);

        okView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from the shared dialog width dimension.
        params.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);
    }
}
