package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class WorkGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final WorkItemAdapter adapter;
    private final GridLayoutManager layoutManager;

    public WorkGridSpanSizeLookup(WorkItemAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Title rows take layoutManager.getSpanCount() as their span size. Every other item takes a single
        // span.
        if (WorkItemAdapter.isTitleAt(this.adapter, position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
