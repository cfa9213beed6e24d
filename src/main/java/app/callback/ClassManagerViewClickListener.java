/*
 * Routes debounced taps on class-manager views to the one onViewClicked entry point on the
 * activity.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.ClassManagerActivity_ViewBinding;

public class ClassManagerViewClickListener extends DebouncingOnClickListener {
    public final ClassManagerActivity_ViewBinding binding;
    public final ClassManagerActivity activity;

    public ClassManagerViewClickListener(ClassManagerActivity_ViewBinding binding, ClassManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps that come too soon after the last accepted one are filtered out by the base class
     * before this runs.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
