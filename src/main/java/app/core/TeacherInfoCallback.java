/*
 * Observes the current-teacher request. A response with code 0 is stored in
 * AppConfig.currentTeacher and in its preference, and on completion the caller's callback runs.
 * AppConfig.loadTeacher passes the same Activity as both the loading host and ownerActivity.
 */
package app.core;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.TeacherDTO;

import app.http.LoadingObserver;
import app.http.SimpleCallback;
import app.util.PreferenceUtil;

public final class TeacherInfoCallback extends LoadingObserver<TeacherDTO> {

  public final Activity ownerActivity;
  /**
   * May be null, in which case completion does only the base handling.
   */
  public final SimpleCallback callback;

  public TeacherInfoCallback(Activity activity, boolean showToast, Activity ownerActivity,
      SimpleCallback callback) {
    super(activity, showToast);
    this.ownerActivity = ownerActivity;
    this.callback = callback;
  }

  @Override
  public void onComplete() {
    // The callback runs after the base class's completion handling.
    super.onComplete();
    if (this.callback != null) {
      callback.onDone();
    }
  }

  @Override
  public void onSuccess(int code, String msg, TeacherDTO data) {
    // Any other code leaves the previous teacher in place, which may be null after logout.
    if (code == 0) {
      AppConfig.currentTeacher = data;
      PreferenceUtil
          .putObject(ownerActivity, AppConfig.PREF_CURRENT_TEACHER, AppConfig.currentTeacher);
    }
  }
}
