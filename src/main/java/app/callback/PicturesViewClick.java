/*
 * Sends a debounced click in the picture browser to the activity's no-argument onViewClicked. The
 * clicked view stays here, so the activity runs the same action whichever view was used.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.activity.PicturesBrowserActivity_ViewBinding;

public class PicturesViewClick extends DebouncingOnClickListener {
    public final PicturesBrowserActivity_ViewBinding binding;
    public final PicturesBrowserActivity activity;

    public PicturesViewClick(PicturesBrowserActivity_ViewBinding binding, PicturesBrowserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife reaches doClick only for clicks that are not rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
