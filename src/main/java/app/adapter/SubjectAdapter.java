/*
 * Shows subjects as toggleable chips and tracks which ones are selected. A tap toggles the
 * position in selectedPositions, rebinds every row so the colors follow the selection, and then
 * tells the OnSubjectClickListener. getSelectedPositions hands out the same live list. Selection
 * is kept by row position, not by subject, so it refers to whatever subject sits at that index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.SubjectDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目适应器
 */

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    public Context context;
    public List<SubjectDTO> subjects;
    public LayoutInflater inflater;
    public SubjectAdapter.OnSubjectClickListener listener;
    /* 已经选择中的科目的索引 */
    public ArrayList selectedPositions = new ArrayList();

    public SubjectAdapter(Context context, List<SubjectDTO> subjects) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.subjects = subjects;
    }

    public void setListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
        SubjectDTO dto = subjects.get(position);
        holder.nameView.setText(dto.getName());
        //根据是否选中设置样式
        if (selectedPositions.contains(position)) {
            //若选中则更改为已选择的样式
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_9));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_white_9));
        }
        //设置点击事件
        holder.nameView.setOnClickListener(v -> {
            if (selectedPositions.contains(position)) {
                //删除选择中索引
                selectedPositions.remove(Integer.valueOf(position));
            } else {
                //增加选择中索引
                selectedPositions.add(position);
            }
            //刷新数据
            notifyDataSetChanged();
            //正常响应点击
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it affect the highlighted
     * rows after the next rebind.
     */
    public ArrayList getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_join_class_subject, parent, false);
        SubjectViewHolder holder = new SubjectViewHolder(view);
        return holder;
    }

    public interface OnSubjectClickListener {
        void onItemClick(View view, int position);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SubjectViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvSubject);
        }
    }
}
