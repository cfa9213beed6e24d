/*
 * An abstract dialog whose onCreate inflates the share layout, sends taps on four option rows and
 * a cancel view to abstract methods that a subclass implements, and sizes and places the window
 * through align. Every dismissal, whatever its cause, also calls onCancelClick through
 * ShareDialogDismissListener. As a result, onCancelClick can run both from the cancel view and
 * from a dismiss that follows it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;

public abstract class ShareBottomDialog extends Dialog implements View.OnClickListener {

	public LinearLayout ll_wx;
	public LinearLayout ll_qq;
	public LinearLayout ll_dd;
	public LinearLayout ll_copy;
	public TextView tv_cancle;
	public Activity activity;

	public ShareBottomDialog(Activity activity) {
		super(activity, R.style.ActionSheetDialogStyle);
		this.activity = activity;
	}

	public abstract void onCopy();

	public abstract void onDingTalk();

	public abstract void onQq();

	public abstract void onWeChat();

	public abstract void onCancelClick();

	/**
	 * Reads the display size from the activity's window manager, so the activity must still be
	 * alive when onCreate runs.
	 */
	public final void align() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int phoneHeight = metrics.heightPixels;

		Window window = this.getWindow();//调用getWindow()方法才能获取Window对象
		WindowManager.LayoutParams lpWin = window.getAttributes();
		lpWin.x = 0;
		// y is set to the full display height in pixels, for example 2340 on a display 2340 pixels
		// tall. How far this moves the window depends on its gravity, which this method leaves
		// unchanged.
		lpWin.y = phoneHeight;

		lpWin.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度按照设定显示
		lpWin.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度按照内容显示
		//在对lpWin进行一些其他设定后,不要忘了调用下面的方法让它马上生效;
		this.onWindowAttributesChanged(lpWin);
	}

	@Override
	public void onClick(View v) {
		// Only the five views registered in onCreate reach this method; any other id falls through
		// without action.
		switch (v.getId()) {
			case R.id.ll_wx:
				onWeChat();
				break;
			case R.id.ll_qq:
				onQq();
				break;
			case R.id.ll_dd:
				onDingTalk();
				break;
			case R.id.ll_copy:
				onCopy();
				break;
			case R.id.tv_cancle:
				onCancelClick();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Unlike the other dialogs here, this one calls super.onCreate, sets the layout by
		// resource id, and looks up the views on the dialog itself.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share_bottom);

		ll_wx = (LinearLayout) this.findViewById(R.id.ll_wx);
		ll_qq = (LinearLayout) this.findViewById(R.id.ll_qq);
		ll_dd = (LinearLayout) this.findViewById(R.id.ll_dd);
		ll_copy = (LinearLayout) this.findViewById(R.id.ll_copy);
		tv_cancle = (TextView) this.findViewById(R.id.tv_cancle);

		ll_wx.setOnClickListener(this);
		ll_qq.setOnClickListener(this);
		ll_dd.setOnClickListener(this);
		ll_copy.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
		align();

		// Set last; it replaces any dismiss listener that was set on this dialog before onCreate.
		setOnDismissListener(new ShareDialogDismissListener(this));
	}

}
