/*
 * Lists schools by name in a RecyclerView and reports row taps. The adapter is the click listener
 * of every row view and is attached once when the row is inflated. Each bind stores the bound
 * position in the view's tag, and onClick turns that tag back into a position for the listener
 * passed to the constructor.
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
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;

import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolViewHolder> implements View.OnClickListener {
    public List<TemporarySchool> schools;
    public LayoutInflater  inflater;
    public Context         context;
    public OnItemClickListener listener;

    public SchoolListAdapter(Context context, List<TemporarySchool> schools, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.schools = schools;
        this.listener = listener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_school_simple, parent, false);
        SchoolViewHolder holder = new SchoolViewHolder(itemView);
        // Set once per created view, not per bind, so a recycled row keeps this same listener.
        itemView.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        TemporarySchool school = schools.get(position);

        holder.nameView.setText(school.getName());
        // Rewritten on each bind, so a recycled row reports the position it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows no rows.
        return schools == null ? 0 : schools.size();
    }

    @Override
    public void onClick(View view)  {
        if (listener != null) {
            // The cast unboxes the Integer that onBindViewHolder stored.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        public TextView    nameView;
        public ImageView   avatarView;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvTitle);
            avatarView = (ImageView) itemView.findViewById(R.id.ivAvatar);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
