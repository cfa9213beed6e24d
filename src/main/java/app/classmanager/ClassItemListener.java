/*
 * Handles the four per-row actions of the class list for a ClassManagerFragment. Each callback
 * first stores the tapped row through ClassManagerFragment.setSelectedPosition. It then works on
 * the class at that index in the fragment's class list: it requests its details, opens
 * ClassDetailActivity with the class as JSON, places the fragment's popup menu beside the row, or
 * copies the class code to the clipboard.
 */
package app.classmanager;

import android.view.Gravity;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.home.ClassManagerFragment;

import app.core.AppConfig;
import app.http.ApiClient;
import app.util.ClipboardUtils;
import app.util.ToastHelper;

public class ClassItemListener implements ClassListAdapter.OnClassActionListener {
	public final ClassManagerFragment fragment;

	public ClassItemListener(ClassManagerFragment classManagerFragment) {
		this.fragment = classManagerFragment;
	}

	@Override
	public void onActionClick(View view, int position) {
		ClassManagerFragment.setSelectedPosition(fragment, position);
		ClassManagerFragment.requestClassDetailStatic(fragment);
	}

	@Override
	public void onDataClick(View view, int position) {
		// Returns before anything else, including the position update, when
		// AppConfig.isFastClick() is true.
		if (AppConfig.isFastClick()) return;

		ClassManagerFragment.setSelectedPosition(fragment, position);

		// The position must be a valid index into the fragment's class list, or get throws.
		TeacherClassDTO clazz = ClassManagerFragment.getClassList(fragment).get(position);
		Boolean status = clazz.getCreatorStatus();
		Byte joinStatus = clazz.getJoinStatus();
		clazz.getType();
		// The whole DTO is serialized with ApiClient's Gson instance and handed to the activity as
		// one JSON string.
		ClassDetailActivity.launch(ClassManagerFragment.getActivity16(fragment), ApiClient.getGson().toJson(clazz));
	}

	@Override
	public void onStatusClick(View view, int position) {
		ClassManagerFragment.setSelectedPosition(fragment, position);

		// Screen coordinates of the tapped view: index 0 is x and index 1 is y.
		int[] point = new int[2];
		view.getLocationOnScreen(point);

		// The list's screen position plus its height gives the bottom edge that the popup may not
		// cross.
		int[] listViewPoint = new int[2];
		fragment.stickyListHeadersListView.getLocationOnScreen(listViewPoint);

		//这里使用popup弹窗描背景
		ClassManagerFragment.getPopupMenu(fragment).getContentView().findViewById(R.id.llMenuContainer)
				.setBackgroundResource(R.drawable.menu_more_bg);
		// By default the popup's top edge is the row's bottom on screen, so it opens just under
		// the row.
		int yPosition = point[1] + view.getHeight();
		// Show the menu above the item when it would run past the bottom of the list
		if (yPosition + ClassManagerFragment.getPopupMenu(fragment).getHeight() > listViewPoint[1] + 
				fragment.stickyListHeadersListView.getHeight()) {
			ClassManagerFragment.getPopupMenu(fragment).getContentView().findViewById(R.id.llMenuContainer)
					.setBackgroundResource(R.drawable.menu_more_arrow_down_bg);
			// Example: item top 900 and getHeight() returning 300 give y = 900 - 300 + 18 = 618.
			yPosition = point[1] - ClassManagerFragment.getPopupMenu(fragment).getHeight() + 18;
		} 

		// Aligns the popup's right edge with the row's right edge. For example, a row at x 40 with
		// width 1000 and a popup width of 300 gives 40 + 1000 - 300 = 740.
		ClassManagerFragment.getPopupMenu(fragment).showAtLocation(view, Gravity.NO_GRAVITY, point[0] 
				+ view.getWidth() - ClassManagerFragment.getPopupMenu(fragment).getWidth(), yPosition);

	}

	@Override
	public void onCopyClick(View view, int position) {
		ClassManagerFragment.setSelectedPosition(fragment, position);

		TeacherClassDTO clazz = ClassManagerFragment.getClassList(fragment).get(position);
		String classCode = clazz.getClassCode().toString();
		ClipboardUtils.copyToClipboard(ClassManagerFragment.getActivity16(fragment), classCode);
		ToastHelper.showSuccess(ClassManagerFragment.getActivity16(fragment), fragment.getString(R.string.toast_class_code_copy_success));
	}
}
