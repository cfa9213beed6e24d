// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX recyclerview): item
// changes in this RecyclerView show at once, so there is nothing to animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
