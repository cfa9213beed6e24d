/*
 * Long-click handler for a cover tile. It passes the view, the holder's position at press time and
 * the bound book to the adapter's listener when one is set. It always returns true, so the long
 * press is consumed even when there is no listener.
 */
package app.favorite;

import android.view.View;

import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import com.chad.library.adapter.base.BaseViewHolder;

public class CoverLongClickListener implements View.OnLongClickListener {

	public final CoverAdapter adapter;
	public final BaseViewHolder holder;
	public final TemplateBookCollectionDTO book;

	public CoverLongClickListener(CoverAdapter adapter, BaseViewHolder holder, TemplateBookCollectionDTO book) {
		this.adapter = adapter;
		this.holder = holder;
		this.book = book;
	}

	@Override
	public boolean onLongClick(View v) {
		if (CoverAdapter.getListener(adapter) != null) {
			CoverAdapter.getListener(adapter).onItemLongClick(v, holder.getAdapterPosition(), book);
		}
		return true;
	}
}
