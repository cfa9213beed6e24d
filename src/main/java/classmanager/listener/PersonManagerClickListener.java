/*
 * A debounced click handler for the person manager binding; each click that passes
 * DebouncingOnClickListener's debounce goes to PersonManagerActivity.onViewClicked.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.PersonManagerActivity;
import com.teltator.teacher.class_manger.PersonManagerActivity_ViewBinding;

public class PersonManagerClickListener extends DebouncingOnClickListener {

    public final PersonManagerActivity_ViewBinding binding;
    public final PersonManagerActivity activity;

    public PersonManagerClickListener(PersonManagerActivity_ViewBinding binding, PersonManagerActivity activity2) {
        this.binding = binding;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so the activity's handler picks the action from it.
        activity.onViewClicked(view);
    }
}
