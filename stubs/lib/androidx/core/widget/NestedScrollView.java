// Stand-in for androidx.core.widget.NestedScrollView (AndroidX core): a vertical scroller; the
// platform ScrollView (itself a FrameLayout taking part in nested scrolling) does the work.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
