/*
 * Passes debounced clicks from views bound on the institution student screen to its onViewClicked
 * with the tapped view; the binding field is stored but not read here.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.InstitutionsStudentActivity;
import com.teltator.teacher.activity.InstitutionsStudentActivity_ViewBinding;

public class InstitutionsStudentClickListener extends DebouncingOnClickListener {
    public final InstitutionsStudentActivity_ViewBinding viewBinding;
    public final InstitutionsStudentActivity activity;

    public InstitutionsStudentClickListener(InstitutionsStudentActivity_ViewBinding viewBinding,
            InstitutionsStudentActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * doClick is overridden rather than onClick because the debouncing base owns onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
