/*
 * Sends a debounced click in the picture browser to the activity's ChangeSelected. The clicked
 * view is not passed, so the activity cannot tell from this call which view fired.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.activity.PicturesBrowserActivity_ViewBinding;

public class PicturesChangeSelectedClick extends DebouncingOnClickListener {
    public final PicturesBrowserActivity_ViewBinding binding;
    public final PicturesBrowserActivity activity;

    public PicturesChangeSelectedClick(PicturesBrowserActivity_ViewBinding binding, PicturesBrowserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife reaches doClick only for clicks that are not rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.ChangeSelected();
    }
}
