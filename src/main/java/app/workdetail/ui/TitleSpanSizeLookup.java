package app.workdetail.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public class TitleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final WorkItemAdapter adapter;
    public final GridLayoutManager layoutManager;

    public TitleSpanSizeLookup(WorkItemAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    /**
     * Title rows take layoutManager.getSpanCount() spans and every other row takes one. Position must be
     * valid in the adapter's list.
     */
    @Override
    public int getSpanSize(int position) {
        boolean isTitle = WorkItemAdapter.isTitlePosition(adapter, position);
        return isTitle ? layoutManager.getSpanCount() : 1;
    }
}
