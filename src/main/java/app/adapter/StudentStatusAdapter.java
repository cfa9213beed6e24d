/*
 * Shows a grid of students' status for a work question: one cell per student, plus blank filler
 * cells so the total is a multiple of five. setStudents copies the given list into the adapter's
 * own list and refreshes. onBindViewHolder resets each cell's background, then either blanks a
 * filler cell or writes the student's name and a status text. The colour and content of that text
 * depend on the work status and the result. Every cell, filler cells included, passes taps with
 * its position to the optional listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;

import java.util.ArrayList;
import java.util.List;

public class StudentStatusAdapter extends RecyclerView.Adapter<StudentStatusAdapter.StudentStatusViewHolder> {
    /**
     * Owned by the adapter and filled only through setStudents, which replaces its contents in
     * place.
     */
    public List<V2TeacherWorkQuestionDetail.StudentsBean> students = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public OnItemClickListener listener;

    public StudentStatusAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StudentStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_student_status, parent, false);
        return new StudentStatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StudentStatusViewHolder holder, int position) {
        holder.backgroundLayout.setBackgroundResource(R.drawable.bg_corner_empty);

        // positions past the list are empty filler cells
        if (position + 1 > students.size()) {
            holder.nameView.setText("");
            holder.statusView.setText("");
        } else {
            V2TeacherWorkQuestionDetail.StudentsBean student = students.get(position);

            holder.nameView.setText(student.getStudentName());

            // Status 0 and status 5 each show a fixed label in one shared colour. Any other status
            // shows the score, coloured by whether result is 0.
            if (student.getStudentWorkStatus() == 0)    {
                holder.nameView.setTextColor(Color.parseColor("#FFB2B7C2"));
                holder.statusView.setTextColor(Color.parseColor("#FFB2B7C2"));
                holder.statusView.setText("未交");
            } else if (student.getStudentWorkStatus() == 5) {
                holder.nameView.setTextColor(Color.parseColor("#FFB2B7C2"));
                holder.statusView.setTextColor(Color.parseColor("#FFB2B7C2"));
                holder.statusView.setText("未批改");
            } else {
                if (student.getResult() == 0) {
                    holder.nameView.setTextColor(Color.parseColor("#FFFA1F4B"));
                    holder.statusView.setTextColor(Color.parseColor("#FFFA1F4B"));
                    // The ratio is multiplied by 10 and truncated to an int before the percent
                    // sign, so a ratio of 8.57 shows as 85%.
                    holder.statusView.setText(((int)(student.getScoreRatio() * 10.0)) + "%");

                } else {
                    holder.nameView.setTextColor(Color.parseColor("#FF39D575"));
                    holder.statusView.setTextColor(Color.parseColor("#FF39D575"));
                    holder.statusView.setText(((int)(student.getScoreRatio() * 10.0)) + "%");
                }
            }
        }


        // Filler cells are clickable too and report positions at or beyond the student count, so a
        // listener must check the position before indexing the list.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });
    }

    public void setStudents(List<V2TeacherWorkQuestionDetail.StudentsBean> students) {
        this.students.clear();
        // The input is copied, so later changes to the caller's list are not seen until
        // setStudents runs again. A null argument fails in addAll.
        this.students.addAll(students);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // rounded up to a full row of five cells
        if (students == null) {
            return 0;
        } else if (students.size() % 5 != 0) {
            // Example: 12 students give (12 / 5 + 1) * 5 = 15 cells.
            return (students.size() / 5 + 1) * 5;
        } else {
            return students.size();
        }
    }

    class StudentStatusViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout backgroundLayout;
        public TextView nameView;
        public TextView statusView;

        public StudentStatusViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.llBackGround);
            statusView = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
