/*
 * Connects NewWorkSituationsFragment to its layout. It looks up each required view in the given
 * root and stores it in the fragment's fields. Each of the four clickable views gets a click
 * listener from app.fragment.listener, which is given this binding and the fragment. unbind clears
 * every field and detaches those listeners, and a second call throws.
 */
package com.teltator.teacher.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.CanScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;

import app.fragment.listener.NewWorkSituationsFirstClickListener;
import app.fragment.listener.NewWorkSituationsSecondClickListener;
import app.fragment.listener.NewWorkSituationsShowClassPopClickListener;
import app.fragment.listener.NewWorkSituationsDatePickerClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewWorkSituationsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public NewWorkSituationsFragment target;
    /**
     * The four clickable views are kept here so unbind can remove their listeners even after the
     * fragment's fields are cleared.
     */
    public View createClassView;
    public View joinClassView;
    public View moreView;
    public View dateView;

    public NewWorkSituationsFragment_ViewBinding(final NewWorkSituationsFragment target, View source) {
        this.target = target;

        target.llNoClass = Utils.findRequiredViewAsType(source, R.id.llNoClass, "field 'llNoClass'", LinearLayout.class);
        // Each clickable view is found once, then cast, stored and given its listener; the message
        // names both the field and the click method for lookup errors.
        View view = Utils.findRequiredView(source, R.id.btnCreateClass, "field 'btnCreateClass' and method 'onViewClicked'");
        target.btnCreateClass = Utils.castView(view, R.id.btnCreateClass, "field 'btnCreateClass'", Button.class);
        this.createClassView = view;
        view.setOnClickListener(new NewWorkSituationsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnJoinClass, "field 'btnJoinClass' and method 'onViewClicked'");
        target.btnJoinClass = Utils.castView(view, R.id.btnJoinClass, "field 'btnJoinClass'", Button.class);
        this.joinClassView = view;
        view.setOnClickListener(new NewWorkSituationsSecondClickListener(this, target));
        target.llCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.llCoordinatorLayout, "field 'llCoordinatorLayout'", CoordinatorLayout.class);
        // vPlaceholder is a plain View, so it needs no cast.
        target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.llMagicIndicator, "field 'llMagicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'showClassPop'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        this.moreView = view;
        view.setOnClickListener(new NewWorkSituationsShowClassPopClickListener(this, target));
        target.llViewPager = Utils.findRequiredViewAsType(source, R.id.llViewPager, "field 'llViewPager'", CanScrollViewPager.class);
        target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'showDatePicker'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
        this.dateView = view;
        view.setOnClickListener(new NewWorkSituationsDatePickerClickListener(this, target));
    }

    @Override
    public void unbind() {
        NewWorkSituationsFragment target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call fails the null check.
        this.target = null;

        target.llNoClass = null;
        target.btnCreateClass = null;
        target.btnJoinClass = null;
        target.llCoordinatorLayout = null;
        target.vPlaceholder = null;
        target.appBarLayout = null;
        target.llMagicIndicator = null;
        target.ivMore = null;
        target.llViewPager = null;
        target.llMask = null;
        target.btnDate = null;

        // Removing the click listeners stops the views from keeping the fragment reachable through
        // them.
        this.createClassView.setOnClickListener(null);
        this.createClassView = null;
        this.joinClassView.setOnClickListener(null);
        this.joinClassView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.dateView.setOnClickListener(null);
        this.dateView = null;
    }
}
