/*
 * Drives a list's load-more footer. A subclass supplies the root layout and three child view ids,
 * callers set loadMoreStatus, and convert toggles the children on a holder to match it. The
 * default status shows none of them, and each other status shows only its own view. An end view id
 * of 0 means the layout has no end view, and every end-view operation then skips it.
 */
package app.loadmore.state;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

  /**
   * 加载更多状态
   */
  public int loadMoreStatus = STATUS_DEFAULT;

  /**
   * 加载结束，显示结束视图-false，隐藏结束视图-true
   */
  public boolean loadMoreEndGone = false;

  /**
   * setLoadMoreStatus accepts any int; a value outside 1–4 makes convert change nothing, so the
   * views stay as they were.
   */
  private static final int STATUS_DEFAULT = 1;
  private static final int STATUS_LOADING = 2;
  private static final int STATUS_FAIL = 3;
  private static final int STATUS_END = 4;

  /**
   * 设置加载更多状态
   *
   * @param loadMoreStatus 加载状态
   */
  public void setLoadMoreStatus(int loadMoreStatus) {
    this.loadMoreStatus = loadMoreStatus;
  }

  /**
   * 获取加载更多状态
   *
   * @return 加载状态
   */
  public int getLoadMoreStatus() {
    return loadMoreStatus;
  }

  /**
   * 获取根布局
   *
   * @return 加载更多布局
   */
  public abstract int getRootViewId();

  /**
   * 加载中ViewId
   *
   * @return LoadingViewId
   */
  public abstract int getLoadingViewId();

  /**
   * 加载失败的ViewId
   *
   * @return LoadFailViewId
   */
  public abstract int getLoadFailViewId();

  /**
   * 没有更多数据的ViewId
   *
   * @return LoadEndViewId
   */
  public abstract int getLoadEndViewId();

  /**
   * 根据加载状态切换各视图的显示
   *
   * @param holder 列表项的ViewHolder
   */
  public void convert(BaseViewHolder holder) {
    switch (loadMoreStatus) {
      case STATUS_DEFAULT:
        setLoadingVisible(holder, false);
        setLoadFailVisible(holder, false);
        setLoadEndVisible(holder, false);
        break;
      case STATUS_LOADING:
        setLoadingVisible(holder, true);
        setLoadFailVisible(holder, false);
        setLoadEndVisible(holder, false);
        break;
      case STATUS_FAIL:
        setLoadingVisible(holder, false);
        setLoadFailVisible(holder, true);
        setLoadEndVisible(holder, false);
        break;
      case STATUS_END:
        setLoadingVisible(holder, false);
        setLoadFailVisible(holder, false);
        setLoadEndVisible(holder, true);
        break;
      default:
        break;
    }
  }

  public final boolean isLoadEndGone() {
    // With no end view the end always counts as gone, whatever loadMoreEndGone holds.
    if (getLoadEndViewId() == LOAD_MORE_VIEW_NOT_EXIST) {
      return true;
    }
    return loadMoreEndGone;
  }


  public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
    // The visible flag is passed straight to BaseViewHolder.setGone.
    holder.setGone(getLoadingViewId(), visible);
  }

  public final void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
    holder.setGone(getLoadFailViewId(), visible);
  }

  public final void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
    int loadEndViewId = getLoadEndViewId();
    // Skips id 0 so the holder never looks up a view the layout lacks.
    if (loadEndViewId != LOAD_MORE_VIEW_NOT_EXIST) {
      holder.setGone(loadEndViewId, visible);
    }
  }

  /**
   * The LoadMoreView has no load end view
   */
  private static final int LOAD_MORE_VIEW_NOT_EXIST = 0;

}
