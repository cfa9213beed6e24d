/*
 * Shows each student's homework result as a cell with a name and a status label. It pads the list
 * with blank cells so the row count is always a multiple of five. The host supplies data through
 * setItems, a pass mark through setScoreLine and a highlight filter through setSelectItem, and
 * onBindViewHolder draws on all three. bindItem picks text colours from the filter, and
 * getStatusText turns a student's work status and score into the label. Taps on real cells go to
 * the registered listener with their adapter position, while padding cells ignore taps.
 */
package com.teltator.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.StudentWorkStatisticsDTO;

import java.util.ArrayList;
import java.util.List;

public class AnswerStatisticalAdapter extends RecyclerView.Adapter<AnswerStatisticalAdapter.StatusViewHolder> {

    public Context context;
    /**
     * setItems copies into this owned list instead of keeping the caller's list, so later changes
     * to the caller's list show only after setItems runs again.
     */
    public List<StudentWorkStatisticsDTO> items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * The pass mark that the low and high filters compare each score against. Setting it does not
     * refresh rows, so it takes effect from the next bind.
     */
    public float scoreLine;
    public OnItemClickListener onItemClickListener;
    /**
     * The current highlight filter. It starts at ITEM_ALL, which paints every cell in the default
     * dark text colour.
     */
    public AnswerStatisticalAdapter.SelectItem selectItem = SelectItem.ITEM_ALL;

    public void setScoreLine(float scoreLine) {
        this.scoreLine = scoreLine;
    }

    public void setSelectItem(AnswerStatisticalAdapter.SelectItem selectItem) {
        this.selectItem = selectItem;
        // All rows are rebound here because colours are chosen only in bindItem.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * For clicks sent by this adapter, isShow is always true.
         */
        void onItemClick(View view, int position, boolean isShow);
    }

    public enum SelectItem {
        ITEM_ALL, ITEM_LOW, ITEM_HEIGH, ITEM_FILL, ITEM_UNCOMMIT
    }

    public AnswerStatisticalAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_student_status, parent, false);
        StatusViewHolder viewHolder = new StatusViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
        // Positions past the real data are the padding cells added by getItemCount. For example,
        // 12 students give 15 rows, and rows 12 to 14 come here.
        if ((position + 1) > items.size()) {
            holder.nameView.setText("");
            holder.statusView.setText("");
            holder.background.setBackgroundResource(R.drawable.bg_corner_empty);
            // A recycled holder may still carry a real student's listener, so it is cleared to
            // make blank cells do nothing when tapped.
            holder.itemView.setOnClickListener(null);
        } else {
            StudentWorkStatisticsDTO studentWorkStatistics = items.get(position);
            holder.background.setBackgroundResource(R.drawable.bg_corner_empty);
            bindItem(studentWorkStatistics, holder, position);
            // The lambda captures the position at bind time, so the listener receives the position
            // the row had when it was last bound.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, true);
                }
            });
        }
    }

    public final void bindItem(StudentWorkStatisticsDTO studentWorkStatistics, StatusViewHolder holder, int position) {
        holder.nameView.setText(studentWorkStatistics.getName());
        holder.statusView.setText(getStatusText(studentWorkStatistics));
        switch (selectItem) {
            case ITEM_ALL:
                holder.nameView.setTextColor(Color.parseColor("#cc000000"));
                holder.statusView.setTextColor(Color.parseColor("#cc000000"));
                break;
            case ITEM_LOW:
                // Under the low filter a student turns red only when all of these hold: status is
                // not 0, 4 or 5, the sadl flag is off, correcting is finished, and the score is
                // below the pass mark. With a pass mark of 60, a score of 59.5 turns red and 60
                // stays dark. The score must be non-null here.
                if (studentWorkStatistics.getStudentWorkStatus() == 0 ||
                        studentWorkStatistics.getStudentWorkStatus() == 4 ||
                        studentWorkStatistics.getStudentWorkStatus() == 5 ||
                        studentWorkStatistics.getSadlStatus() ||
                        !studentWorkStatistics.isFinishCorrect() ||
                        studentWorkStatistics.getScore() >= scoreLine) {
                    holder.nameView.setTextColor(Color.parseColor("#cc000000"));
                    holder.statusView.setTextColor(Color.parseColor("#cc000000"));
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#FA1F4B"));
                    holder.statusView.setTextColor(Color.parseColor("#FA1F4B"));
                }
                break;
            case ITEM_HEIGH:
                // This mirrors the low filter. A student turns green only when eligible on the
                // same conditions and scoring at or above the pass mark.
                if (studentWorkStatistics.getStudentWorkStatus() == 0 ||
                        studentWorkStatistics.getStudentWorkStatus() == 4 ||
                        studentWorkStatistics.getStudentWorkStatus() == 5 ||
                        studentWorkStatistics.getSadlStatus() ||
                        !studentWorkStatistics.isFinishCorrect() ||
                        studentWorkStatistics.getScore() < scoreLine) {
                    holder.nameView.setTextColor(Color.parseColor("#cc000000"));
                    holder.statusView.setTextColor(Color.parseColor("#cc000000"));
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#39D575"));
                    holder.statusView.setTextColor(Color.parseColor("#39D575"));
                }
                break;
            case ITEM_FILL:
                // Only the sadl flag decides this highlight, whatever the status or score.
                if (!studentWorkStatistics.getSadlStatus()) {
                    holder.nameView.setTextColor(Color.parseColor("#cc000000"));
                    holder.statusView.setTextColor(Color.parseColor("#cc000000"));
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#FFA220"));
                    holder.statusView.setTextColor(Color.parseColor("#FFA220"));
                }
                break;
            case ITEM_UNCOMMIT:
                // Only status 0 turns grey under this filter; every other status stays dark.
                if (studentWorkStatistics.getStudentWorkStatus() != 0) {
                    holder.nameView.setTextColor(Color.parseColor("#cc000000"));
                    holder.statusView.setTextColor(Color.parseColor("#cc000000"));
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#B2B7C2"));
                    holder.statusView.setTextColor(Color.parseColor("#B2B7C2"));
                }
                break;
        }
    }

    /*
     * 获取学生的状态
     * */
    public final String getStatusText(StudentWorkStatisticsDTO studentWorkStatistics) {
        // Statuses 1 and 2 share the in-progress label, and status 3 shows the score. Any status
        // outside 0 to 5 falls to the default, which shows the in-progress label until correcting
        // is finished and then the score.
        switch (studentWorkStatistics.getStudentWorkStatus()) {
            case 0:
                return "未交";
            case 1:
            case 2:
                return "批改中";
            case 3:
                // A negative score on a status-3 record shows a placeholder instead of a number.
                if (studentWorkStatistics.getScore() < 0) {
                    return "--";
                }
                // intValue truncates the score, so 87.9 shows as 87.
                return studentWorkStatistics.getScore().intValue() + "";
            case 4:
                return "未改完";
            case 5:
                return "未批改";
            default:
                if (!studentWorkStatistics.isFinishCorrect()) {
                    return "批改中";
                } else {
                    return studentWorkStatistics.getScore().intValue() + "";
                }
        }
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // Rounds the count up to the next multiple of five: 12 becomes (12 / 5 + 1) * 5 = 15. An
        // empty list stays 0, and 10 stays 10.
        if (items.size() % 5 != 0) {
            return ((items.size() / 5) + 1) * 5;
        }
        return items.size();
    }

    public void setItems(List<StudentWorkStatisticsDTO> items) {
        // Clearing and refilling keeps the same list object that the adapter owns.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Caches the name text, status text and background layout found in item_student_status, so
     * binding does no lookups.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout background;
        public TextView statusView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            background = (LinearLayout) itemView.findViewById(R.id.llBackGround);
            statusView = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
