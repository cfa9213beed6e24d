/*
 * Lists a student's guardians in a RecyclerView, one row per GuardianDTO showing its relationship
 * and mobile number. The adapter itself is the click listener for every row. onCreateViewHolder
 * attaches it once per inflated view, and onBindViewHolder stores the row position in the view's
 * tag. onClick reads that tag back and passes the view and position to the listener given at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.GuardianDTO;

import java.util.List;

public class GuardianListAdapter extends RecyclerView.Adapter<GuardianListAdapter.GuardianViewHolder> implements View.OnClickListener {
    public List<GuardianDTO>   guardians;
    public LayoutInflater      inflater;
    public Context             context;
    public String              filterText;
    public OnItemClickListener listener;

    public GuardianListAdapter(Context context, List<GuardianDTO> guardians, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.guardians = guardians;
        this.listener = listener;
    }

    @Override
    public GuardianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_student_guardian, parent, false);
        GuardianViewHolder holder = new GuardianViewHolder(itemView);
        // The listener is attached once per holder, not once per bind. The position reaches
        // onClick through the tag set in onBindViewHolder.
        itemView.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(GuardianViewHolder holder, int position) {
        GuardianDTO guardian = guardians.get(position);

        holder.relationshipView.setText(guardian.getRelationship());
        holder.mobileView.setText(guardian.getMobile());

        // The tag is rewritten on every bind, so a recycled view reports the row it currently
        // shows.
        holder.itemView.setTag(position);
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public int getItemCount() {
        return guardians == null ? 0 : guardians.size();
    }

    @Override
    public void onClick(View view)  {
        if (listener != null) {
            // The tag holds the Integer boxed by setTag(position). The cast and unboxing rely on
            // onBindViewHolder having already run for this view.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    class GuardianViewHolder extends RecyclerView.ViewHolder {
        public TextView    relationshipView;
        public TextView    mobileView;

        public GuardianViewHolder(View itemView) {
            super(itemView);
            // The relationship text goes into the view with id tvName.
            relationshipView = (TextView) itemView.findViewById(R.id.tvName);
            mobileView = (TextView) itemView.findViewById(R.id.tvMobile);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
