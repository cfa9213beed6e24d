/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's matching public field. It also attaches click listeners from
 * app.classmanager, each given both this binding and the fragment. The six clickable views are
 * kept here so unbind can detach their listeners; unbind then clears every view field on the
 * fragment. Construction needs a view tree holding every listed id, and unbind may run only once
 * per binding.
 */
package com.teltator.teacher.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.classmanager.HomeCreateClassClickListener;
import app.classmanager.HomeJoinClassClickListener;
import app.classmanager.HomeClassPopClickListener;
import app.classmanager.HomeViewClickListener;
import app.classmanager.HomeEmptySetWorkClickListener;
import app.classmanager.HomeSetWorkClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    public HomeFragment target;

    /**
     * These views are kept only so unbind can remove their listeners. The three onViewClicked
     * targets each get their own listener class.
     */
    public View viewCreateClass;
    public View viewJoinClass;
    public View viewMore;
    public View viewArrangeWork;
    public View viewEmptySetWork;
    public View viewSetWork;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The findRequiredView methods throw when an id is absent from source, and the quoted
        // description names the field or method in that error.
        target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
        target.llNoClass = Utils.findRequiredViewAsType(source, R.id.llNoClass, "field 'llNoClass'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast to its field type,
        // remembered, and given its listener, in that order.
        view = Utils.findRequiredView(source, R.id.btnCreateClass, "field 'btnCreateClass' and method 'toCreateClass'");
        target.btnCreateClass = Utils.castView(view, R.id.btnCreateClass, "field 'btnCreateClass'", Button.class);
        viewCreateClass = view;
        view.setOnClickListener(new HomeCreateClassClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnJoinClass, "field 'btnJoinClass' and method 'toJoinClass'");
        target.btnJoinClass = Utils.castView(view, R.id.btnJoinClass, "field 'btnJoinClass'", Button.class);
        viewJoinClass = view;
        view.setOnClickListener(new HomeJoinClassClickListener(this, target));
        target.llCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.llCoordinatorLayout, "field 'llCoordinatorLayout'", CoordinatorLayout.class);
        target.llSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.llSmartRefreshLayout, "field 'llSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoWork = Utils.findRequiredViewAsType(source, R.id.tvNoWork, "field 'tvNoWork'", TextView.class);
        target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rvWorkList, "field 'rvWorkList'", RecyclerView.class);
        target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.llMagicIndicator, "field 'llMagicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'showClassPop'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new HomeClassPopClickListener(this, target));
        target.llMask = Utils.findRequiredViewAsType(source, R.id.llMask, "field 'llMask'", LinearLayout.class);
        // vPlaceholder is declared as a plain View, so it is assigned without a typed lookup.
        target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.ivTeacherName = Utils.findRequiredViewAsType(source, R.id.ivTeacherName, "field 'ivTeacherName'", TextView.class);
        target.noWorkLayout = Utils.findRequiredViewAsType(source, R.id.noWorkLayout, "field 'noWorkLayout'", RelativeLayout.class);
        // These three views have no field on the fragment; they are looked up only so listeners
        // can be attached.
        view = Utils.findRequiredView(source, R.id.llArrangeWork, "method 'onViewClicked'");
        viewArrangeWork = view;
        view.setOnClickListener(new HomeViewClickListener(this, target));
        view = Utils.findRequiredView(source,
                R.id.emptySetWork, "method 'onViewClicked'");
        viewEmptySetWork = view;
        view.setOnClickListener(new HomeEmptySetWorkClickListener(this, target));
        view = Utils.findRequiredView(source,
                R.id.setWork, "method 'onViewClicked'");
        viewSetWork = view;
        view.setOnClickListener(new HomeSetWorkClickListener(this, target));
    }

    @Override
    public void unbind() {
        final HomeFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the fragment's references to the layout, so fragment code
        // that touches them after unbind sees null.
        target.flMain = null;
        target.llNoClass = null;
        target.btnCreateClass = null;
        target.btnJoinClass = null;
        target.llCoordinatorLayout = null;
        target.llSmartRefreshLayout = null;
        target.tvNoWork = null;
        target.rvWorkList = null;
        target.llMagicIndicator = null;
        target.ivMore = null;
        target.llMask = null;
        target.vPlaceholder = null;
        target.appBarLayout = null;
        target.ivAvatar = null;
        target.ivTeacherName = null;
        target.noWorkLayout = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // this binding or the fragment through their listeners.
        viewCreateClass.setOnClickListener(null);
        viewCreateClass = null;
        viewJoinClass.setOnClickListener(null);
        viewJoinClass = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewArrangeWork.setOnClickListener(null);
        viewArrangeWork = null;
        viewEmptySetWork.setOnClickListener(null);
        viewEmptySetWork = null;
        viewSetWork.setOnClickListener(null);
        viewSetWork = null;
    }
}
