/*
 * Lists students who have not submitted work, each row showing the name and, for returned work,
 * the reason it was returned. Row clicks go through the adapter's own onClick, which reads the
 * position stored as the view tag in onBindViewHolder and forwards it to
 * UnsubmittedItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;

import java.util.List;

public class UnsubmittedAdapter extends RecyclerView.Adapter<UnsubmittedAdapter.UnsubmittedViewHolder> implements View.OnClickListener {
    public Context context;
    public List<V2StudentWork> works;
    public LayoutInflater inflater;
    public UnsubmittedItemClickListener listener;



    @Override
    public void onBindViewHolder(UnsubmittedViewHolder holder, int position) {
        V2StudentWork work = works.get(position);
        holder.nameText.setText(work.getStudentName());
        Boolean rejectedStatus = work.getRejectedStatus();

        // Returned work shows its reason inside "(退回:…)", e.g. reason "blurry" gives
        // "(退回:blurry)"; a null reason prints as "(退回:null)".
        if(rejectedStatus){
            String rejectedReason = work.getRejectedReason();
            holder.rejectReasonText.setText(String.format("(退回:%s)", rejectedReason));
        }else{
            // The text is cleared explicitly because a recycled holder may still show the previous
            // student's reason.
            holder.rejectReasonText.setText("");
        }

        // onClick reads this tag to report which row was tapped.
        holder.itemView.setTag(position);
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
    public UnsubmittedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_unsubmit, parent, false);
        UnsubmittedViewHolder viewHolder = new UnsubmittedViewHolder(v);
        // The adapter is the single click handler for every row; positions come from the view
        // tags.
        v.setOnClickListener(this::onClick);
        return viewHolder;
    }

    public UnsubmittedAdapter(Context context, List<V2StudentWork> works, UnsubmittedItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.works = works;
        this.listener = listener;
    }

    public interface UnsubmittedItemClickListener{
        void onItemClick(View view, int position);
    }

    class UnsubmittedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView rejectReasonText;

        public UnsubmittedViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            rejectReasonText = view.findViewById(R.id.tvRejectedReason);
        }
    }


}
