/*
 * Passes a debounced click to the activity's onViewClicked along with the tapped view, so the
 * activity chooses the action by view. The base class drops repeat taps until its reset is posted
 * back to the main thread.
 */
package app.filechooser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.file.ChooseFileActivity;
import com.teltator.teacher.file.ChooseFileActivity_ViewBinding;

public class ChooseFileClickListener extends DebouncingOnClickListener {

    public final ChooseFileActivity activity;
    public final ChooseFileActivity_ViewBinding binding;

    public ChooseFileClickListener(ChooseFileActivity_ViewBinding binding, ChooseFileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
