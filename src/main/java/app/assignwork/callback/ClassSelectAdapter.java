/*
 * Recycler adapter that shows classes as tappable chips and keeps a shared list of the chosen
 * ones. convert colours each chip by its membership in selectedClasses; a tap adds or removes that
 * class, redraws all rows and reports the whole list to the listener.
 */
package app.assignwork.callback;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassSelectAdapter extends BaseQuickAdapter<V2ClassWork, BaseViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so adds and removes here show up for
     * whoever passed it in. It must be set before rows bind, because isSelected reads it.
     */
    public List<ClassDTO> selectedClasses;
    public ClassSelectionListener selectionListener;

    @Override
    public void convert(BaseViewHolder holder, V2ClassWork classWork) {
        holder.setText(R.id.tvSubject, classWork.getName());

        int textColor;
        int bgColor;
        // Selected chips get white text on the blue background; the others get the main colour on
        // grey.
        if (isSelected(classWork)) {
            textColor = mContext.getResources().getColor(R.color.white);
            bgColor = R.drawable.btn_bg_blue_9;
        } else {
            textColor = mContext.getResources().getColor(R.color.color_main);
            bgColor = R.drawable.bg_corner_gray_9;
        }

        holder.setTextColor(R.id.tvSubject, textColor);
        holder.setBackgroundRes(R.id.tvSubject, bgColor);
        // Tapping an item toggles its selection
        holder.getView(R.id.tvSubject).setOnClickListener(view -> {
            // contains and remove compare with equals, so a class equal to one already chosen
            // counts as selected and is removed on tap.
            if (isSelected(classWork))
                selectedClasses.remove(classWork);
            else
                selectedClasses.add(classWork);

            // A full refresh redraws every chip, not only the tapped one.
            notifyDataSetChanged();

            // The listener is optional; the position comes from getAdapterPosition at tap time.
            if (selectionListener != null)
                selectionListener.onClassSelected(view, holder.getAdapterPosition(), selectedClasses);
        });
    }

    public ClassSelectAdapter() {
        super(R.layout.item_assign_class_work);
    }

    public void setSelectionListener(ClassSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectedClasses(List<ClassDTO> selectedClasses) {
        this.selectedClasses = selectedClasses;
    }

    public final boolean isSelected(V2ClassWork classWork) {
        return selectedClasses.contains(classWork);
    }

    public interface ClassSelectionListener {
        void onClassSelected(View view, int position, List<ClassDTO> selectedClasses);
    }
}
