/*
 * A centered invite dialog with a header image, a close icon and three share buttons. Tapping a
 * share button closes the dialog and then reports a fixed channel index to the listener. onCreate
 * inflates the layout, registers this dialog for the four clicks, scales the header to a fixed
 * aspect ratio, and sets the window width from a dimension resource. The close icon only
 * dismisses, and the listener may be null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

public class InviteShareDialog extends Dialog implements View.OnClickListener{
    public Context context;

    @Override
    public void onClick(View v) {
        // Whenever AppConfig.isFastClick() returns true, the tap is dropped before any case is
        // handled.
        if (AppConfig.isFastClick()){

            return;
        }
        switch (v.getId()) {
            case R.id.ivClose:
                // Dismiss is called only while the dialog is showing.
                if (isShowing()) {

                    this.dismiss();
                }
                break;
            case R.id.llShareWx:
                if (isShowing()) {

                    this.dismiss();
                }
                if (listener != null) {
                    // The three share cases report 0, 1 or 2 in that order. Listeners act on these
                    // numbers, so reordering the cases changes what each button means.
                    listener.onChannelSelected(0);
                }

                break;
            case R.id.llShareQQ:
                if (isShowing()) {

                    this.dismiss();
                }
                if (listener != null) {
                    listener.onChannelSelected(1);
                }

                break;
            case R.id.llShareDD:
                if (isShowing()) {

                    this.dismiss();
                }
                if (listener != null) {
                    listener.onChannelSelected(2);
                }
                break;
        }
    }
    public ImageView headImage;

    public ShareChannelListener listener;

    public InviteShareDialog(Context ctx,ShareChannelListener listener) {
        super(ctx, R.style.confirm_dialog);
        this.context = ctx;
        this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View conentView = LayoutInflater.from(context).inflate(R.layout.dialog_inviate_join_class, null);
        conentView.findViewById(R.id.ivClose).setOnClickListener(this);
        conentView.findViewById(R.id.llShareWx).setOnClickListener(this);
        conentView.findViewById(R.id.llShareQQ).setOnClickListener(this);
        conentView.findViewById(R.id.llShareDD).setOnClickListener(this);
        headImage = conentView.findViewById(R.id.ivHead);
        // The content is set before the header's layout params are read and changed below.
        setContentView(conentView);
        // 按头图比例 561:1029 计算高度
        ViewGroup.LayoutParams headLayoutParams = headImage.getLayoutParams();
        // Integer math gives the header's height from its width. For example, a width of 300 gives
        // 300*1029/561 = 550 after truncation. This needs the layout to give ivHead a fixed pixel
        // width, since no measuring has happened yet.
        headLayoutParams.height = headLayoutParams.width * 1029 / 561;
        headImage.setLayoutParams(headLayoutParams);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is overridden; the other window attributes keep their style values.
        params.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);
    }

    /**
     * The index is 0, 1 or 2, matching the button order in onClick.
     */
    public interface ShareChannelListener {
        void onChannelSelected(int index);
    }
}
