/*
 * Sends debounced clicks from a MainActivity view to onViewClicked with the view. Quick repeat
 * taps are dropped by the debouncing base.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.MainActivity;
import com.teltator.teacher.home.MainActivity_ViewBinding;

public class MainActivityClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
