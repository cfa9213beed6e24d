/*
 * Points LoadMoreView at the bundled quick-adapter load-more layout and its loading, fail and end
 * child views; because the end view id is non-zero, the end view is always managed.
 */
package app.loadmore.state;

public final class DefaultLoadMoreView extends LoadMoreView {
  @Override
  public int getRootViewId() {
    return com.chad.library.R.layout.brvah_quick_view_load_more;
  }

  @Override
  public int getLoadingViewId() {
    return com.chad.library.R.id.load_more_loading_view;
  }

  @Override
  public int getLoadFailViewId() {
    return com.chad.library.R.id.load_more_load_fail_view;
  }

  @Override
  public int getLoadEndViewId() {
    return com.chad.library.R.id.load_more_load_end_view;
  }
}
