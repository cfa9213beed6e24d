/*
 * Observes the result of a removing operation for one class. A response code of 0 makes the
 * fragment drop that class through removeClassStatic, passing along the server message, while any
 * other code goes to AppConfig.handleError.
 */
package app.classmanager;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.home.ClassManagerFragment;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

public class ClassOperationCallback extends LoadingObserver {
	public final ClassManagerFragment fragment;
	public final TeacherClassDTO classDto;

	public ClassOperationCallback(final ClassManagerFragment fragment, Activity context, boolean isShowLoading, TeacherClassDTO classDto) {
		super(context, isShowLoading);
		this.fragment = fragment;
		this.classDto = classDto;
	}

	@Override
	public void onSuccess(int code, String msg, Object responseData) {
		if (code == 0) {
			ClassManagerFragment.removeClassStatic(fragment, msg, classDto);
		} else {
			AppConfig.handleError(ClassManagerFragment.getActivity16(fragment), code, msg);
		}
	}

	@Override
	public void onError(String message) {
		// Lets LoadingObserver run its own error handling first, then shows the message as an
		// error toast.
		super.onError(message);
		ToastHelper.showError(ClassManagerFragment.getActivity16(fragment), message);
	}

}
