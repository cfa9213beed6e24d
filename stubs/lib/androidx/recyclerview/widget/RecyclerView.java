// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview): a ViewGroup that
// shows one child per adapter item, in adapter order, built and bound through the adapter's view
// holders (a holder is reused for a new binding when its view type fits) and placed by the layout
// manager, with each item decoration's offsets around it. It scrolls by dragging (offering the
// drag to nested-scrolling parents first), scrollBy, scrollToPosition and to a rectangle that a
// child asks to show. Adapter changes are bound again on the next layout pass; there are no item
// animations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private final Recycler recycler = new Recycler();
    private final State state = new State();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    /** The holder shown for each adapter position, in order (null: not built yet). */
    private final List<ViewHolder> holders = new ArrayList<>();
    /** Holders no longer shown, by view type, ready for another binding. */
    private final SparseArray<List<ViewHolder>> pool = new SparseArray<>();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator;
    private boolean allDirty;
    private int contentWidth;
    private int contentHeight;
    private int pendingScrollPosition = NO_POSITION;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            if (layout.recyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        // In this stub the old adapter gets no onDetachedFromRecyclerView call, unlike the
        // library.
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        for (ViewHolder holder : holders) {
            if (holder != null) {
                release(holder);
            }
        }
        holders.clear();
        pool.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        allDirty = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is only kept: no animation ever runs here, whereas the library animates
        // item changes with its item animator, DefaultItemAnimator by default.
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return ((LayoutParams) child.getLayoutParams()).viewHolder;
    }

    /** The holder bound to this adapter position, or null when none is. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // This returns the stored holder even after notifyDataSetChanged and before the next
        // layout pass, whereas the library returns null in that gap.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    // ---- adapter changes -------------------------------------------------------------------

    void onDataSetChanged() {
        allDirty = true;
        requestLayout();
    }

    void onItemRangeChanged(int start, int count) {
        for (int i = start; i < start + count && i < holders.size(); i++) {
            if (holders.get(i) != null) {
                holders.get(i).needsBind = true;
            }
        }
        requestLayout();
    }

    /** Brings the holders in line with the adapter: one per item, of its view type, bound. */
    private void syncHolders() {
        // Here every adapter item gets a holder and an attached child, not only the visible ones
        // as in the library, so a large adapter builds all of its views.
        int count = adapter != null ? adapter.getItemCount() : 0;
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            if (holder != null) {
                release(holder);
            }
        }
        while (holders.size() < count) {
            holders.add(null);
        }
        boolean orderChanged = getChildCount() != count;
        for (int position = 0; position < count; position++) {
            ViewHolder holder = holders.get(position);
            int type = adapter.getItemViewType(position);
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) {
                    release(holder);
                }
                holder = obtain(type);
                holders.set(position, holder);
                holder.needsBind = true;
            }
            holder.position = position;
            if (holder.needsBind || allDirty) {
                holder.needsBind = false;
                adapter.onBindViewHolder(holder, position);
            }
            orderChanged |= getChildAt(position) != holder.itemView;
        }
        allDirty = false;
        if (orderChanged) {
            removeAllViewsInLayout();
            for (ViewHolder holder : holders) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp
                        : lp instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) lp)
                        : lp != null ? new LayoutParams(lp) : layout != null ? layout.generateDefaultLayoutParams()
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.viewHolder = holder;
                addViewInLayout(holder.itemView, -1, params, true);
            }
        }
    }

    private ViewHolder obtain(int type) {
        List<ViewHolder> free = pool.get(type);
        if (free != null && !free.isEmpty()) {
            return free.remove(free.size() - 1);
        }
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created.");
        }
        holder.itemViewType = type;
        return holder;
    }

    private void release(ViewHolder holder) {
        holder.position = NO_POSITION;
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
        List<ViewHolder> free = pool.get(holder.itemViewType);
        if (free == null) {
            free = new ArrayList<>();
            pool.put(holder.itemViewType, free);
        }
        // The pool has no size limit here, whereas the library's RecycledViewPool keeps at most
        // five holders of a view type by default.
        free.add(holder);
    }

    // ---- measure, layout and scrolling -----------------------------------------------------

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        syncHolders();
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layout.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    /** The size when the layout manager does not measure by itself: its children laid out. */
    void defaultOnMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        boolean vertical = layout.getOrientation() == VERTICAL;
        int across = vertical ? widthSpec : heightSpec;
        int padding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        layout.layoutChildren(MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(across) - padding),
                MeasureSpec.getMode(across)), false);
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY) {
            int wanted = contentWidth + getPaddingLeft() + getPaddingRight();
            width = MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST ? Math.min(width, wanted) : wanted;
        }
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int wanted = contentHeight + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        syncHolders();
        if (layout == null) {
            return;
        }
        boolean vertical = layout.getOrientation() == VERTICAL;
        int across = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        layout.layoutChildren(MeasureSpec.makeMeasureSpec(Math.max(0, across), MeasureSpec.EXACTLY), true);
        if (pendingScrollPosition != NO_POSITION && pendingScrollPosition < getChildCount()) {
            View child = getChildAt(pendingScrollPosition);
            Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
            scrollTo(child.getLeft() - insets.left - getPaddingLeft(), child.getTop() - insets.top - getPaddingTop());
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
        pendingScrollPosition = NO_POSITION;
    }

    /** Sets each child's decoration offsets from the item decorations. */
    void updateDecorInsets(View child) {
        Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
        insets.setEmpty();
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            rect.setEmpty();
            decoration.getItemOffsets(rect, child, this, state);
            insets.left += rect.left;
            insets.top += rect.top;
            insets.right += rect.right;
            insets.bottom += rect.bottom;
        }
    }

    void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
    }

    private int maxScrollX() {
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean h = layout != null && layout.canScrollHorizontally();
        boolean v = layout != null && layout.canScrollVertically();
        // This stub scrolls the whole view through View.scrollTo, so getScrollX and getScrollY
        // change, whereas the library's RecyclerView ignores scrollTo (it only logs a warning) and
        // moves its children instead, leaving those values at 0.
        super.scrollTo(h ? Math.max(0, Math.min(x, maxScrollX())) : 0, v ? Math.max(0, Math.min(y, maxScrollY())) : 0);
    }

    /** Scrolls the least that brings the rectangle (in the child's content) into sight. */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        int left = child.getLeft() - child.getScrollX() + rect.left - getScrollX();
        int top = child.getTop() - child.getScrollY() + rect.top - getScrollY();
        int dx = intoSight(left, left + rect.width(), getPaddingLeft(), getWidth() - getPaddingRight());
        int dy = intoSight(top, top + rect.height(), getPaddingTop(), getHeight() - getPaddingBottom());
        int x = getScrollX();
        int y = getScrollY();
        scrollBy(dx, dy);
        return x != getScrollX() || y != getScrollY();
    }

    private static int intoSight(int start, int end, int from, int to) {
        return start < from ? start - from : end > to ? Math.min(end - to, start - from) : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = lastY = e.getY();
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && layout != null) {
            float dx = Math.abs(e.getX() - downX);
            float dy = Math.abs(e.getY() - downY);
            // Here the move must also be larger along the scrolling axis than across it, whereas
            // the library starts dragging once the move along any axis the layout manager can
            // scroll passes the touch slop.
            if ((layout.canScrollVertically() && dy > touchSlop && dy > dx)
                    || (layout.canScrollHorizontally() && dx > touchSlop && dx > dy)) {
                startDrag();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Here a move past the slop on either axis starts the drag, even one across the
                // scrolling axis, whereas the library counts only the axes its layout manager can
                // scroll.
                if (!dragging && Math.max(Math.abs(e.getX() - downX), Math.abs(e.getY() - downY)) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    dragBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                }
                lastX = e.getX();
                lastY = e.getY();
                return true;
            // In this stub no fling follows the release, whereas the library measures the velocity
            // and flings the list.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    stopNestedScroll();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        startNestedScroll(layout.canScrollVertically() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
    }

    /** A drag step: nested-scrolling parents take their part first, then this view, then the parents the rest. */
    private void dragBy(int dx, int dy) {
        int[] consumed = new int[2];
        if (dispatchNestedPreScroll(dx, dy, consumed, null)) {
            dx -= consumed[0];
            dy -= consumed[1];
        }
        int oldX = getScrollX();
        int oldY = getScrollY();
        scrollBy(dx, dy);
        int usedX = getScrollX() - oldX;
        int usedY = getScrollY() - oldY;
        dispatchNestedScroll(usedX, usedY, dx - usedX, dy - usedY, null);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // ---- nested classes --------------------------------------------------------------------

    /** Builds and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {

        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : recyclerViews) {
                rv.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : recyclerViews) {
                rv.onItemRangeChanged(position, 1);
            }
        }
    }

    /** One item's view, and where it stands in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        boolean needsBind = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // Here this keeps returning the stored position while adapter changes wait for the
            // next layout, whereas the library returns NO_POSITION when pending updates make the
            // position unknown.
            return position;
        }

        public final int getLayoutPosition() {
            // In this stub this always equals the adapter position, whereas the library's layout
            // position comes from the last layout pass and can differ while adapter updates are
            // pending.
            return position;
        }

    }

    /** Places the children: see LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        int getOrientation() {
            return VERTICAL;
        }

        /** Measures the children (across: the spec across the scrolling direction) and places them when place is set. */
        abstract void layoutChildren(int across, boolean place);

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            recyclerView.defaultOnMeasure(widthSpec, heightSpec);
        }

        public void setMeasuredDimension(int widthSize, int heightSize) {
            recyclerView.setMeasuredDimension(widthSize, heightSize);
        }

        public int getItemCount() {
            Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPaddingLeft() {
            return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return recyclerView != null ? recyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return recyclerView != null ? recyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
        }
    }

    /** Gives each item's view to the layout manager. */
    public final class Recycler {
        public View getViewForPosition(int position) {
            // This stub throws for a position that has no holder yet, whereas the library creates
            // and binds a view for any valid position.
            if (position < 0 || position >= holders.size() || holders.get(position) == null) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + ". Item count:" + holders.size());
            }
            return holders.get(position).itemView;
        }

        /** Every item keeps its view here, so a view handed out stays where it is. */
        public void recycleView(View view) {
        }
    }

    /** The state of a layout pass, handed to layout managers and decorations. */
    public static class State {
    }

    /** Adds offsets around item views. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Animates item changes; in this stand-in changes show at once. */
    public abstract static class ItemAnimator {
    }

    /** An item view's layout parameters, with its decoration offsets. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder viewHolder;
        final Rect decorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
