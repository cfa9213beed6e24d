// Stand-in for SmartRefreshLayout's ClassicsHeader: the text header shown while pulling down and
// refreshing.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Texts are fixed here and no last-update time is shown, unlike the library's header.
 */
public class ClassicsHeader extends ClassicsAbstract<ClassicsHeader> implements RefreshHeader {
    private static final String[] TEXTS = {"下拉可以刷新", "下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] stateTexts() {
        return TEXTS;
    }
}
