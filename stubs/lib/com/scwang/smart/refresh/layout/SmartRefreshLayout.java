// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel, an AAR with AndroidX
// dependencies): a ViewGroup that holds one content view. Pulling the content down at its top
// (past the header's height) starts a refresh and calls the refresh listener; pulling it up at its
// bottom, when load-more is enabled, calls the load-more listener. The header or footer stays
// shown until finishRefresh / finishLoadMore end the phase. Headers and footers come from the
// default creators that the app sets.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Header, footer and content are simply shifted in onLayout by the pull, with no scroll animation.
 * Loading more starts only from a pull past the trigger height, not on its own when the list
 * reaches its end, as the library does by default.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnRefreshLoadMoreListener mRefreshLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private int[] mPrimaryColors;
    private final int mTouchSlop;
    private float mDownY;
    /** How far the content is pulled: positive down (header), negative up (footer). */
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshComponent)) {
                mContent = child;
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addComponent(header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addComponent(footer);
        return this;
    }

    private void addComponent(RefreshComponent component) {
        View view = component.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            component.setPrimaryColors(mPrimaryColors);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = getContext().getColor(primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    private void startRefresh() {
        ensureParts();
        mRefreshing = true;
        show(mRefreshHeader, RefreshComponent.STATE_WORKING);
        if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onRefresh(this);
        } else if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        ensureParts();
        mLoading = true;
        show(mRefreshFooter, RefreshComponent.STATE_WORKING);
        if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onLoadMore(this);
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void show(RefreshComponent component, int state) {
        if (component != null) {
            component.onState(state);
            component.getView().setVisibility(state == RefreshComponent.STATE_NONE ? GONE : VISIBLE);
        }
        requestLayout();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        // The header is hidden at once, while the library first shows its finished state and then
        // animates the header away.
        mPull = Math.min(mPull, 0);
        show(mRefreshHeader, RefreshComponent.STATE_NONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        mPull = Math.max(mPull, 0);
        // The footer likewise vanishes at once, with no finished state or animation.
        show(mRefreshFooter, RefreshComponent.STATE_NONE);
        return this;
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mRefreshing) finishRefresh();
        if (mLoading) finishLoadMore();
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    return true;
                }
                return dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing || mLoading) {
                    return true;
                }
                // The pull is a straight half of the finger's travel, while the library damps it
                // further so the content slows the farther it is pulled.
                mPull = (int) ((event.getY() - mDownY) / 2);
                if (mPull > 0) {
                    show(mRefreshHeader, mPull >= threshold(mRefreshHeader)
                            ? RefreshComponent.STATE_RELEASE : RefreshComponent.STATE_PULLING);
                } else if (mPull < 0 && mEnableLoadMore) {
                    show(mRefreshFooter, -mPull >= threshold(mRefreshFooter)
                            ? RefreshComponent.STATE_RELEASE : RefreshComponent.STATE_PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                if (mRefreshing || mLoading) {
                    return true;
                }
                if (pull > 0 && pull >= threshold(mRefreshHeader) && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (pull < 0 && mEnableLoadMore && -pull >= threshold(mRefreshFooter)
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    // A short or cancelled pull hides the header and footer at once, where the
                    // library springs the content back.
                    show(mRefreshHeader, RefreshComponent.STATE_NONE);
                    show(mRefreshFooter, RefreshComponent.STATE_NONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int threshold(RefreshComponent component) {
        int height = component == null ? 0 : component.getView().getMeasuredHeight();
        return Math.max(height, (int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!(child instanceof RefreshComponent)) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = contentHeight;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && mContent != null) {
            width = mContent.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = 0;
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        View footer = mRefreshFooter == null ? null : mRefreshFooter.getView();
        if (header != null && header.getVisibility() != GONE) {
            int h = header.getMeasuredHeight();
            offset = mRefreshing ? h : Math.min(mPull, h);
            header.layout(0, offset - h, width, offset);
        } else if (footer != null && footer.getVisibility() != GONE) {
            int h = footer.getMeasuredHeight();
            offset = mLoading ? -h : Math.max(mPull, -h);
            footer.layout(0, height + offset, width, height + offset + h);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() != GONE) {
                // Margins from MarginLayoutParams are ignored here, unlike the library's layout,
                // and every other visible child is placed at the left edge.
                child.layout(0, offset, Math.min(width, child.getMeasuredWidth()), offset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p != null;
    }
}
