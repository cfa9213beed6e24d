/*
 * Wires CancelAccountActivity's back and next views to click listeners, each built with this
 * binding and the activity, and removes that wiring in unbind. Both views are required lookups;
 * the quoted text names the bound method in the error raised when a view is absent.
 */
package com.teltator.teacher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.CancelAccountPrimaryClickListener;
import app.callback.CancelAccountSecondaryClickListener;

public class CancelAccountActivity_ViewBinding implements Unbinder {
    public CancelAccountActivity target;
    
    public View llBackView;
    
    public View btnNextView;
    
    public CancelAccountActivity_ViewBinding ( CancelAccountActivity target, View source ) {
        this.target = target;
        
        View view;
        view = Utils.findRequiredView ( source, R.id.llBack, "method 'onViewClicked'" );
        llBackView = view;
        view.setOnClickListener ( new CancelAccountPrimaryClickListener ( this, target ) );
        view = Utils.findRequiredView ( source, R.id.btnNext, "method 'onViewClicked'" );
        btnNextView = view;
        view.setOnClickListener ( new CancelAccountSecondaryClickListener ( this, target ) );
    }
    
    @Override
    public void unbind () {
        // Clearing target marks the binding as used, so a second unbind throws instead of touching
        // views again.
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." );
        target = null;
        
        llBackView.setOnClickListener ( null );
        llBackView = null;
        btnNextView.setOnClickListener ( null );
        btnNextView = null;
    }
}
