/*
 * Forwards a debounced click to AllBookActivity.onViewClicked; the feedback, search and subject
 * listeners call the same method, so only the view passed differs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.AllBookActivity_ViewBinding;

public class AllBookBackClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final AllBookActivity activity;
    /**
     * binding
     */
    public final AllBookActivity_ViewBinding binding;


    public AllBookBackClickListener(AllBookActivity_ViewBinding binding, AllBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class runs this only when no earlier debounced click is still pending, so
     * a quick double tap reaches the activity once.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
