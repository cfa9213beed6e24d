/*
 * Handles a tap on one picker row. It finds the item at the holder's current position, toggles
 * that item's path in the adapter's selected list, reports the counts to the adapter's listener
 * and then rebinds only that row.
 */
package app.filechooser;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class FileItemClickListener implements View.OnClickListener {

    public final ChooseFileAdapter adapter;
    public final BaseViewHolder holder;

    public FileItemClickListener(ChooseFileAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the row is tapped, not when it was bound, so rows moved since
        // binding still resolve to their own item.
        int position = holder.getAdapterPosition();
        FileItem item = adapter.getData().get(position);

        String path = item.source;

        // Tapping toggles the path in the selection, so a second tap on the same row deselects
        // it.
        if (ChooseFileAdapter.getSelectedFiles(adapter).contains(path))
            ChooseFileAdapter.getSelectedFiles(adapter).remove(path);
        else
            ChooseFileAdapter.getSelectedFiles(adapter).add(path);

        // The total is the size of the adapter's current data. For example, 2 chosen out of 7 rows
        // sends (2, 7).
        ChooseFileAdapter.getSelectionListener(adapter).onCountChanged(ChooseFileAdapter.getSelectedFiles(adapter).size(), adapter.getData().size());
        // Rebinding runs convert again for this row, which redraws its check icon.
        adapter.notifyItemChanged(position);
    }
}
