/*
 * When the debouncing base class lets a click through, doClick hands the view to the activity's
 * onViewClicked, which branches on that view. Quick repeat taps are dropped before this point.
 */
package app.filechooser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.file.ChooseFileActivity;
import com.teltator.teacher.file.ChooseFileActivity_ViewBinding;

public class ChooseFileSecondClickListener extends DebouncingOnClickListener {

    public final ChooseFileActivity activity;
    public final ChooseFileActivity_ViewBinding binding;

    public ChooseFileSecondClickListener(ChooseFileActivity_ViewBinding binding, ChooseFileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
