/*
 * A debounced click handler for the person manager binding with the same behavior as
 * PersonManagerClickListener: each click that passes the debounce goes to
 * PersonManagerActivity.onViewClicked.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.PersonManagerActivity;
import com.teltator.teacher.class_manger.PersonManagerActivity_ViewBinding;

public class PersonManagerTapListener extends DebouncingOnClickListener {

    public final PersonManagerActivity_ViewBinding binding;
    public final PersonManagerActivity activity;

    public PersonManagerTapListener(PersonManagerActivity_ViewBinding binding, PersonManagerActivity activity2) {
        this.binding = binding;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged, so the activity decides what the click does.
        activity.onViewClicked(view);
    }
}
