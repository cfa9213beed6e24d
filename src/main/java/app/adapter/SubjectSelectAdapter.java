/*
 * Lists subjects with a check icon beside the one whose id equals selectedId, and keeps that
 * selection in step with taps. Each row stores its position as a view tag during binding. The
 * shared onClick reads the tag, ignores taps on the current subject, records the new id and name,
 * and then tells the SubjectItemClickListener. The adapter does not rebind rows itself after a
 * selection change.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.SubjectDTO;

import java.util.List;

public class SubjectSelectAdapter extends RecyclerView.Adapter<SubjectSelectAdapter.SubjectViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public Context context;

    //当前选中状态
    public Integer selectedId;
    /**
     * Stays null until a tap picks a different subject, since the constructor sets only the id.
     */
    public String selectedName;

    public List<SubjectDTO> subjects;
    public SubjectItemClickListener listener;

    public SubjectSelectAdapter(Context context,
                                Integer selectedId,
                                List<SubjectDTO> subjects,
                                SubjectItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedId = selectedId;
        this.subjects = subjects;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubjectSelectAdapter.SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_subject_simple, parent, false);
        SubjectViewHolder viewHolder = new SubjectViewHolder(view);
        // One click handler serves every row and finds the subject through the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this::onClick);
        return viewHolder;
    }


    class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }

    public Integer getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectSelectAdapter.SubjectViewHolder viewHolder, final int i) {
        SubjectDTO subject = subjects.get(i);
        viewHolder.title.setText(subject.getName());
        viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.text_main));

        // Ids are unboxed for the comparison, so each subject needs a non-null id; a null
        // selectedId leaves every row with the empty icon.
        if (selectedId != null && subject.getId().intValue() == selectedId.intValue()) {
            viewHolder.icon.setImageResource(R.mipmap.icon_selected_selected);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.empty);
        }

        // Set at bind time rather than at creation, because recycled views move between positions.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        if (subjects == null) {
            return 0;
        } else {
            return subjects.size();
        }
    }

    public interface SubjectItemClickListener {
        void onItemClick(View v, int pos);
    }

    @Override
    public void onClick(View view) {
        // Selection is only updated when a listener is set; with none, taps change nothing.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            int position = (Integer) view.getTag();
            SubjectDTO temp = subjects.get(position);
            if (selectedId != null && selectedId.intValue() == subjects.get(position).getId().intValue()){
                //点了之前已经选中的，不处理，包括通知回调函数，避免重复调用
                return;
            }
            // State changes before the callback so the listener can read getSelectedId and
            // getSelectedName already holding the new choice. The old row's icon updates only when
            // the caller refreshes the list.
            this.selectedName = temp.getName();
            this.selectedId = subjects.get(position).getId();

            listener.onItemClick(view, position);
        }
    }
}
