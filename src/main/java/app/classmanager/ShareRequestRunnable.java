/*
 * Sends a prepared share Bundle through shareToQQ on the fragment's Tencent API, using the
 * fragment's activity and a ShareResultListener that reaches the fragment through this runnable's
 * fields.
 */
package app.classmanager;

import android.os.Bundle;

import com.teltator.teacher.home.ClassManagerFragment;

public class ShareRequestRunnable implements Runnable {
	public final ClassManagerFragment fragment;
	public final Bundle bundle;

	public ShareRequestRunnable(ClassManagerFragment fragment, Bundle bundle) {
		this.fragment = fragment;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		ClassManagerFragment.getTencentApi(fragment).shareToQQ(ClassManagerFragment.getActivity16(fragment), bundle, new ShareResultListener(ShareRequestRunnable.this));
	}

}
