/*
 * Receives the server response to creating a class invitation. On code 0 it shows the fragment's
 * progress HUD and queues a ClassManagerInvitationShareRunnable on BackgroundExecutor. That
 * runnable dismisses the HUD before sharing, so the show must happen first. Any other code shows
 * the server message as an error toast, and nothing is shared.
 */
package app.classmanager;

import android.app.Activity;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;
import com.teltator.teacher.home.ClassManagerFragment;

import app.http.LoadingObserver;
import app.util.ToastHelper;
import app.util.executor.BackgroundExecutor;

/**
 * Handles the create-invitation response. It keeps shareType and classDto so
 * ClassManagerInvitationShareRunnable can build the link afterward.
 */
public class CreateInvitationCallback extends LoadingObserver<CreateClassInvitationResult> {
	public final ClassManagerFragment fragment;
	/**
	 * Chooses the share target as 0, 1 or 2, the values that ClassManagerInvitationShareRunnable
	 * checks.
	 */
	public final int shareType;
	public final TeacherClassDTO classDto;

	public CreateInvitationCallback(ClassManagerFragment fragment, Activity context, boolean isShowLoading, int shareType, TeacherClassDTO classDto) {
		super(context, isShowLoading);
		this.fragment = fragment;
		this.shareType = shareType;
		this.classDto = classDto;
	}

	@Override
	public void onSuccess(int code, String msg, CreateClassInvitationResult result) {
		if (code == 0) {
			ClassManagerFragment.getProgressHud(fragment).show();
			BackgroundExecutor.getInstance().execute(new ClassManagerInvitationShareRunnable(CreateInvitationCallback.this, result));
		} else {
			ToastHelper.showError(fragment.getActivity(), msg);
		}
	}

}
