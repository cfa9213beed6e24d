/*
 * Hands a debounced click to CreateClassDetailsActivity.onViewClicked, shared with the back and
 * custom listeners; the clicked view is the method's only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.activity.CreateClassDetailsActivity_ViewBinding;

public class CreateClassDetailsChangeSchoolClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final CreateClassDetailsActivity activity;
    /**
     * binding
     */
    public final CreateClassDetailsActivity_ViewBinding binding;


    public CreateClassDetailsChangeSchoolClickListener(CreateClassDetailsActivity_ViewBinding binding, CreateClassDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops a tap that lands before the main thread re-enables clicks, so the
     * school change is not started twice by a double tap.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
