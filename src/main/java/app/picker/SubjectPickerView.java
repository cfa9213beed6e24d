package app.picker;

import android.app.Activity;
import android.view.View;

import com.teltator.teacher.basemodule.dto.SubjectDTO;

import java.util.List;

/**
 * The bottom picker of SelectionPopup over a list of subjects, reporting to a SubjectPickerListener.
 */
public class SubjectPickerView extends SelectionPopup {

    public interface SubjectPickerListener {
        void onSubjectConfirmed();

        void onSubjectSelected(int position);

        /** The all-books dropdown was closed; the bottom picker does not report closing. */
        default void resetSubjectView() {
        }
    }

    public final SubjectPickerListener subjectListener;

    public SubjectPickerView(Activity activity, View mask, List<SubjectDTO> subjects, int layoutId, SubjectPickerListener listener) {
        super(activity, mask, subjects, layoutId);
        this.subjectListener = listener;
    }

    @Override
    public String nameOf(Object item) {
        return ((SubjectDTO) item).getName();
    }

    @Override
    public void onSelected(int position) {
        subjectListener.onSubjectSelected(position);
    }

    @Override
    public void onConfirmed() {
        subjectListener.onSubjectConfirmed();
    }

    /** In the all-books dropdown row 0 is 全部, so index i is the subject i - 1. */
    @Override
    public void onDropdownSelected(int index) {
        subjectListener.onSubjectSelected(index);
    }

    @Override
    public void onDropdownDismissed() {
        subjectListener.resetSubjectView();
    }
}
