/*
 * Forwards each click on its bound view to the user info activity's onViewClicked and passes the
 * clicked view along. DebouncingOnClickListener filters rapid repeat taps first.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.setting.UserInfoActivity;
import com.teltator.teacher.setting.UserInfoActivity_ViewBinding;

public class UserInfoViewClickB extends DebouncingOnClickListener {
  public final UserInfoActivity_ViewBinding binding;
  public final UserInfoActivity activity;

  public UserInfoViewClickB(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity decides from the view what the click means.
    this.activity.onViewClicked(view);
  }
}
