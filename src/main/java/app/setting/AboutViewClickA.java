/*
 * Forwards each click on its bound view to the about activity's onViewClicked and passes the
 * clicked view along. DebouncingOnClickListener filters rapid repeat taps first.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.setting.AbountActivity;
import com.teltator.teacher.setting.AbountActivity_ViewBinding;

public class AboutViewClickA extends DebouncingOnClickListener {
  public final AbountActivity_ViewBinding binding;
  public final AbountActivity activity;

  public AboutViewClickA(AbountActivity_ViewBinding binding, AbountActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity decides from the view what the click means.
    this.activity.onViewClicked(view);
  }
}
