/*
 * Handler bound to the Looper of the thread that constructs it. Every message, whatever its what
 * or payload, calls layout.toScrollCenter with layout.selectIndex as read when the message is
 * handled.
 */
package app.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.teltator.teacher.view.IndicatorLinearLayout;

public class IndicatorScrollHandler extends Handler {

    public final IndicatorLinearLayout layout;

    public IndicatorScrollHandler(IndicatorLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        layout.toScrollCenter(layout.selectIndex);
    }
}
