/*
 * Forwards each click on its bound view to the account settings activity's onViewClicked and
 * passes the clicked view along. DebouncingOnClickListener filters rapid repeat taps first.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.setting.AccountSettingActivity;
import com.teltator.teacher.setting.AccountSettingActivity_ViewBinding;

public class AccountViewClickD extends DebouncingOnClickListener {
  public final AccountSettingActivity_ViewBinding binding;
  public final AccountSettingActivity activity;

  public AccountViewClickD(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity decides from the view what the click means.
    this.activity.onViewClicked(view);
  }
}
