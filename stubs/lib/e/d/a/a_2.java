// Stand-in for the view ids of BaseRecyclerViewAdapterHelper's resources (its R.id), under the
// name the code uses. The stand-in ships no layouts of its own; the ids are generated so that they
// never clash with the app's.
package e.d.a;

import android.view.View;

public final class a_2 {
    public static final int load_more_loading_view = View.generateViewId();
    public static final int load_more_load_fail_view = View.generateViewId();
    public static final int load_more_load_end_view = View.generateViewId();

    private a_2() {
    }
}
