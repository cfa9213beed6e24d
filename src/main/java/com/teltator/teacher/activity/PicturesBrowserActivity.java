/*
 * Shows a swipeable pager of template pages where the user marks books to add as favorites.
 * initData decodes the page list from a JSON intent extra. It builds the adapter over
 * WorkSelection's current items and jumps to the requested page. ChangeSelected toggles the
 * current page's selection against a cap of 20, counted across WorkSelection. submit sends one
 * favorite request per selected book id, posts two events and closes, and finish hands the
 * adapter's selection back as JSON to the caller that used start. updatePageInfo and
 * updateOkButton read selection state, so they run only after the adapter is attached.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.basemodule.request.RequestBookId;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;
import com.teltator.teacher.view.ViewPagerFixed;

import app.core.AppConfig;
import app.adapter.TemplatePageBrowserAdapter;
import app.callback.PicturesBrowserNoOpCallback;
import app.callback.PicturesPageChangeListener;
import app.callback.TemplatePageListTypeToken;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.TextHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.ToastHelper;
import app.util.WorkSelection;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class PicturesBrowserActivity extends BaseActivity implements TemplatePageBrowserAdapter.OnItemClickListener {
	
	@BindView(R.id.vpMain)
	public ViewPagerFixed vpMain;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.rlTitleBar)
	public RelativeLayout rlTitleBar;
	@BindView(R.id.tvSelected)
	public TextView tvSelected;
	@BindView(R.id.btnOk)
	public Button btnOk;

	/**
	 * Pages decoded from the "image_paths" extra; the adapter is built over this list.
	 */
	public List<TemplatePageDTO> pages;
	/**
	 * Holds the starting index from the intent and whatever setPosition later writes;
	 * updatePageInfo reads the pager's current item rather than this field.
	 */
	public int position;

	@Override
	public int getLayoutId() {
		return R.layout.activity_picture_browser;
	}

	@Override
	public void initData() {
		// Missing extras fall back to page 0 and book id 0.
		position = getIntent().getIntExtra("position", 0);
		long bookId = getIntent().getLongExtra("book_id", 0L);
		String bookName = getIntent().getStringExtra("book_name");
		String json = getIntent().getStringExtra("image_paths");
		
		// The TypeToken gives Gson the generic List<TemplatePageDTO> type, which a plain Class
		// object cannot carry because of erasure.
		pages = ApiClient.getGson().fromJson(json, new TemplatePageListTypeToken(this).getType());
		
		// Keeps up to 3 pages on each side of the current one alive.
		vpMain.setOffscreenPageLimit(3);
		// The adapter must be built and attached before setCurrentItem and before updatePageInfo,
		// which calls into it.
		adapter = new TemplatePageBrowserAdapter(this, WorkSelection.getCurrentItems(), pages, this);
		adapter.setWorkId(bookId);
		adapter.setWorkName(bookName);
		vpMain.setAdapter(adapter);
		vpMain.setCurrentItem(position);
		
		updateOkButton();
		updatePageInfo();
	}

	@Override
	public void initListener() {
		vpMain.addOnPageChangeListener(new PicturesPageChangeListener(this));
	}

	@Override
	public void initViews() {

	}

	public final void updatePageInfo() {
		// This local shadows the field of the same name and comes from the pager.
		int position = vpMain.getCurrentItem();
		tvSelected.setVisibility(View.VISIBLE);
		tvSelected.setSelected(adapter.isSelected(position));
		tvTitle.setText(adapter.formatPageTitle(position));
	}

	/**
	 * Created in initData; finish checks it for null, so closing before it exists is tolerated.
	 */
	public TemplatePageBrowserAdapter adapter;
	
	@Override
	public void onItemClick(View view, int position) {

	}

	@OnClick(R.id.tvSelected)
	public void ChangeSelected() {
		// Drops taps that arrive too soon after the previous one.
		if (AppConfig.isFastClick()) {
			return;
		}
		if (!tvSelected.isSelected()) {
			// At most 20 books can be selected
			if (WorkSelection.getTotalCount() < 20) {
				tvSelected.setSelected(true);
				this.adapter.setSelected(vpMain.getCurrentItem(), true);
			} else {
				// Fills the count placeholder of the error string with the cap, 20.
				String format = String.format(getString(R.string.toast_favorite_book_max_error), 20);
				ToastHelper.showError(activity, format);
			}
		} else {
			tvSelected.setSelected(false);
			this.adapter.setSelected(vpMain.getCurrentItem(), false);
		}
		// Runs after both branches so the button's count tracks WorkSelection after any toggle.
		updateOkButton();
	}

	@OnClick(R.id.llBack)
	public void onViewClicked() {
		if (AppConfig.isFastClick()) {
			return;
		}
		finish();
	}

	@OnClick(R.id.btnOk)
	public void submit() {
		if (AppConfig.isFastClick()) {
			return;
		}
		// Only the map's keys are sent as book ids; the values are not read here.
		for (Map.Entry<Long, Long> entry : WorkSelection.getBookIds().entrySet()) {
			addFavorite(entry.getKey());
		}
		// After the requests, two events are posted: a TextHolder with empty text and a list of
		// the simple names of five activity classes.
		EventBus.getDefault().post(new TextHolder(""));
		EventBus.getDefault().post(new StringListHolder(Arrays.asList(FavoriteBookActivity.class.getSimpleName(),
						NewFavoriteBookActivity.class.getSimpleName(),
						FavoriteBookDetailsActivity.class.getSimpleName(), AllBookActivity.class.getSimpleName(),
						SearchBookResultActivity.class.getSimpleName())));
		finish();
	}

	public final void updateOkButton() {
		int totalCount = WorkSelection.getTotalCount();
		// For example, with 5 selected, the string is formatted with 5 and the cap 20.
		String text = String.format(getString(R.string.button_text_ok_num),
						totalCount, 20);
		btnOk.setText(text);
		btnOk.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void finish() {
		// The result is set only if the adapter exists and has a selection list. Closing before
		// initData built the adapter leaves the result unset.
		if (adapter != null && adapter.getSelectedItems() != null) {
			Intent resultData = new Intent();
			resultData.putExtra("selected_item", ApiClient.getGson().toJson(adapter.getSelectedItems()));
			setResult(RESULT_OK, resultData);
		}

		super.finish();
		// 去除过场动画
		overridePendingTransition(0, 0);
	}

	public final void addFavorite(Long id) {
		RequestBookId param = new RequestBookId();
		param.setId(id);
		// Each id gets its own RequestBookId and request; the response goes to
		// PicturesBrowserNoOpCallback, not to this method.
		ApiClient.getInstance().favoriteBook(param, new PicturesBrowserNoOpCallback(this, activity, false));
	}
	
	public static void start(Activity context, int position, List<TemplatePageDTO> pages, long bookId, String bookName) {
		Intent intent = new Intent(context, PicturesBrowserActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("image_paths", ApiClient.getGson().toJson(pages));
		intent.putExtra("book_id", bookId);
		intent.putExtra("book_name", bookName);
		// Request code 153 lets the caller's onActivityResult match the "selected_item" result set
		// in finish.
		context.startActivityForResult(intent, 153);
		// 去除过场动画
		context.overridePendingTransition(0, 0);
	}
	
	/**
	 * Static accessors let other objects write an instance's position and refresh its title and
	 * selection marker.
	 */
	public static int setPosition(PicturesBrowserActivity browserActivity, int value) {
		return browserActivity.position = value;
	}
	
	public static void refreshPageInfo(PicturesBrowserActivity browserActivity) {
		browserActivity.updatePageInfo();
	}
	
	@Override
	public void handleUpdateData(UrlListHolder eventData) {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
}
