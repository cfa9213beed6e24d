/*
 * Finds CreateClassActivity's views by id, assigns them to its fields, and attaches click
 * listeners to the four clickable views. Each clickable view is kept in a field so that unbind can
 * detach its listener later. unbind also nulls the activity's view fields and may be called only
 * once.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.CreateClassClickListener;
import app.callback.CreateClassAddressPickerClickListener;
import app.callback.CreateClassNextClickListener;
import app.callback.CreateClassBackClickListener;

public class CreateClassActivity_ViewBinding implements Unbinder {
    public CreateClassActivity target;
    public View view2131230846;
    public View view2131231124;
    public View view2131231051;
    public View view2131231537;

    /**
     * Each lookup is a required one, so the layout must contain every one of these ids.
     */
    public CreateClassActivity_ViewBinding(CreateClassActivity createClassActivity, View view) {
        this.target = createClassActivity;
        createClassActivity.etName = Utils.findRequiredViewAsType(view, R.id.etName, "field 'etName'", EditText.class);
        // tvAddress is both a field and a click target, so it is found as a View, then cast and
        // kept for unbinding.
        View tvAddressView = Utils.findRequiredView(view, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        createClassActivity.tvAddress = Utils.castView(tvAddressView, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        this.view2131231537 = tvAddressView;
        tvAddressView.setOnClickListener(new CreateClassAddressPickerClickListener(this, createClassActivity));
        createClassActivity.llSchools = Utils.findRequiredViewAsType(view, R.id.llSchools, "field 'llSchools'", LinearLayout.class);
        View btnNextView = Utils.findRequiredView(view, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        createClassActivity.btnNext = Utils.castView(btnNextView, R.id.btnNext, "field 'btnNext'", Button.class);
        this.view2131230846 = btnNextView;
        btnNextView.setOnClickListener(new CreateClassNextClickListener(this, createClassActivity));
        createClassActivity.llSchoolsContainer = Utils.findRequiredViewAsType(view, R.id.llSchoolsContainer, "field 'llSchoolsContainer'", LinearLayout.class);
        createClassActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View llBackView = Utils.findRequiredView(view, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        createClassActivity.llBack = Utils.castView(llBackView, R.id.llBack, "field 'llBack'", LinearLayout.class);
        this.view2131231124 = llBackView;
        llBackView.setOnClickListener(new CreateClassBackClickListener(this, createClassActivity));
        createClassActivity.rvGrade = Utils.findRequiredViewAsType(view, R.id.rvGrade, "field 'rvGrade'", RecyclerView.class);
        // ivAddress has a click listener but no field in the activity.
        View ivAddressView = Utils.findRequiredView(view, R.id.ivAddress, "method 'onViewClicked'");
        this.view2131231051 = ivAddressView;
        ivAddressView.setOnClickListener(new CreateClassClickListener(this, createClassActivity));
    }

    @Override
    public void unbind() {
        CreateClassActivity createClassActivity = this.target;
        if (createClassActivity != null) {
            this.target = null;
            createClassActivity.etName = null;
            createClassActivity.tvAddress = null;
            createClassActivity.llSchools = null;
            createClassActivity.btnNext = null;
            createClassActivity.llSchoolsContainer = null;
            createClassActivity.recyclerView = null;
            createClassActivity.llBack = null;
            createClassActivity.rvGrade = null;
            this.view2131231537.setOnClickListener(null);
            this.view2131231537 = null;
            this.view2131230846.setOnClickListener(null);
            this.view2131230846 = null;
            this.view2131231124.setOnClickListener(null);
            this.view2131231124 = null;
            this.view2131231051.setOnClickListener(null);
            this.view2131231051 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
