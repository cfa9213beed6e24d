/*
 * Lists grades as tappable labels in a RecyclerView with single selection. selectedPosition holds
 * the highlighted row, or -1 when none is highlighted. onBindViewHolder gives the selected row the
 * highlighted text colour and background and every other row the plain ones. A tap stores the
 * row's position, refreshes all rows so the old highlight is cleared, and then reports the tap to
 * the optional listener, so the listener already sees the new getSelectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.model.GradeBean;

import java.util.List;

public class GradeListAdapter extends RecyclerView.Adapter<GradeListAdapter.GradeViewHolder> {
    public List<GradeBean> grades;
    public LayoutInflater inflater;
    public Context context;
    public OnItemClickListener listener;
    /**
     * -1 matches no row position, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public GradeListAdapter(Context context, List<GradeBean> grades) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.grades = grades;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return grades == null ? 0 : grades.size();
    }

    @Override
    public GradeListAdapter.GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_join_class_subject, parent, false);
        return new GradeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        GradeBean grade = grades.get(position);

        holder.nameView.setText(grade.getName());

        // Both branches set the colour and background because holders are recycled and would
        // otherwise keep the previous row's style.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_9));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_white_9));
        }

        // The lambda captures the position from this bind. The full notifyDataSetChanged rebinds
        // every row, which replaces each row's captured position.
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


    class GradeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public GradeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvSubject);
        }
    }
}
