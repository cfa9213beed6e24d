/*
 * Forwards debounced clicks on the home page tab to MainActivity.onViewClicked with the clicked
 * view. Quick repeat taps are dropped by the debouncing base.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.MainActivity;
import com.teltator.teacher.home.MainActivity_ViewBinding;

public class MainActivityPageHomeClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainActivityPageHomeClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
