/*
 * Handles a click on a row's more area by passing the row's position, its StudentWorkStat and the
 * clicked view to the listener set on StudentWorkAdapter.
 */
package app.report;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class StudentMoreClickListener implements View.OnClickListener {
    public final StudentWorkAdapter adapter;
    public final BaseViewHolder holder;
    public final StudentWorkStat item;

    public StudentMoreClickListener(StudentWorkAdapter adapter, BaseViewHolder holder, StudentWorkStat item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set on the adapter, the click does nothing.
        if (StudentWorkAdapter.getOnItemClickListener(this.adapter) != null) {
            // The adapter position is read when the click happens, so it reflects any moves made
            // after the row was bound.
            StudentWorkAdapter.getOnItemClickListener(this.adapter).onItemClick(this.holder.getAdapterPosition(), this.item, v);
        }
    }
}
