/*
 * Request observer whose success handler ignores the response, leaving all other handling to
 * LoadingObserver.
 */
package app.core;

import android.app.Activity;

import app.http.LoadingObserver;

public final class EmptyCallback extends LoadingObserver {

  public EmptyCallback(Activity activity, boolean showToast) {
    super(activity, showToast);
  }

  @Override
  public void onSuccess(int code, String msg, Object data) { }
}
