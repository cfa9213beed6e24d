/*
 * Hands a debounced click to MyFavoriteActivity.onViewClicked, the handler it shares with the back
 * listener; the clicked view is the only argument.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.MyFavoriteActivity;
import com.teltator.teacher.activity.MyFavoriteActivity_ViewBinding;

public class MyFavoriteRecommendClickListener extends DebouncingOnClickListener {

    /**
     * activity
     */
    public final MyFavoriteActivity activity;
    /**
     * binding
     */
    public final MyFavoriteActivity_ViewBinding binding;


    public MyFavoriteRecommendClickListener(MyFavoriteActivity_ViewBinding binding, MyFavoriteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops a tap that comes before the main thread re-enables clicks, so a double
     * tap is handled once.
     */
    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
