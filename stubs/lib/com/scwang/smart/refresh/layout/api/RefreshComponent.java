// Stand-in for SmartRefreshLayout's RefreshComponent: a header or footer view. onState tells it
// which phase the layout is in, to show the matching text.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    int STATE_NONE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE = 2;
    int STATE_WORKING = 3;
    int STATE_FINISHED = 4;

    View getView();

    void setPrimaryColors(int... colors);

    void onState(int state);
}
