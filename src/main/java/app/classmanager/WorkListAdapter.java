/*
 * Lists a teacher's assignments in a RecyclerView, with a date header above the first item of each
 * day and a no-more marker under the final item. setWorks replaces the list and appendWorks adds a
 * page. Both drop items of type 2, sort the page by release time (newest first) and set the header
 * and last flags on the items themselves before calling notifyDataSetChanged. onBindViewHolder
 * only reads those flags, and picks the tag, time and statistics texts from the current work
 * status. A tap hands the bound V2TeacherWork to the OnWorkClickListener.
 */
package app.classmanager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;

import app.core.AppConfig;
import app.util.AppHelper;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkListAdapter extends  RecyclerView.Adapter<WorkListAdapter.WorkViewHolder>{

    public OnWorkClickListener listener;
    public Context context;
    /**
     * Created in the constructor and only cleared or added to afterwards. Positions from the
     * RecyclerView index into it directly.
     */
    public ArrayList<V2TeacherWork> works;

    public interface OnWorkClickListener{
        void onWorkClick(V2TeacherWork work);
    }

    public WorkListAdapter(Context context, OnWorkClickListener onWorkClickListener){
        this.context = context;
        listener = onWorkClickListener;
        works = new ArrayList<>();
    }

    /**
     * Adds the next page below the current items. When the list already holds items, the first new
     * item is compared with the current last one to decide its day header; otherwise it gets one.
     */
    public void appendWorks(List<V2TeacherWork> newWorks,Long maxTimeStamp,boolean hasMore){
        List<V2TeacherWork> newWorkList = new ArrayList<>();
        List<V2TeacherWork> filterWorks = new ArrayList<>();
        //过滤掉类型为2的作业
        if(newWorks != null && newWorks.size() > 0){
            for (V2TeacherWork studentWork : newWorks){
                // Items of type 2 never reach the list, so they get no header or last flag.
                if(studentWork.getType() != 2){
                    filterWorks.add(studentWork);
                }
            }
        }

        // The old tail loses its last flag because a new page follows it. Otherwise the no-more
        // text would show in the middle of the list.
        if(works!= null && works.size() > 0){
            V2TeacherWork lastWork = works.get(works.size() - 1);

            lastWork.setLast(false);
        }

        if(filterWorks.size() != 0){
            // Only this page is sorted, newest first. Items already in the list keep their order.
            Collections.sort(filterWorks,new TimeComparator());

            for (int i = 0; i < filterWorks.size(); i++){
                V2TeacherWork work = filterWorks.get(i);

                V2TeacherWork prevWork;
                if(i == 0){
                    prevWork = works.isEmpty() ? null : works.get(works.size() - 1);
                }else{
                    prevWork = newWorkList.get(i - 1);
                }
                // A header is shown when there is no earlier item or the release day changes. For
                // example, two works released on the same day get a header on the first only.
                work.setTimeGroupHeader(prevWork == null || !AppConfig.isSameDay(prevWork.getReleaseTime(), work.getReleaseTime()));
                // The last flag goes only on the final item of a page that has no pages after it.
                // A page with hasMore true leaves every flag off.
                if(i == filterWorks.size() - 1 &&  !hasMore){
                    work.setLast(true);
                }
                newWorkList.add(work);
            }
        }
        // The new items are added only after the loop, so the lookup for the first new item sees
        // the old tail rather than a new item.
        works.addAll(newWorkList);
        notifyDataSetChanged();
    }

    public void setWorks(List<V2TeacherWork> newWorks, Long maxTimeStamp, boolean hasMore){
        // Cleared first, so a refresh starts the header logic from an empty list.
        works.clear();
        List<V2TeacherWork> newWorkList = new ArrayList<>();
        List<V2TeacherWork> filterWorks = new ArrayList<>();
        //过滤掉类型为2的作业
        if(newWorks != null && newWorks.size() > 0){
            for (V2TeacherWork studentWork : newWorks){
                if(studentWork.getType() != 2){
                    filterWorks.add(studentWork);
                }
            }
        }
        if(filterWorks.size() != 0){
            Collections.sort(filterWorks,new TimeComparator());

            for (int i = 0; i < filterWorks.size(); i++){
                V2TeacherWork work = filterWorks.get(i);
                // The first item of a fresh list always opens a day group.
                if(i == 0){
                    work.setTimeGroupHeader(true);
                }else{
                    V2TeacherWork prevWork = newWorkList.get(i - 1);
                    work.setTimeGroupHeader(!AppConfig.isSameDay(prevWork.getReleaseTime(), work.getReleaseTime()));
                }
                if(i == filterWorks.size() - 1 &&  !hasMore){
                    work.setLast(true);
                }

                newWorkList.add(work);
            }
        }
        works.addAll(newWorkList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.item_work_home,parent,false);
        return new WorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, int position) {
        V2TeacherWork teacherWork = works.get(position);

        String subjectName = teacherWork.getSubjectName();
        if(!TextUtils.isEmpty(subjectName)){
            // Only the first character of the subject is shown. An empty or null name is passed
            // through unchanged.
            subjectName = subjectName.substring(0,1);
        }
        holder.subjectText.setText(subjectName);
        holder.classText.setText(teacherWork.getClassName());
        holder.noMoreText.setVisibility(teacherWork.isLast() ? View.VISIBLE : View.GONE);
        String itemDetail = teacherWork.getItemDetail();
        if(!TextUtils.isEmpty(itemDetail)){
            // Book-title brackets become square brackets, semicolons become enumeration commas,
            // and line breaks are removed, so the detail stays on one line.
            itemDetail = itemDetail.replace("《","[").replace("》","]").replace(";","、").replace("\n","");
        }
        holder.nameText.setText(itemDetail);
        // The date text is set on every bind, and the header flag decides whether it shows.
        holder.timeGroupText.setText(""+AppConfig.formatDateTime(teacherWork.getReleaseTime()));
        holder.timeGroupText.setVisibility(teacherWork.isTimeGroupHeader() ? View.VISIBLE : View.GONE);

        // Screen width minus 109dp of fixed row parts, then four fifths of that caps the tag. For
        // example, a 1080px screen where 109dp is 327px gives 753, and 753 * 4 / 5 = 602.
        int maxWidth = (AppHelper.getScreenWidth()-  AppHelper.dpToPx(context, 43 + 16 + 50));

        ((GradientDrawable)holder.classText.getBackground()).setColor(Color.parseColor("#FF2D87FA"));
        GradientDrawable drawable = (GradientDrawable)holder.tagText.getBackground();

        maxWidth = maxWidth * 4/5;
        int currentWorkStatus = teacherWork.getCurrentWorkStatus();
        // Statuses 2, 3 and 4 show as grading, 5 as graded and 1 as waiting to be released.
        switch (currentWorkStatus){
            case 2:
            case 3:
            case 4:
                //批改中
                holder.tagText.setMaxWidth(maxWidth);
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("批改中");
                holder.tagText.setTextColor(Color.parseColor("#ffffa220"));
                drawable.setColor(Color.parseColor("#1affa220"));
                holder.timeText.setText( AppConfig.formatMessageTime(teacherWork.getEndTime())  + "截止");
                holder.statisticsText.setVisibility(View.VISIBLE);
                holder.averageText.setVisibility(View.VISIBLE);
                String statisticsText = teacherWork.getSubmitNum() +"/"+ teacherWork.getTotalNum();
                SpannableString spannableString = new SpannableString(statisticsText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#73000000"));
                // The span starts one character before the total so it covers the slash too. For
                // example, "12/40" has length 5, 5 - 1 - 2 = 2, so "/40" is greyed.
                spannableString.setSpan(foregroundColorSpan,statisticsText.length() - 1 - (""+teacherWork.getTotalNum()).length(),statisticsText.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.statisticsText.setText(spannableString);
                holder.averageText.setText("已交人数");
                break;
            case 5:
                //已改完
                holder.tagText.setVisibility(View.GONE);
                holder.tagText.setText("已改完");
                drawable.setColor(Color.parseColor("#1affa220"));
                holder.timeText.setText( AppConfig.formatMessageTime(teacherWork.getEndTime())  + "截止");
                holder.statisticsText.setVisibility(View.VISIBLE);
                holder.averageText.setVisibility(View.VISIBLE);
                // A graded work shows its average score with trailing zeros trimmed, in place of
                // the submission count.
                holder.statisticsText.setText(DateUtils.trimTrailingZeros(teacherWork.getAvgScore()+""));
                holder.averageText.setText("平均分");
                break;
            case 1:
                //待发布
                holder.tagText.setMaxWidth(maxWidth);
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("待发布");
                holder.tagText.setTextColor(Color.parseColor("#73000000"));
                drawable.setColor(Color.parseColor("#fff5f5f9"));
                // A work not yet released shows its release time instead of a deadline. INVISIBLE
                // keeps the statistics space so rows stay aligned.
                holder.timeText.setText("发布时间："+ AppConfig.formatMessageTime(teacherWork.getReleaseTime()));
                holder.statisticsText.setVisibility(View.INVISIBLE);
                holder.averageText.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    public class WorkViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        public TextView subjectText,classText, tagText,nameText,timeText,statisticsText,averageText,timeGroupText,noMoreText;

        public WorkViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tagText = itemView.findViewById(R.id.item_home_work_tag);
            nameText = itemView.findViewById(R.id.item_home_work_name);
            timeText = itemView.findViewById(R.id.item_home_work_tvTime);
            statisticsText = itemView.findViewById(R.id.item_home_work_tvStatistics);
            averageText = itemView.findViewById(R.id.item_home_work_tvStatistics1);
            subjectText = itemView.findViewById(R.id.item_home_work_subject);
            classText = itemView.findViewById(R.id.item_home_work_class);
            timeGroupText =  itemView.findViewById(R.id.time_group);
            noMoreText = itemView.findViewById(R.id.tvNoMore);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the item is being removed or rebound. Such
            // taps are ignored rather than indexing works with -1.
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                V2TeacherWork teacherWork = works.get(getAdapterPosition());
                listener.onWorkClick(teacherWork);
            }
        }
    }

    /**
     * Orders by release time, newest first, by comparing the second work's time against the
     * first's.
     */
    public class TimeComparator implements Comparator<V2TeacherWork>{
        @Override
        public int compare(V2TeacherWork o1, V2TeacherWork o2) {
            //降序
            return o2.getReleaseTime().compareTo(o1.getReleaseTime());
        }
    }


}
