// Stand-in for SmartRefreshLayout's ClassicsFooter: the text footer shown while pulling up and
// loading more.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * State texts are fixed here, while the library reads them from its string resources.
 */
public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    private static final String[] TEXTS = {"上拉加载更多", "上拉加载更多", "释放立即加载", "正在加载...", "加载完成"};

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] stateTexts() {
        return TEXTS;
    }
}
