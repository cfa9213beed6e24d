// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AndroidX recyclerview):
// the app only tests a layout manager for this type and never builds one, so it has nothing more.
package androidx.recyclerview.widget;

public abstract class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
}
