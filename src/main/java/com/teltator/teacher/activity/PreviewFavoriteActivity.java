/*
 * Previews favorite example questions in a pager and lets the user remove the one shown. Questions
 * come from the shared AppConfig.exampleQuestions list. The show_my_favorite flag picks between
 * two modes, deleting a favorite or cancelling a recommendation, and each mode has its own API
 * call and callback. Tapping delete shows a confirmation dialog, and deleteAt builds the request
 * for a position. removeQuestion drops the item, posts a FavoriteRemovedEvent, then refreshes the
 * pager and title or closes when nothing remains. Static wrappers expose position, title refresh,
 * deletion and removal to objects outside the instance.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.teltator.teacher.basemodule.request.teacher.V2Example;
import com.teltator.teacher.view.ViewPagerFixed;

import app.core.AppConfig;
import app.adapter.ExampleQuestionPagerAdapter;
import app.callback.PreviewFavoriteCallback;
import app.callback.PreviewFavoriteCallbackAlt;
import app.callback.PreviewFavoriteDialogListener;
import app.callback.PreviewPageChangeListener;
import app.dialog.ConfirmDialog;
import app.event.FavoriteRemovedEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.ToastHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class PreviewFavoriteActivity extends BaseActivity {
	
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.tvDelete)
	public TextView tvDelete;
	@BindView(R.id.vpMain)
	public ViewPagerFixed vpMain;

	public List<ExampleQuestionDTO> questions;
	/**
	 * Index of the shown question. getStudentName reads it, so it must stay within the list's
	 * bounds.
	 */
	public int position;
	public ExampleQuestionPagerAdapter adapter;
	/**
	 * True deletes favorites and false cancels recommendations; it defaults to true when the extra
	 * is absent.
	 */
	public boolean showMyFavorite;
	
	/**
	 * Built once in initViews; onViewClicked resets its message to match the mode before each
	 * show.
	 */
	public ConfirmDialog confirmDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_preview_favorite;
	}

	@Override
	public void initData() {
		position = getIntent().getIntExtra("position", 0);
		// This is the same list object as AppConfig.exampleQuestions, so removals here change that
		// shared list.
		questions = AppConfig.exampleQuestions;
		
		// With no questions the method returns before the adapter is built, leaving adapter null
		// and the title unset.
		if (questions == null || questions.isEmpty()) {
			return;
		}

		showMyFavorite = getIntent().getBooleanExtra("show_my_favorite", true);

		tvTitle.setText(getStudentName());

		// Keeps 2 pages on each side of the current one alive.
		vpMain.setOffscreenPageLimit(2);
		adapter = new ExampleQuestionPagerAdapter(this, questions, showMyFavorite);
		vpMain.setAdapter(adapter);
		vpMain.setCurrentItem(position);

		// The label follows the mode: "delete" for favorites, "cancel recommendation" otherwise.
		tvDelete.setText(showMyFavorite ? "删除" : "取消推荐");
	}

	@Override
	public void initListener() {
		vpMain.addOnPageChangeListener(new PreviewPageChangeListener(this));
	}

	@Override
	public void initViews() {
		confirmDialog = new ConfirmDialog(activity, new PreviewFavoriteDialogListener(this), getString(R.string.dialog_prompt_title),
						getString(R.string.dialog_delete_my_favorite_msg));
	}

	public final String getStudentName() {
		// Throws IndexOutOfBoundsException if position lies outside the list.
		return questions.get(position).getFromStudentName();
	}

	@OnClick({R.id.llBack, R.id.tvDelete})
	public void onViewClicked(View view) {
		if (AppConfig.isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.llBack:
				finish();
				break;
			case R.id.tvDelete:
				// The message is picked on every tap because the dialog was built with the
				// favorite text only.
				confirmDialog.setMessage(getString(showMyFavorite ? R.string.dialog_delete_my_favorite_msg : R.string.dialog_delete_recommend_favorite_msg ));

				confirmDialog.show();
				break;
		}
	}
	
	public final void deleteFavorite(Long workId, Long bookId, Long studentId, int index) {
		V2Example param = new V2Example();
		param.setWorkId(workId);
		param.setQuestionId(bookId);
		param.setFromStudentId(studentId);

		// The list index is handed to the callback together with this activity.
		ApiClient.getInstance().deleteFavoriteQuestion(param, new PreviewFavoriteCallback(this, activity, false, index));
	}

	public final void removeQuestion(String message, int index) {
		// Removing first means the size check below sees the new count, so deleting the only
		// question leaves 0 and closes the screen.
		questions.remove(index);
		// The event carries one target screen name, the removed index and the current mode.
		EventBus.getDefault().post(new FavoriteRemovedEvent(Arrays.asList(MyFavoriteActivity.class.getSimpleName()), index, showMyFavorite));
		ToastHelper.showSuccess(activity, message);
		if (questions.size() > 0) {
			// 收藏移除成功，更新列表
			adapter.notifyDataSetChanged();
			// 删除完成，position 等于 currentIdex
			position = vpMain.getCurrentItem();
			updateTitle();
		} else {
			finish();
		}
	}

	public final void updateTitle() {
		// Posts the update to the UI thread, so callers on other threads can still refresh the
		// title.
		runOnUiThread(() -> tvTitle.setText(getStudentName()));
	}

	public static void launch(Activity activity, int position, boolean showMyFavorite) {
		Intent intent = new Intent(activity, PreviewFavoriteActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("show_my_favorite", showMyFavorite);
		// Opens without asking for a result; the questions are read from AppConfig, not from
		// extras.
		activity.startActivity(intent);
		// 去除过场动画
		activity.overridePendingTransition(0, 0);
	}

	public final void deleteAt(int position) {
		ExampleQuestionDTO exampleQuestionDTO = questions.get(position);
		if (showMyFavorite) {
			// The question id is converted through its string form, so that form must be a decimal
			// long or parseLong throws NumberFormatException.
			deleteFavorite(exampleQuestionDTO.getWorkId(), Long.parseLong(exampleQuestionDTO.getQuestionId().toString()), exampleQuestionDTO.getFromStudentId(), position);
		} else {
			cancelRecommend(exampleQuestionDTO.getWorkId(), Long.parseLong(exampleQuestionDTO.getQuestionId().toString()), exampleQuestionDTO.getFromStudentId(), position);
		}
	}

	public final void cancelRecommend(Long workId, Long bookId, Long studentId, int index) {
		V2Example param = new V2Example();
		param.setWorkId(workId);
		param.setQuestionId(bookId);
		param.setFromStudentId(studentId);

		// Sends the same request fields as deleteFavorite, but to a different endpoint with a
		// different callback.
		ApiClient.getInstance().deleteImportantQuestion(param, new PreviewFavoriteCallbackAlt(this, activity, false, index));
	}

	public static int getPosition(PreviewFavoriteActivity favoriteActivity) {
		return favoriteActivity.position;
	}
	
	public static int setPosition(PreviewFavoriteActivity favoriteActivity, int value) {
		return favoriteActivity.position = value;
	}
	
	public static void refreshTitle(PreviewFavoriteActivity favoriteActivity) {
		favoriteActivity.updateTitle();
	}
	
	public static void removeQuestion(PreviewFavoriteActivity favoriteActivity, String message, int index) {
		favoriteActivity.removeQuestion(message, index);
	}

	public static void deleteAt(PreviewFavoriteActivity favoriteActivity, int position) {
		favoriteActivity.deleteAt(position);
	}
	
	@Override
	public void handleUpdateData(UrlListHolder eventData) {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
}
