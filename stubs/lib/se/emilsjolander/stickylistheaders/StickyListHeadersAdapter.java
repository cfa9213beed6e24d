// Stand-in for StickyListHeaders' StickyListHeadersAdapter
// (se.emilsjolander.stickylistheaders.StickyListHeadersAdapter): getHeaderId (items of one
// section share it) and getHeaderView.
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
