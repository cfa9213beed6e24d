/*
 * Draws subject labels as tabs, highlighting the one at index selected with white text on a blue
 * background and the rest with main-colour text on grey. Tapping a tab moves the selection,
 * redraws every tab and then calls the TabClickListener with that index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;

import java.util.List;

/**
 * 科目切换Tab
 */
public class SubjectTabAdapter extends RecyclerView.Adapter<SubjectTabAdapter.TabViewHolder> {

    public Context context;

    public List<String> labels;
    public TabClickListener listener;

    /**
     * Index into labels. The default of 0 highlights the first tab, and a value outside the list
     * highlights none.
     */
    public int selected = 0;

    public SubjectTabAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Does not refresh rows, so the highlight moves only on the next bind.
     */
    public void setSelected(int i) {
        this.selected = i;
    }

    @NonNull
    @Override
    public SubjectTabAdapter.TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_assign_work, parent, false);
        return new TabViewHolder(inflate);
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvSubject);
        }
    }

    public void setListener(TabClickListener listener){
        this.listener = listener;
    }

    public interface TabClickListener {
        void onItemClick(View view, int i);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectTabAdapter.TabViewHolder holder, final int i) {
        String label = labels.get(i);
        holder.label.setText(label);
        // Both branches set colour and background, so recycled views never keep the look of a
        // previous tab.
        if (selected == i) {
            //画选中的区域
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_9));
        }else{
            //画默认的区域
            holder.label.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_gray_9));
        }

        holder.label.setOnClickListener(view -> {
            this.selected = i;
            // Rebinding all rows is needed so the previously selected tab falls back to the
            // default look.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(view, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (labels == null) {
            return 0;
        } else {
            return labels.size();
        }
    }
}
