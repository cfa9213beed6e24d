// Stand-in for androidx.core.view.ViewCompat (AndroidX core): the platform's own View calls.
package androidx.core.view;

import android.view.View;

public class ViewCompat {

    protected ViewCompat() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
