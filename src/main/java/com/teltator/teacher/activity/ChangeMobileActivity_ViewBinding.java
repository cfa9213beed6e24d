/*
 * Connects ChangeMobileActivity's six view fields to the inflated layout and gives its send, next
 * and back views click listeners, each built with this binding and the activity; unbind clears the
 * fields and listeners again. The listener classes map one to one: ChangeMobileClick to send,
 * ChangeMobileClickAlt to next and ChangeMobileClickListener to back.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.ChangeMobileClick;
import app.callback.ChangeMobileClickAlt;
import app.callback.ChangeMobileClickListener;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    public ChangeMobileActivity target;
    
    public View tvSendView;
    
    public View btnNextView;
    
    public View llBackView;
    
    public ChangeMobileActivity_ViewBinding ( ChangeMobileActivity target, View source ) {
        this.target = target;
        
        View view;
        // These are required lookups: a view missing from the layout, or of another type, makes
        // construction fail with the field named in the error.
        target.etPassword = Utils.findRequiredViewAsType ( source, R.id.etPassword, "field 'etPassword'", EditText.class );
        target.etMobile = Utils.findRequiredViewAsType ( source, R.id.etMobile, "field 'etMobile'", EditText.class );
        target.etVerifyCode = Utils.findRequiredViewAsType ( source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class );
        // tvSend and btnNext are fetched once, cast into fields and kept for removing their
        // listeners later; llBack is kept only for that.
        view = Utils.findRequiredView ( source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'" );
        target.tvSend = Utils.castView ( view, R.id.tvSend, "field 'tvSend'", TextView.class );
        tvSendView = view;
        view.setOnClickListener ( new ChangeMobileClick ( this, target ) );
        target.tvSecond = Utils.findRequiredViewAsType ( source, R.id.tvSecond, "field 'tvSecond'", TextView.class );
        view = Utils.findRequiredView ( source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'" );
        target.btnNext = Utils.castView ( view, R.id.btnNext, "field 'btnNext'", Button.class );
        btnNextView = view;
        view.setOnClickListener ( new ChangeMobileClickAlt ( this, target ) );
        view = Utils.findRequiredView ( source, R.id.llBack, "method 'onViewClicked'" );
        llBackView = view;
        view.setOnClickListener ( new ChangeMobileClickListener ( this, target ) );
    }
    
    @Override
    public void unbind () {
        // Copies target to a local before clearing it, and a second call throws. After the first
        // call the activity's view fields are null, so its methods that read them must not run
        // afterwards.
        ChangeMobileActivity target = this.target;
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." );
        this.target = null;
        
        target.etPassword = null;
        target.etMobile = null;
        target.etVerifyCode = null;
        target.tvSend = null;
        target.tvSecond = null;
        target.btnNext = null;
        
        tvSendView.setOnClickListener ( null );
        tvSendView = null;
        btnNextView.setOnClickListener ( null );
        btnNextView = null;
        llBackView.setOnClickListener ( null );
        llBackView = null;
    }
}
