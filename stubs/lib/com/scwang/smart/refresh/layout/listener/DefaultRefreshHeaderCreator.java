// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator: makes the header of each layout
// that has none.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import e.q.a.b.d.a.f_2;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, f_2 layout);
}
