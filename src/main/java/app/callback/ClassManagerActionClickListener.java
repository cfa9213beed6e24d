/*
 * Forwards debounced clicks from the class manager's bound views to the activity's onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.ClassManagerActivity_ViewBinding;

public class ClassManagerActionClickListener extends DebouncingOnClickListener {
    public final ClassManagerActivity_ViewBinding binding;
    public final ClassManagerActivity activity;

    public ClassManagerActionClickListener(ClassManagerActivity_ViewBinding binding, ClassManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
     * double tap calls doClick once.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
