package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the app's outcomes: success, info, warning and error, and the plain forms show,
 * showMessage and showPlainMessage. Each shows the text as given.
 */
public class ToastHelper {

    public static void showSuccess(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showInfo(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showWarning(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showError(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showPlainMessage(Context context, CharSequence message) {
        show(context, message);
    }

    /**
     * A detached fragment hands in a null context; the toast is then dropped.
     */
    public static void show(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
