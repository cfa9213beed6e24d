/*
 * Routes a debounced click from a FavoriteBookActivity view into the activity's onViewClicked
 * handler, together with the View that was clicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.activity.FavoriteBookActivity_ViewBinding;

public class FavoriteBookThirdClickListener extends DebouncingOnClickListener {
    public final FavoriteBookActivity_ViewBinding binding;
    public final FavoriteBookActivity activity;

    public FavoriteBookThirdClickListener(FavoriteBookActivity_ViewBinding binding, FavoriteBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class ignores rapid follow-up clicks, so one tap calls the handler
        // only once.
        activity.onViewClicked(view);
    }
}
