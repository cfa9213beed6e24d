/*
 * Hands a debounced click to AllBookActivity.onViewClicked, the same handler the back, search and
 * subject listeners use; the view is its only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.AllBookActivity_ViewBinding;

public class AllBookFeedbackClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final AllBookActivity activity;
    /**
     * binding
     */
    public final AllBookActivity_ViewBinding binding;


    public AllBookFeedbackClickListener(AllBookActivity_ViewBinding binding, AllBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by the base class's onClick; a second tap before the main thread re-enables clicks is
     * dropped there and never gets here.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
