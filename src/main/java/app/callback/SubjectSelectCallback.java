/*
 * Applies choices from the subject dropdown to AllBookActivity: closing the dropdown restores the
 * subject header's default color, arrow and unselected state, and picking a subject stores the
 * index, updates the header text and calls AllBookActivity.reloadActivity.
 */
package app.callback;

import androidx.core.content.ContextCompat;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;

import app.picker.SubjectPickerView;

public class SubjectSelectCallback implements SubjectPickerView.SubjectPickerListener {

    private final AllBookActivity activity;

    public SubjectSelectCallback(AllBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resetSubjectView() {
        activity.llSubject.setSelected(false);
        activity.tvSubject.setTextColor(ContextCompat.getColor(activity.activity, R.color.text_main));
        activity.ivSubject.setImageResource(R.mipmap.icon_dropdown_down_gray);
    }

    /**
     * The dropdown has no confirm button: a tapped subject is applied in onSubjectSelected.
     */
    @Override
    public void onSubjectConfirmed() {
    }

    @Override
    public void onSubjectSelected(int index) {
        AllBookActivity.setSubjectIndex(activity, index);
        // Index 0 is the 全部 entry, which has no element in the subject list, so other indices are
        // shifted down by one: index 3 reads element 2.
        if (index == 0) {
            activity.tvSubject.setText("全部");
        } else {
            activity.tvSubject.setText(AllBookActivity.getSubjectList(activity).get(index - 1).getName());
        }
        AllBookActivity.reloadActivity(activity);
    }
}
