/*
 * Lists subject names as tappable labels in a RecyclerView with single selection. selectedPosition
 * marks the highlighted row, or -1 for none, and the caller can preset it. onBindViewHolder gives
 * the selected row the highlighted text colour and background and the rest the plain ones. A tap
 * stores the row's position, refreshes all rows so only that row stays highlighted, and then
 * notifies the optional listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectViewHolder> {
    public List<String> subjects;
    public LayoutInflater inflater;
    public Context context;
    public SubjectListAdapter.OnItemClickListener listener;
    public int selectedPosition = -1;

    public SubjectListAdapter(Context context, List<String> subjects) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.subjects = subjects;
    }

    /**
     * Only stores the index. Rows already bound keep their styling until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(SubjectListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public SubjectListAdapter.SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_join_class_subject, parent, false);
        return new SubjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        String subject = subjects.get(position);

        holder.nameView.setText(subject);

        // Both branches set the text colour and background, since recycled holders would otherwise
        // keep a previous row's style.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_9));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_white_9));
        }

        // The position captured here stays current because the full refresh rebinds every row and
        // replaces this listener.
        holder.nameView.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvSubject);
        }
    }
}
