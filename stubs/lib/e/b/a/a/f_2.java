// Stand-in for AndroidUtilCode's SizeUtils (com.blankj.utilcode.util.SizeUtils), under the name
// the code uses: a(dp) = dp2px, b(sp) = sp2px.
package e.b.a.a;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    public static int a(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int b(float spValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
