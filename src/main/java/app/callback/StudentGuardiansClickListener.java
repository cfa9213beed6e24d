/*
 * Calls the activity's no-argument onViewClicked for any click, without passing the view, so every
 * view bound to this listener triggers the same action. The inherited DebouncingOnClickListener
 * drops rapid repeat taps.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.StudentGuardiansActivity;
import com.teltator.teacher.activity.StudentGuardiansActivity_ViewBinding;

public class StudentGuardiansClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final StudentGuardiansActivity activity;
    /**
     * binding
     */
    public final StudentGuardiansActivity_ViewBinding binding;


    public StudentGuardiansClickListener(StudentGuardiansActivity_ViewBinding binding, StudentGuardiansActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked();
    }
}
