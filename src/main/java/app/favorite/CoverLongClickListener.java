package app.favorite;

import android.view.View;

import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import e.d.a.a.a.h_2;

/**
 * Passes long presses to the adapter's listener as it is at press time.
 */
public class CoverLongClickListener implements View.OnLongClickListener {

	public final CoverAdapter adapter;
	public final h_2 holder;
	public final TemplateBookCollectionDTO book;

	public CoverLongClickListener(CoverAdapter adapter, h_2 holder, TemplateBookCollectionDTO book) {
		this.adapter = adapter;
		this.holder = holder;
		this.book = book;
	}

	@Override
	public boolean onLongClick(View v) {
		if (CoverAdapter.getListener(adapter) != null) {
			CoverAdapter.getListener(adapter).onItemLongClick(v, holder.getAdapterPosition(), book);
		}
		// Always consumes the event, listener or not.
		return true;
	}
}
