/*
 * Forwards a debounced click in the picture browser to the activity's submit. The clicked view is
 * not passed on, so submit does not depend on which control was pressed.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.activity.PicturesBrowserActivity_ViewBinding;

public class PicturesSubmitClick extends DebouncingOnClickListener {
    public final PicturesBrowserActivity_ViewBinding binding;
    public final PicturesBrowserActivity activity;

    public PicturesSubmitClick(PicturesBrowserActivity_ViewBinding binding, PicturesBrowserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife calls this only when the click is not a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        this.activity.submit();
    }
}
