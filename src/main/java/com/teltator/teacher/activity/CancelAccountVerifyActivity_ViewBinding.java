/*
 * Fills CancelAccountVerifyActivity's five view fields from the inflated layout and gives the
 * send, next and back views click listeners, each built with this binding and the activity. unbind
 * reverses both steps. tvSend and btnNext are looked up once and serve both as fields and as click
 * targets; llBack is only a click target.
 */
package com.teltator.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.callback.CancelAccountVerifyClickListener;
import app.callback.CancelAccountVerifyClick;
import app.callback.CancelAccountVerifyClickAlt;

public class CancelAccountVerifyActivity_ViewBinding implements Unbinder {
    public CancelAccountVerifyActivity target;
    
    public View tvSendView;
    
    public View btnNextView;
    
    public View llBackView;
    
    public CancelAccountVerifyActivity_ViewBinding ( CancelAccountVerifyActivity target, View source ) {
        this.target = target;
        
        View view;
        // Every lookup is required, so a missing or wrongly typed view fails here, and the quoted
        // text names the field or method in the error.
        target.etVerifyCode = Utils.findRequiredViewAsType ( source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class );
        view = Utils.findRequiredView ( source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'" );
        target.tvSend = Utils.castView ( view, R.id.tvSend, "field 'tvSend'", TextView.class );
        tvSendView = view;
        view.setOnClickListener ( new CancelAccountVerifyClickListener ( this, target ) );
        target.tvSecond = Utils.findRequiredViewAsType ( source, R.id.tvSecond, "field 'tvSecond'", TextView.class );
        view = Utils.findRequiredView ( source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'" );
        target.btnNext = Utils.castView ( view, R.id.btnNext, "field 'btnNext'", Button.class );
        btnNextView = view;
        view.setOnClickListener ( new CancelAccountVerifyClick ( this, target ) );
        target.tvMobile = Utils.findRequiredViewAsType ( source, R.id.tvMobile, "field 'tvMobile'", TextView.class );
        view = Utils.findRequiredView ( source, R.id.llBack, "method 'onViewClicked'" );
        llBackView = view;
        view.setOnClickListener ( new CancelAccountVerifyClickAlt ( this, target ) );
    }
    
    @Override
    public void unbind () {
        // The target is copied to a local before the field is cleared, so its views can still be
        // nulled through the copy; a second call finds null and throws.
        CancelAccountVerifyActivity target = this.target;
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." );
        this.target = null;
        
        target.etVerifyCode = null;
        target.tvSend = null;
        target.tvSecond = null;
        target.btnNext = null;
        target.tvMobile = null;
        
        // Listeners are detached before the references are dropped, so taps on these views no
        // longer reach the released activity.
        tvSendView.setOnClickListener ( null );
        tvSendView = null;
        btnNextView.setOnClickListener ( null );
        btnNextView = null;
        llBackView.setOnClickListener ( null );
        llBackView = null;
    }
}
