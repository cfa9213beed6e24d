/*
 * Recycler adapter that binds each favorite book to a cover tile. The last item in the data list
 * is drawn as an add tile: llAdd is shown, the name is hidden and a plain background is set. Every
 * other item shows its name and loads its cover through Glide, sized to 400 by 400, or shows a
 * placeholder when the cover URL is empty. Clicks and long clicks on the image go to the listener
 * passed to setListener; while that listener is null, nothing happens.
 */
package app.favorite;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.core.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CoverAdapter extends BaseQuickAdapter<TemplateBookCollectionDTO, BaseViewHolder> {
	public OnItemActionListener listener;
	public int spanCount = 2;

	public CoverAdapter() {
		super(R.layout.item_favorite_book_cover);
	}

	public static OnItemActionListener getListener(CoverAdapter adapter) {
		return adapter.listener;
	}

	@Override
	public void convert(BaseViewHolder helper, TemplateBookCollectionDTO item) {
		ImageView ivPage = (ImageView) helper.getView(R.id.ivPage);
		// Height is set to width × 233 / 165 using integer math, so a width of 330 gives 466 and
		// any remainder is dropped.
		ViewGroup.LayoutParams params = ivPage.getLayoutParams();
		// 更新布局宽高，使其保持固定的宽高比
		params.height = params.width * 233 / 165;
		ivPage.setLayoutParams(params);

		helper.setText(R.id.tvPage, "" + item.getName());
		// the last item is the "add" entry
		if (helper.getLayoutPosition() == getData().size() - 1) {
			helper.setGone(R.id.llAdd, true);
			helper.setVisible(R.id.tvPage, false);
			ivPage.setImageResource(R.drawable.bg_corner_white_12);
		} else {
			helper.setGone(R.id.llAdd, false);
			helper.setVisible(R.id.tvPage, true);
			String coverUrl = item.getCoverUrl();
			if (!TextUtils.isEmpty(coverUrl)) {
				coverUrl = AppConfig.buildImageUrl(coverUrl, 400, 400);
				RequestManager builder = Glide.with(mContext);
				builder.applyDefaultRequestOptions(AppConfig.emptyOptions);
				builder.load(coverUrl).into(ivPage);
			} else {
				ivPage.setImageResource(R.mipmap.no_page_cover);
			}
		}

		ivPage.setOnClickListener(v -> {
			if (listener != null) {
				// The position is read when the click happens, not when the tile is bound, so it
				// follows later inserts and removals.
				listener.onItemClick(v, helper.getAdapterPosition(), item);
			}
		});
		ivPage.setOnLongClickListener(new CoverLongClickListener(this, helper, item));
	}

	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	public interface OnItemActionListener {
		void onItemClick(View with, int position, TemplateBookCollectionDTO book);

		void onItemLongClick(View with, int position, TemplateBookCollectionDTO book);
	}
}
