/*
 * A debounced click handler for the class detail binding. Each click that
 * DebouncingOnClickListener lets through goes to ClassDetailActivity.onViewClicked.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassDetailActivity_ViewBinding;

/**
 * 点击回调监听器
 */
public class ClassDetailClickListener extends DebouncingOnClickListener {

    public final ClassDetailActivity_ViewBinding binding;
    public final ClassDetailActivity activity;

    public ClassDetailClickListener(ClassDetailActivity_ViewBinding binding, ClassDetailActivity activity2) {
        this.binding = binding;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through as is, so onViewClicked decides what the click does.
        activity.onViewClicked(view);
    }
}
