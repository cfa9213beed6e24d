/*
 * Shows submitted student works in a RecyclerView with each student's name and either a score or a
 * correction state. That state is derived from the work's correct status, its assistant flag, its
 * pages' correction states and the two flags stored by setCorrectionFlags. The adapter itself is
 * the single click handler for all rows. It reads the row position that onBindViewHolder stored as
 * the view tag and passes it to SubmittedItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;

import java.util.List;

public class SubmittedAdapter extends RecyclerView.Adapter<SubmittedAdapter.SubmittedViewHolder>  implements View.OnClickListener {
    public Context context;
    public List<V2StudentWork> works;
    public LayoutInflater inflater;
    public SubmittedItemClickListener listener;
    /**
     * These two flags only affect works whose getAssistantCorrectStatus() is false.
     */
    public boolean canCorrect;
    public boolean correctionDone;

    /**
     * Treats a null or empty page list as fully corrected and returns false at the first page
     * whose status is not 1, e.g. statuses 1, 1, 0 give false.
     */
    public static boolean allPagesCorrected(List<V2StudentWorkPage> pages) {
        if (pages == null) {
            return true;
        }

        for (V2StudentWorkPage page: pages) {
            if (page.getCorrectedStatus() != 1) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onBindViewHolder(SubmittedViewHolder holder, int position) {

        V2StudentWork work = works.get(position);
        holder.nameText.setText(work.getStudentName());
        work.getSadl();

        Byte correctStatus = work.getCorrectStatus();
        // The tag holds the row's current position; onClick reads it back, and rebinding refreshes
        // it when the view is recycled.
        holder.itemView.setTag(position);
        // Statuses 0 and 1 both show "未提交" with the arrow hidden.
        if (correctStatus <= 1) {//未提交
            holder.scoreText.setText("未提交");
            holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_second));
            holder.arrowLayout.setVisibility(View.GONE);
        } else if (correctStatus == 2) {//2—已批改，显示分数
            // When the assistant flag is set, the score appears only once every page is corrected;
            // until then the row shows "待批改". The arrow stays visible in both cases.
            if (work.getAssistantCorrectStatus()) {
                if (allPagesCorrected(work.getPages())) {
                    // The score is shown as the whole-number part returned by intValue().
                    holder.scoreText.setText("" + work.getWorkScore().intValue());
                    holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_light_green));
                } else {
                    holder.scoreText.setText("待批改");
                    holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_light_yellow));
                }
                holder.arrowLayout.setVisibility(View.VISIBLE);
            } else {
                // Without the assistant flag, "平台批改中" with no arrow appears only when canCorrect
                // is true and correctionDone is false; every other flag pair shows "待批改" with the
                // arrow.
                if (!canCorrect || correctionDone) {
                    holder.scoreText.setText("待批改");
                    holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_light_yellow));
                    holder.arrowLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.scoreText.setText("平台批改中");
                    holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                    holder.arrowLayout.setVisibility(View.GONE);
                }
            }
        }



    }

    /**
     * Only stores the flags; rows already on screen keep their text until they are bound again,
     * e.g. after notifyDataSetChanged.
     */
    public void setCorrectionFlags(boolean canCorrect, boolean correctionDone) {
        this.canCorrect = canCorrect;
        this.correctionDone = correctionDone;
    }

    @Override
    public int getItemCount() {
        return works == null ? 0 : works.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if(listener != null){
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public SubmittedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_submit, parent, false);
        SubmittedViewHolder viewHolder = new SubmittedViewHolder(v);
        // One method reference to this adapter handles clicks for every row; the tag tells the
        // rows apart.
        v.setOnClickListener(this::onClick);
        return viewHolder;
    }

    public SubmittedAdapter(Context context, List<V2StudentWork> works, SubmittedItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.works = works;
        this.listener = listener;
    }

    public interface SubmittedItemClickListener{
        void onItemClick(View view, int position);
    }

    class SubmittedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView scoreText;
        public LinearLayout arrowLayout;

        public SubmittedViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            scoreText = view.findViewById(R.id.tvScore);
            arrowLayout = view.findViewById(R.id.llArrow);
        }
    }


}
