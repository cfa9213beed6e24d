// Stand-in for QQ's open SDK Tencent (com.tencent.tauth.Tencent), under the name and member names
// the code uses: a(appId, context) = createInstance, a(context) = isQQInstalled, a(activity,
// params, listener) = shareToQQ. This device has no QQ: it is reported as not installed, and a
// share ends in the listener's onError.
package e.r.d;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class c_2 {
    /** The SDK's code for "QQ is not installed". */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private c_2(String appId) {
        this.appId = appId;
    }

    public static synchronized c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    public boolean a(Context context) {
        return false;
    }

    public void a(Activity activity, Bundle params, b_2 listener) {
        if (listener != null) {
            listener.onError(new d_2(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "appId " + appId));
        }
    }
}
