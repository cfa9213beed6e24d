// Stand-in for StickyListHeaders' StickyListHeadersListView (se.emilsjolander:stickylistheaders,
// an AAR): a ListView whose items are grouped under section headers from its adapter; each
// section's header is shown above its first item, and with sticky headers on, the header of the
// section at the top stays pinned over the list. Rows are reused, with the adapter's views in them.
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyListHeadersListView extends FrameLayout {
    private final ListView list;
    private final FrameLayout stickyContainer;
    private StickyListHeadersAdapter adapter;
    private boolean areHeadersSticky = true;
    private long stickyHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setDivider(null);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickyContainer = new FrameLayout(context);
        addView(stickyContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSticky(firstVisibleItem);
            }
        });
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
        updateSticky(list.getFirstVisiblePosition());
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        stickyHeaderId = Long.MIN_VALUE;
        list.setAdapter(adapter == null ? null : new SectionAdapter(adapter));
    }

    private void updateSticky(int first) {
        if (!areHeadersSticky || adapter == null || adapter.getCount() == 0 || first < 0 || first >= adapter.getCount()) {
            stickyContainer.removeAllViews();
            stickyHeaderId = Long.MIN_VALUE;
            return;
        }
        long id = adapter.getHeaderId(first);
        if (id != stickyHeaderId) {
            stickyHeaderId = id;
            stickyContainer.removeAllViews();
            stickyContainer.addView(adapter.getHeaderView(first, null, stickyContainer));
        }
    }

    /** Each row is the adapter's item, under its section's header when it is the section's first. */
    private static final class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter delegate;

        SectionAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            row.removeAllViews();
            if (position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1)) {
                row.header = delegate.getHeaderView(position, row.header, row);
                row.addView(row.header);
            }
            row.item = delegate.getView(position, row.item, row);
            row.addView(row.item);
            return row;
        }
    }

    /** A row, kept by the list for the next item it shows, with its header's and its item's views for the adapter to reuse. */
    private static final class Row extends LinearLayout {
        View header;
        View item;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
