/*
 * Connects MainActivity's view fields to views found under a source view, and wires the four tab
 * containers' clicks to listener classes. The constructor looks up each required view, failing
 * when one is missing or has the wrong type. It keeps the four clickable views so unbind can
 * detach their listeners. unbind nulls the activity's view fields and may be called only once.
 */
package com.teltator.teacher.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.CanScrollViewPager;

import app.classmanager.MainActivityClickListener;
import app.classmanager.MainActivityPageHomeClickListener;
import app.classmanager.MainActivityPageClassClickListener;
import app.classmanager.MainActivityPageMineClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a second call.
     */
    public MainActivity target;

    /**
     * The views that carry the click listeners, kept so that unbind can clear them.
     */
    public View view2131230987;
    public View view2131230989;
    public View view2131230986;
    public View view2131230988;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent under source or the view has another
        // type. The text names the field in that error.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", CanScrollViewPager.class);
        target.btnPageHome = Utils.findRequiredViewAsType(source, R.id.btnPageHome, "field 'btnPageHome'", Button.class);
        target.tvPageHome = Utils.findRequiredViewAsType(source, R.id.tvPageHome, "field 'tvPageHome'", TextView.class);
        target.btnPageWork = Utils.findRequiredViewAsType(source, R.id.btnPageWork, "field 'btnPageWork'", Button.class);
        target.tvPageWork = Utils.findRequiredViewAsType(source, R.id.tvPageWork, "field 'tvPageWork'", TextView.class);
        target.btnPageClass = Utils.findRequiredViewAsType(source, R.id.btnPageClass, "field 'btnPageClass'", Button.class);
        target.tvPageClass = Utils.findRequiredViewAsType(source, R.id.tvPageClass, "field 'tvPageClass'", TextView.class);
        target.btnPageMine = Utils.findRequiredViewAsType(source, R.id.btnPageMine, "field 'btnPageMine'", Button.class);
        target.tvPageMine = Utils.findRequiredViewAsType(source, R.id.tvPageMine, "field 'tvPageMine'", TextView.class);
        // flPageWork is both stored on the activity and given a click listener, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.flPageWork, "field 'flPageWork' and method 'onViewClicked'");
        target.flPageWork = Utils.castView(view, R.id.flPageWork, "field 'flPageWork'", FrameLayout.class);
        view2131230987 = view;
        view.setOnClickListener(new MainActivityClickListener(this, target
        ));
        // The other three containers get click listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.flPageHome, "method 'onViewClicked'");
        view2131230989 = view;
        view.setOnClickListener(new MainActivityPageHomeClickListener(this, target
        ));
        view = Utils.findRequiredView(source, R.id.flPageClass, "method 'onViewClicked'");
        view2131230986 = view;
        view.setOnClickListener(new MainActivityPageClassClickListener(this, target
        ));
        view = Utils.findRequiredView(source, R.id.flPageMine, "method 'onViewClicked'");
        view2131230988 = view;
        view.setOnClickListener(new MainActivityPageMineClickListener(this, target
        ));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws here rather than failing later on the already-cleared view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.btnPageHome = null;
        target.tvPageHome = null;
        target.btnPageWork = null;
        target.tvPageWork = null;
        target.btnPageClass = null;
        target.tvPageClass = null;
        target.btnPageMine = null;
        target.tvPageMine = null;
        target.flPageWork = null;

        // Removing the listeners leaves the views holding no reference to this binding or to the
        // activity through them.
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131230988.setOnClickListener(null);
        view2131230988 = null;
    }
}
