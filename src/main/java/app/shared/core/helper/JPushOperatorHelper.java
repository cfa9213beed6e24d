package app.shared.core.helper;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the outcome of the push service's tag, alias and mobile number operations. The app sets
 * none of these, so an outcome is only written to the log.
 */
public class JPushOperatorHelper {

    public static final String TAG = "JPushOperatorHelper";

    public static final JPushOperatorHelper INSTANCE = new JPushOperatorHelper();

    public static JPushOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result: " + message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result: " + message);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void handleMobileResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }
}
