/*
 * Builds an invitation link from the server result and the class code, then passes it to the share
 * path chosen by shareType: 0 for wx, 1 for qq and 2 for dd, while any other value shares nothing.
 * Before sharing, it dismisses the progress HUD that CreateInvitationCallback showed when it
 * queued this runnable.
 */
package app.classmanager;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;
import com.teltator.teacher.home.ClassManagerFragment;

import app.core.AppConfig;

public class ClassManagerInvitationShareRunnable implements Runnable {
	public final CreateInvitationCallback owner;
	public final CreateClassInvitationResult result;

	public ClassManagerInvitationShareRunnable(CreateInvitationCallback owner, CreateClassInvitationResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		if (ClassManagerFragment.getProgressHud(owner.fragment).isShowing()) {
			ClassManagerFragment.getProgressHud(owner.fragment).dismiss();
		}

		if (owner.shareType == 0) { 
			// For id "7" and class code 1234, the query part reads
			// id=7&classCode=1234&platform=wx. The %d conversion throws unless getClassCode()
			// returns an integral value.
			String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=wx",
					AppConfig.webBaseUrl, result.getId(), owner.classDto.getClassCode());
			ClassManagerFragment.shareWebpageToWxStatic(owner.fragment, 0, 
					url, owner.fragment.getResources().getString(R.string.invitation_share_title), 
					owner.fragment.getResources().getString(R.string.invitation_share_subtitle));
		} else if (owner.shareType == 1) { 
			String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=qq",
					AppConfig.webBaseUrl, result.getId(), owner.classDto.getClassCode());

			owner.fragment.shareToQq(url);
		} else if (owner.shareType == 2) { 
			String url = String.format("%s/#/share-url?id=%s&classCode=%d&platform=dd",
					AppConfig.webBaseUrl, result.getId(), owner.classDto.getClassCode());
			ClassManagerFragment.shareToDingdingStatic(owner.fragment, url);
		}
	}

}
