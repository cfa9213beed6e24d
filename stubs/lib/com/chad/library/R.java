// Stand-in for BaseRecyclerViewAdapterHelper's resources (its R, com.chad.library.R). The
// stand-in ships no layouts of its own: the view ids (R.id) are generated so that they never clash
// with the app's, and the load-more footer layout id (R.layout) is 0 (no resource).
package com.chad.library;

import android.view.View;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int load_more_loading_view = View.generateViewId();
        public static final int load_more_load_fail_view = View.generateViewId();
        public static final int load_more_load_end_view = View.generateViewId();

        private id() {
        }
    }

    public static final class layout {
        public static final int brvah_quick_view_load_more = 0;

        private layout() {
        }
    }
}
