/*
 * Shows the home screen's assignment list, filtered to one class at a time. updateData rebuilds
 * three structures: classWorksById maps class ids to classes, with a synthetic "全部" entry under
 * -1. worksByClass maps the same ids to their works, and its -1 bucket gathers all of them. works
 * holds the rows now shown, copied from one bucket, and filterByClass switches it to another
 * bucket. onBindViewHolder chooses the tag text, colors and visible info block from the release
 * state, submission count and the teacher and assistant role flags, and taps go through the holder
 * to WorkClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;

import app.core.AppConfig;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 首页作业适配器
 */

public class WorkHomeAdapter extends RecyclerView.Adapter<WorkHomeAdapter.WorkViewHolder> {
    /**
     * LinkedHashMap keeps insertion order: "全部" first, then classes from the classes list, then
     * ids that appear only in the works.
     */
    public LinkedHashMap<Long, V2ClassWork> classWorksById;
    public LinkedHashMap<Long, List<V2TeacherWork>> worksByClass;
    /**
     * Rows come only from here; it is the adapter's own list, so clearing it leaves the buckets
     * intact.
     */
    public ArrayList<V2TeacherWork> works;
    public Context context;
    public WorkClickListener listener;

    public WorkHomeAdapter(Context context, WorkClickListener listener) {
        this.context = context;
        this.listener = listener;
        classWorksById = new LinkedHashMap<>();
        worksByClass = new LinkedHashMap<>();
        works = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, int position) {
        // Holders are recycled, so both optional blocks are hidden first and each branch shows the
        // one it needs.
        holder.timeLayout.setVisibility(View.GONE);
        holder.statisticsLayout.setVisibility(View.GONE);
        V2TeacherWork work = works.get(position);
        // Released now or any non-zero release status counts as published; everything else is
        // handled as a scheduled release.
        if (work.getReleaseNow() || work.getReleaseStatus() != 0) {//立即发布或已发布
            if (work.getSubmitNum() == 0) {//已交人数为0时，显示收作业中
                String tag = "收作业中";
                holder.tagView.setText(tag);
                ((GradientDrawable) holder.tagView.getBackground()).setColor(Color.parseColor("#4D000000"));
                holder.nameView.setText(AppConfig.formatDate(work.getReleaseTime(), work.getName()));
                holder.nameView.setTextColor(Color.parseColor("#CC000000"));
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.timeView.setText("截止时间：" + DateUtils.formatDate(work.getEndTime()));
            } else {
                // Written onto the shared work object during binding: true for every published
                // work with submissions, set back to false only in the teacher-only case with
                // nothing corrected.
                work.setToCorrectWork(true);
                //设置助教Work的判断逻辑
                if ((!work.getAssistantRole() && work.getTeacherRole() && work.getAssistantCorrectStatus()) ||
                        (work.getAssistantRole() && work.getTeacherRole())) {
                    //老师+助教，老师
                    String tag = "待发回中";
                    holder.tagView.setText(tag);
                    ((GradientDrawable) holder.tagView.getBackground()).setColor(Color.parseColor("#FF39D575"));
                    holder.nameView.setTextColor(Color.parseColor("#FF39D575"));
                    //待批改人数大于0时显示待批改人数，否则显示已批改人数
                    String countStr = work.getUnCorrectedNum() > 0 ?
                            "待批改" + work.getUnCorrectedNum() + "人" : "待确认" + work.getCorrectedNum() + "人";
                    holder.countText.setText(countStr);
                } else if (work.getAssistantRole() && !work.getTeacherRole() && !work.getAssistantCorrectStatus()) {//只有助教
                    String tag = "待批改中";
                    holder.tagView.setText(tag);
                    ((GradientDrawable) holder.tagView.getBackground()).setColor(Color.parseColor("#FF39D575"));
                    holder.nameView.setTextColor(Color.parseColor("#FF39D575"));
                    //待批改人数大于0时显示待批改人数，否则显示已批改人数
                    String countStr = work.getUnCorrectedNum() > 0 ?
                            "待批改" + work.getUnCorrectedNum() + "人" : "待确认" + work.getCorrectedNum() + "人";
                    holder.countText.setText(countStr);
                } else if (!work.getAssistantRole() && work.getTeacherRole() && !work.getAssistantCorrectStatus()) {//只有老师
                    String tag = "预批改中";
                    holder.tagView.setText(tag);
                    if (work.getCorrectedNum() == 0) {//老师身份下，已批改人数为0时，不作为待批改作业
                        work.setToCorrectWork(false);
                    }
                    String countStr = "待确认" + work.getCorrectedNum() + "人";
                    holder.countText.setText(countStr);
                    ((GradientDrawable) holder.tagView.getBackground()).setColor(Color.parseColor("#FFFFA220"));
                    holder.nameView.setTextColor(Color.parseColor("#FFFFA220"));
                }
                holder.nameView.setText(AppConfig.formatDate(work.getReleaseTime(), work.getName()));
                //交作业人数
                String statisticsStr = String.format("已交%d人 未交%d人", work.getSubmitNum(),
                        work.getTotalNum() - work.getSubmitNum());
                holder.submitText.setText(statisticsStr);
                //设置截止时间相关信息
                Date now = new Date();
                // Compared with the device clock at bind time, so the text switches to "已截止" only
                // on a later rebind; an isSadlAllowed of 1 allows late submission, and any other
                // value does not.
                if (work.getEndTime().before(now)) {
                    String sadlStr = "已截止，" + (work.getIsSadlAllowed() == 1 ? "允许补交" : "不允许补交");
                    holder.deadlineText.setText(sadlStr);
                } else {
                    holder.deadlineText.setText("截止时间：" + DateUtils.formatDate(work.getEndTime()));
                }
                holder.statisticsLayout.setVisibility(View.VISIBLE);
            }
        } else {//预约发布，显示发布时间
            String tag = "预约发布";
            holder.tagView.setText(tag);
            ((GradientDrawable) holder.tagView.getBackground()).setColor(Color.parseColor("#4D000000"));
            holder.nameView.setText(AppConfig.formatDate(work.getReleaseTime(), work.getName()));
            holder.nameView.setTextColor(Color.parseColor("#CC000000"));
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeView.setText("预约发布时间：" + DateUtils.formatDate(work.getReleaseTime()));
        }
    }

    //根据班级id筛选相关作业
    public void filterByClass(Long classId) {
        //存在该班级的作业时替换列表
        if (worksByClass.containsKey(classId)) {
            // Only a known id replaces the rows; an unknown id keeps the current list, and the
            // refresh below still runs.
            works.clear();
            works.addAll(worksByClass.get(classId));
        }
        notifyDataSetChanged();
    }

    //更新数据同时设置当前选择的班级
    public void updateData(List<V2ClassWork> classes, List<V2ClassWork> classWorks, Long classId) {
        // All three structures are rebuilt from scratch on each call, so any earlier filtering is
        // lost and classId alone decides what is shown afterwards.
        classWorksById.clear();
        works.clear();
        worksByClass.clear();
        //处理class
        V2ClassWork allClass = new V2ClassWork();
        allClass.setName("全部");
        classWorksById.put(-1L, allClass);
        worksByClass.put(-1L, new ArrayList<>());
        //添加班级
        if (classes != null && classes.size() != 0) {
            for (V2ClassWork cw : classes) {
                // When an id repeats, the first class keeps the entry.
                if (!classWorksById.containsKey(cw.getId())) {
                    classWorksById.put(cw.getId(), cw);
                    worksByClass.put(cw.getId(), new ArrayList<>());
                }
            }
        }
        //处理work
        if (classWorks != null && classWorks.size() != 0) {
            //过滤试卷类型
            for (V2ClassWork cw : classWorks) {
                // Drops works of type 2 and writes the filtered list back with setWorks, so the
                // caller's objects change too; a null list becomes an empty one, which keeps the
                // addAll calls below from failing.
                ArrayList<V2TeacherWork> filterResults = new ArrayList<>();
                if (cw.getWorks() != null) {
                    for (V2TeacherWork work : cw.getWorks()) {
                        if (work.getType() != 2) {
                            filterResults.add(work);
                        }
                    }
                }
                cw.setWorks(filterResults);
            }
            //所有作业的分类
            for (V2ClassWork cw : classWorks) {
                // Ids missing from classes still get an entry, with the works object itself used
                // as the class.
                if (!classWorksById.containsKey(cw.getId())) {
                    classWorksById.put(cw.getId(), cw);
                    worksByClass.put(cw.getId(), new ArrayList<>());
                }
                // Each work goes into two buckets: the -1 bucket and its own class's bucket.
                worksByClass.get(-1L).addAll(cw.getWorks());
                worksByClass.get(cw.getId()).addAll(cw.getWorks());
            }
        }
        //对全部作业按发布时间倒序排序
        Collections.sort(worksByClass.get(-1L), new DueDateComparator());
        //如果选中的班级存在，更新数据
        if (worksByClass.containsKey(classId)) {
            // An unknown classId leaves works empty until filterByClass is called with a known id.
            works.addAll(worksByClass.get(classId));
        }
        notifyDataSetChanged();
    }

    public LinkedHashMap<Long, V2ClassWork> getClassWorksById() {
        return classWorksById;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_work_home, parent, false);
        return new WorkViewHolder(view);
    }

    public interface WorkClickListener {
        void onWorkClick(V2TeacherWork work);
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView tagView;
        public TextView timeView;
        public TextView countText;
        public TextView submitText;
        public TextView deadlineText;
        public RelativeLayout timeLayout;
        public RelativeLayout statisticsLayout;

        public WorkViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tagView = view.findViewById(R.id.item_home_work_tag);
            nameView = view.findViewById(R.id.item_home_work_name);
            timeView = view.findViewById(R.id.item_home_work_tvTime);
            submitText = view.findViewById(R.id.item_home_work_tvStatistics);
            deadlineText = view.findViewById(R.id.item_home_work_tvStatistics1);
            countText = view.findViewById(R.id.item_home_work_tvStatistics2);
            timeLayout = view.findViewById(R.id.item_home_work_llTime);
            statisticsLayout = view.findViewById(R.id.item_home_work_llStatistics);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned when the holder's position is not known, for example after
            // the data changed but before layout; reading works with -1 would throw.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                V2TeacherWork work = works.get(getAdapterPosition());
                listener.onWorkClick(work);
            }
        }
    }

    public class DueDateComparator implements Comparator<V2TeacherWork> {
        @Override
        public int compare(V2TeacherWork o1, V2TeacherWork o2) {
            // The arguments are swapped to reverse the order: if o1 was released later than o2,
            // the result is negative and o1 sorts first.
            return o2.getReleaseTime().compareTo(o1.getReleaseTime());
        }
    }
}
