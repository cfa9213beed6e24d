// Stand-in for AndroidUtilCode's KeyboardUtils (com.blankj.utilcode.util.KeyboardUtils), under the
// name the code uses: a(view) = hideSoftInput, closing the soft keyboard that the view's window
// shows.
package e.b.a.a;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class k_2 {
    private k_2() {
    }

    public static void a(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
