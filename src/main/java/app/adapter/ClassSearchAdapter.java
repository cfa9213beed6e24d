/*
 * Lists classes found by a search, each with a join button, and reports join taps to
 * ItemClickListener with the tapped row's position. The position travels in the button's tag,
 * which is set on every bind, so a recycled row reports its current index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.List;

public class ClassSearchAdapter extends RecyclerView.Adapter<ClassSearchAdapter.SearchViewHolder> implements View.OnClickListener {
    // view
    public LayoutInflater inflater;
    public Context context;
    // data
    public List<ClassDTO> classes;
    // listener
    public ItemClickListener itemClickListener;

    public ClassSearchAdapter(Context context, List<ClassDTO> classes, ItemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.classes = classes;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder viewHolder, int position) {
        ClassDTO classEntity = classes.get(position);
        viewHolder.schoolView.setText(classEntity.getName());
        // The first text view gets the class name. The second joins school name and creator name
        // with two spaces, e.g. school "A" and creator "B" give "A  B".
        viewHolder.classNameView.setText(classEntity.getSchoolName() + "  " + classEntity.getCreatorName());

        viewHolder.joinButton.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                // The tag is read at click time, so it reflects this holder's latest bind rather
                // than the row it was first bound to.
                int _position = (Integer)(view.getTag());
                itemClickListener.onItemClick(view, _position);
            }
        });

        viewHolder.itemView.setTag(position);
        viewHolder.joinButton.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return classes == null ? 0 : classes.size();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_class_search, parent, false);
        SearchViewHolder viewHolder = new SearchViewHolder(view);
        view.setOnClickListener(this);

        return viewHolder;
    }

    /**
     * 班级搜索
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView schoolView;
        public TextView classNameView;
        public TextView joinButton;

        public SearchViewHolder(View itemView) {
            super(itemView);

            schoolView = itemView.findViewById(R.id.tvSchool);
            classNameView = itemView.findViewById(R.id.tvClassName);
            joinButton = itemView.findViewById(R.id.btnJoin);
        }
    }

    // click listener
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
