/*
 * Calls the activity's back() for any click, whichever view was tapped, so every view bound to
 * this listener acts as a back control. The inherited DebouncingOnClickListener drops rapid repeat
 * taps before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.NewArrangeWorkSubjectActivity;
import com.teltator.teacher.activity.NewArrangeWorkSubjectActivity_ViewBinding;

public class NewArrangeWorkBackListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final NewArrangeWorkSubjectActivity activity;
    /**
     * binding
     */
    public final NewArrangeWorkSubjectActivity_ViewBinding binding;


    public NewArrangeWorkBackListener(NewArrangeWorkSubjectActivity_ViewBinding binding, NewArrangeWorkSubjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        this.activity.back();
    }
}
