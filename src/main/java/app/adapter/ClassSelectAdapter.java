/*
 * Lets the user pick several classes from a list, as long as they are all of one type. The
 * constructor sorts classes by type in place. The selected list is shared with the caller and row
 * taps edit it in place. A tap toggles a class in selected only when canSelect allows it, then
 * calls the listener. Rows are drawn as selected, unselected or disabled from the same canSelect
 * and isSelected checks, and classes are matched by id, not by object identity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassSelectAdapter extends RecyclerView.Adapter<ClassSelectAdapter.SubjectViewHolder> implements View.OnClickListener {
    // view
    public LayoutInflater inflater;
    public Context context;
    // selected classes
    public List<ClassDTO> selected;
    // data
    public List<ClassDTO> classes;
    // click listener
    public OnItemClickListener itemClickListener;

    public ClassSelectAdapter(Context context, List<ClassDTO> selected,
                              List<ClassDTO> classes,
                              OnItemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selected = selected;
        this.classes = classes;
        this.itemClickListener = itemClickListener;

        // Sorting changes the caller's list, so the positions the listener receives refer to the
        // sorted order.
        this.sortByType();
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder viewHolder, int position) {
        ClassDTO classDTO = classes.get(position);
        viewHolder.nameView.setText(classDTO.getName());
        // Example: if the first selected class has type 2, a type-1 row is drawn in the secondary
        // text color with the disabled icon, and tapping it does nothing.
        boolean selectable = canSelect(classDTO);
        if (selectable) {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            if (isSelected(classDTO)) {
                viewHolder.iconView.setImageResource(R.mipmap.icon_selected_selected);
            } else {
                viewHolder.iconView.setImageResource(R.mipmap.empty);
            }
        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_second));
            viewHolder.iconView.setImageResource(R.mipmap.icon_disable);
        }

        // onClick reads this tag to find the tapped class.
        viewHolder.itemView.setTag(position);
    }

    // only classes of the same type as the first selected one can be selected
    public final boolean canSelect(ClassDTO classDTO) {
        // The first selected element sets the allowed type; with nothing selected, every class is
        // allowed.
        int selectedSize = selected.size();
        if (selectedSize > 0) {
            Byte selectedType = selected.get(0).getType();
            if (classDTO.getType().byteValue() != selectedType) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps do not change the selection at all.
        if (itemClickListener != null) {
            int position = (Integer)(view.getTag());
            ClassDTO classDTO = classes.get(position);

            boolean selectable = canSelect(classDTO);
            if (selectable) {
                boolean selected = isSelected(classDTO);
                // No notify call is made here, so the tapped row shows its new state only after
                // the adapter is rebound.
                if (selected) {
                    removeSelected(classDTO);
                } else {
                    addSelected(classDTO);
                }

                itemClickListener.onItemClick(view, position);
            }
        }
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_class_subject_simple, parent, false);
        SubjectViewHolder viewHolder = new SubjectViewHolder(view);
        view.setOnClickListener(this::onClick);

        return viewHolder;
    }

    // method
    public List<ClassDTO> getSelectedClasses() {
        // Walks classes rather than selected, so the result follows the sorted display order and
        // leaves out selected entries whose ids are not in classes.
        List<ClassDTO> ret = new ArrayList<>();
        for (ClassDTO classDTO : classes) {
            if (isSelected(classDTO)) {
                ret.add(classDTO);
            }
        }

        return ret;
    }

    public final boolean isSelected(ClassDTO classDTO) {
        if (selected != null) {
            for (ClassDTO classTmp : selected) {
                // Ids are compared as long values, so two DTOs with equal ids count as the same
                // class.
                if (classTmp.getId().longValue() == classDTO.getId().longValue()) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void addSelected(ClassDTO classDTO) {
        selected.add(classDTO);
    }

    public final void removeSelected(ClassDTO classDTO) {
        if (selected != null) {
            for (ClassDTO classTmp : selected) {
                if (classTmp.getId().longValue() == classDTO.getId().longValue()) {
                    // Removes only the first match and stops at once, because iterating on after
                    // removing from the list could throw ConcurrentModificationException.
                    selected.remove(classTmp);
                    break;
                }
            }
        }
    }

    public final void sortByType() {
        Collections.sort(classes, new ClassTypeComparator(this));
    }

    /**
     * 科目
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.tvTitle);
            this.iconView = itemView.findViewById(R.id.ivIcon);
        }
    }

    // click listener
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
