/*
 * Binds PicturesBrowserActivity's views by resource id and routes their clicks to its handlers.
 * The constructor looks up each required view in the source view, casts it to the field's type and
 * stores it on the target. tvSelected, btnOk and llBack also get click listeners, and their views
 * are kept so unbind can detach them. unbind clears the target's fields and those listeners once;
 * a second call throws IllegalStateException.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.PicturesChangeSelectedClick;
import app.callback.PicturesSubmitClick;
import app.callback.PicturesViewClick;

public class PicturesBrowserActivity_ViewBinding implements Unbinder {
	public PicturesBrowserActivity target;
	public View tvSelectedView;
	public View btnOkView;
	public View llBackView;
	
	public PicturesBrowserActivity_ViewBinding(PicturesBrowserActivity target, View source) {
		this.target = target;
		target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
		// tvSelected is fetched as a plain View first, so the same object can be kept for its
		// listener and then cast into the typed field.
		View view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'ChangeSelected'");
		target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
		this.tvSelectedView = view;
		view.setOnClickListener(new PicturesChangeSelectedClick(this, target));
		view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'submit'");
		target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
		this.btnOkView = view;
		view.setOnClickListener(new PicturesSubmitClick(this, target));
		// llBack only gets a listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
		this.llBackView = view;
		view.setOnClickListener(new PicturesViewClick(this, target));
	}
	
	@Override
	public void unbind() {
		PicturesBrowserActivity target = this.target;
		if (target != null) {
			// Clearing target first sends any later unbind to the else branch, which throws.
			this.target = null;
			target.vpMain = null;
			target.tvTitle = null;
			target.rlTitleBar = null;
			target.tvSelected = null;
			target.btnOk = null;
			this.tvSelectedView.setOnClickListener(null);
			this.tvSelectedView = null;
			this.btnOkView.setOnClickListener(null);
			this.btnOkView = null;
			this.llBackView.setOnClickListener(null);
			this.llBackView = null;
			
		} else {
			throw new IllegalStateException("Bindings already cleared.");
		}
	}
}
