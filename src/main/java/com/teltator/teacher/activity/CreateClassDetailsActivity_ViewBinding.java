/*
 * Binds layout views to the activity's public fields and attaches a separate click listener to
 * each of the four clickable views. Each clicked view is kept so unbind can detach its listener.
 * Every lookup is required, and the description string given with it is used when the id is
 * missing from the layout. unbind clears all field references and listeners, and it can succeed
 * only once per binding.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.CreateClassDetailsBackClickListener;
import app.callback.CreateClassDetailsChangeSchoolClickListener;
import app.callback.CreateClassDetailsCustomClickListener;
import app.callback.CreateClassDetailsClickListener;

public class CreateClassDetailsActivity_ViewBinding implements Unbinder {
    /**
     * target stays non-null until unbind, which also uses it as the marker that the binding is
     * still live.
     */
    public CreateClassDetailsActivity target;

    /**
     * These references exist only so unbind can remove the listeners from the same views.
     */
    public View viewBtnNext;
    public View viewBtnCustom;
    public View viewLlBack;
    public View viewTvChange;

    public CreateClassDetailsActivity_ViewBinding(CreateClassDetailsActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        View view;
        // The local view is reused as scratch for each clickable lookup. btnNext is both stored as
        // a field and given a listener, so its view is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new CreateClassDetailsClickListener(this, target));
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.llSubjects = Utils.findRequiredViewAsType(source, R.id.llSubjects, "field 'llSubjects'", RelativeLayout.class);
        target.llGrades = Utils.findRequiredViewAsType(source, R.id.llGrades, "field 'llGrades'", RelativeLayout.class);
        target.llClasses = Utils.findRequiredViewAsType(source, R.id.llClasses, "field 'llClasses'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCustom, "field 'btnCustom' and method 'onViewClicked'");
        target.btnCustom = Utils.castView(view, R.id.btnCustom, "field 'btnCustom'", Button.class);
        viewBtnCustom = view;
        view.setOnClickListener(new CreateClassDetailsCustomClickListener(this, target));
        target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rlSubject, "field 'rlSubject'", RecyclerView.class);
        target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rlGrade, "field 'rlGrade'", RecyclerView.class);
        target.tvClassTips = Utils.findRequiredViewAsType(source, R.id.tvClassTips, "field 'tvClassTips'", TextView.class);
        target.rlClass = Utils.findRequiredViewAsType(source, R.id.rlClass, "field 'rlClass'", RecyclerView.class);
        // llBack and tvChange have no field on the activity; only their view and listener are kept
        // here.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new CreateClassDetailsBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvChange, "method 'onViewClicked'");
        viewTvChange = view;
        view.setOnClickListener(new CreateClassDetailsChangeSchoolClickListener(this, target));
    }

    @Override
    public void unbind() {
        CreateClassDetailsActivity target = this.target;

        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;

        target.etName = null;
        target.btnNext = null;
        target.tvSchoolName = null;
        target.llSubjects = null;
        target.llGrades = null;
        target.llClasses = null;
        target.btnCustom = null;
        target.rlSubject = null;
        target.rlGrade = null;
        target.tvClassTips = null;
        target.rlClass = null;

        // The listener objects were built with this binding and the activity, so removing them
        // drops those references from the views.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnCustom.setOnClickListener(null);
        viewBtnCustom = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvChange.setOnClickListener(null);
        viewTvChange = null;
    }
}
