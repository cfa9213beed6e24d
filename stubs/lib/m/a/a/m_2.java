// Stand-in for StickyListHeaders' StickyListHeadersAdapter
// (se.emilsjolander.stickylistheaders.StickyListHeadersAdapter), under the name and member names
// the code uses: a(position) = getHeaderId (items of one section share it), a(position,
// convertView, parent) = getHeaderView.
package m.a.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface m_2 extends ListAdapter {
    long a(int position);

    View a(int position, View convertView, ViewGroup parent);
}
