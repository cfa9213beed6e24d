package app.loadmore.state;

/**
 * Footer with fixed ids for its layout and its loading, failure and end views.
 */
public final class DefaultLoadMoreView extends LoadMoreView {
  @Override
  public int getRootViewId() {
    return e.d.a.b_2.brvah_quick_view_load_more;
  }

  @Override
  public int getLoadingViewId() {
    return e.d.a.a_2.load_more_loading_view;
  }

  @Override
  public int getLoadFailViewId() {
    return e.d.a.a_2.load_more_load_fail_view;
  }

  @Override
  public int getLoadEndViewId() {
    return e.d.a.a_2.load_more_load_end_view;
  }
}
