/*
 * Binds PreviewFavoriteActivity's title, delete label and pager by resource id. It also wires
 * tvDelete and llBack to click listeners, keeping those views so unbind can detach them. unbind
 * clears the target fields and listeners once; calling it again throws IllegalStateException.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.PreviewFavoriteClick;
import app.callback.PreviewFavoriteClickListener;

public class PreviewFavoriteActivity_ViewBinding implements Unbinder {
	public PreviewFavoriteActivity target;
	public View tvDeleteView;
	public View llBackView;
	
	public PreviewFavoriteActivity_ViewBinding(PreviewFavoriteActivity target, View source) {
		this.target = target;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		// tvDelete is both a field and a click target, so it is found as a View, kept for its
		// listener, then cast.
		View view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
		target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
		this.tvDeleteView = view;
		view.setOnClickListener(new PreviewFavoriteClick(this, target));
		target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
		// llBack gets a listener but no field on the activity.
		view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
		this.llBackView = view;
		view.setOnClickListener(new PreviewFavoriteClickListener(this, target));
	}
	
	@Override
	public void unbind() {
		PreviewFavoriteActivity target = this.target;
		if (target != null) {
			// Nulling target first makes a repeat unbind take the throwing branch.
			this.target = null;
			target.tvTitle = null;
			target.tvDelete = null;
			target.vpMain = null;
			this.tvDeleteView.setOnClickListener(null);
			this.tvDeleteView = null;
			this.llBackView.setOnClickListener(null);
			this.llBackView = null;
			
		} else {
			throw new IllegalStateException("Bindings already cleared.");
		}
	}
}
