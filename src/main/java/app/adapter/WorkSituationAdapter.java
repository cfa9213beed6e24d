/*
 * Lists WorkDTO summaries in a RecyclerView, one row per item with a subject icon, a dated title,
 * the end time and an average score colored by a pass mark. Each WorkViewHolder registers itself
 * as its row's click listener and, being an inner class, reads the adapter's current list and
 * listener when tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.WorkDTO;

import androidx.core.content.ContextCompat;
import app.core.AppConfig;
import app.util.DateUtils;

import java.util.List;

public class WorkSituationAdapter extends RecyclerView.Adapter<WorkSituationAdapter.WorkViewHolder> {

    private OnWorkClickListener listener;
    private List<WorkDTO> works;
    private Context context;

    public interface OnWorkClickListener {
        void onWorkClick(WorkDTO data);
    }

    public WorkSituationAdapter(Context context, List<WorkDTO> works, OnWorkClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.works = works;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, int position) {
        WorkDTO data = works.get(position);

        // AppConfig maps the subject id to the drawable resource shown as the row icon.
        int icon = AppConfig.getSubjectIconRes(data.getSubjectId());
        holder.icon.setImageResource(icon);

        String title = AppConfig.formatDate(data.getAssignTime(), data.getName());
        holder.titleText.setText(title);
        // The same local is reused for the description line, which is the end time formatted by
        // DateUtils after the 截止时间 label.
        title = String.format("截止时间：%s", DateUtils.formatMonthDayTime(data.getEndTime()));
        holder.descriptionText.setText(title);

        // Display and color both test the integer part of the score: 0.5 shows as 0, 85.5 shows as
        // 85.5 in green, and 59.9 has integer part 59 so it is red.
        if (data.getStudentAvgScore().intValue() <= 0) {
            holder.scoreText.setText("0");
        } else {
            holder.scoreText.setText(String.valueOf(data.getStudentAvgScore()));
        }
        if (data.getStudentAvgScore().intValue() >= 60) {
            holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_light_green));
        } else {
            holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_light_red));
        }
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_situations, null);
        return new WorkViewHolder(view);
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView icon;
        private TextView titleText, descriptionText, scoreText;

        public WorkViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            icon = (ImageView) itemView.findViewById(R.id.ivIcon);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            descriptionText = (TextView) itemView.findViewById(R.id.tvDescription);
            scoreText = (TextView) itemView.findViewById(R.id.tvScore);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time; NO_POSITION means the row is no longer bound to an
            // item, so the tap is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onWorkClick(works.get(getAdapterPosition()));
            }
        }
    }
}
