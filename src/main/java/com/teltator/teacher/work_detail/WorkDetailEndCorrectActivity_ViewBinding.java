/*
 * Connects a WorkDetailEndCorrectActivity to its inflated layout through ButterKnife. The
 * constructor looks up nineteen views by id and stores them in the activity's fields. It also
 * attaches click listeners to nine views, and each of those listeners forwards to the activity's
 * onViewClicked. The views that carry listeners are also kept in this object's own fields so that
 * unbind can detach them later. unbind may succeed only once; afterwards every bound field on the
 * activity and here is null.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;
import com.teltator.teacher.view.WorkImageIndicator;

public class WorkDetailEndCorrectActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Non-null means the bindings are live, and unbind sets it to null so that
     * a second unbind can be detected.
     */
    public WorkDetailEndCorrectActivity target;
    /**
     * Each view* field holds a view that received a click listener. It is kept only so that unbind
     * can remove that listener and drop the reference.
     */
    public View viewIvMore;
    public View viewLlBack;
    public View viewLlWorkDetailHead;
    public View viewLlWorkDetailHead2;
    public View viewBtStudentInfo;
    public View viewBtSubjectInfo;
    public View viewLlStudentDataDetail;
    public View viewTvOK;
    public View viewLlUnSubmitList;

    public WorkDetailEndCorrectActivity_ViewBinding(final WorkDetailEndCorrectActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here, at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivMore is both a field and a click target. It is looked up once as a plain View, cast
        // for the field, and the same View is reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        this.viewIvMore = view;
        // ButterKnife's debouncing wrapper drops a click that arrives while another is still being
        // dispatched. Every listener here passes the clicked view, so onViewClicked can branch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWordTimeInfo = Utils.findRequiredViewAsType(source, R.id.tvWordTimeInfo, "field 'tvWordTimeInfo'", TextView.class);
        target.tvWordTimeInfo2 = Utils.findRequiredViewAsType(source, R.id.tvWordTimeInfo2, "field 'tvWordTimeInfo2'", TextView.class);
        target.tvSubmitNumber = Utils.findRequiredViewAsType(source, R.id.tvSubmitNumber, "field 'tvSubmitNumber'", TextView.class);
        target.tvAverageScroe = Utils.findRequiredViewAsType(source, R.id.tvAverageScroe, "field 'tvAverageScroe'", TextView.class);
        target.tvUnSubmitNumber = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumber, "field 'tvUnSubmitNumber'", TextView.class);
        target.tvUnSubmitNumberInfo = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumberInfo, "field 'tvUnSubmitNumberInfo'", TextView.class);
        target.tvUnSubmitNumberFlag = Utils.findRequiredViewAsType(source, R.id.tvUnSubmitNumberFlag, "field 'tvUnSubmitNumberFlag'", ImageView.class);
        target.rvStudentData = Utils.findRequiredViewAsType(source, R.id.rvStudentData, "field 'rvStudentData'", RecyclerView.class);
        target.llStudentLayout = Utils.findRequiredViewAsType(source, R.id.llStudentLayout, "field 'llStudentLayout'", LinearLayout.class);
        // vpMain and indicator use the app's own view classes, so the layout must declare these
        // exact types for the casts to pass.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPagerFixed.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", WorkImageIndicator.class);
        target.llSubject = Utils.findRequiredViewAsType(source, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.llRecordTips = Utils.findRequiredViewAsType(source, R.id.llRecordTips, "field 'llRecordTips'", LinearLayout.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", NestedScrollView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", RelativeLayout.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", RelativeLayout.class);
        // The remaining click targets are not stored on the activity; only this binding keeps
        // them, so that unbind can detach their listeners.
        View view2 = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        this.viewLlBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.llWorkDetailHead, "method 'onViewClicked'");
        this.viewLlWorkDetailHead = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.llWorkDetailHead2, "method 'onViewClicked'");
        this.viewLlWorkDetailHead2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btStudentInfo, "method 'onViewClicked'");
        this.viewBtStudentInfo = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btSubjectInfo, "method 'onViewClicked'");
        this.viewBtSubjectInfo = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.llStudentDataDetail, "method 'onViewClicked'");
        this.viewLlStudentDataDetail = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tvOK, "method 'onViewClicked'");
        this.viewTvOK = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.llUnSubmitList, "method 'onViewClicked'");
        this.viewLlUnSubmitList = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkDetailEndCorrectActivity target = this.target;
        // A second unbind, or one after binding was already cleared, throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.tvWordTimeInfo = null;
        target.tvWordTimeInfo2 = null;
        target.tvSubmitNumber = null;
        target.tvAverageScroe = null;
        target.tvUnSubmitNumber = null;
        target.tvUnSubmitNumberInfo = null;
        target.tvUnSubmitNumberFlag = null;
        target.rvStudentData = null;
        target.llStudentLayout = null;
        target.vpMain = null;
        target.indicator = null;
        target.llSubject = null;
        target.llTitle = null;
        target.llRecordTips = null;
        target.nsView = null;
        target.tvNoData = null;
        target.tvData = null;
        // Each listener is removed before its reference is dropped, so a view that outlives this
        // binding no longer calls back into the activity.
        this.viewIvMore.setOnClickListener(null);
        this.viewIvMore = null;
        this.viewLlBack.setOnClickListener(null);
        this.viewLlBack = null;
        this.viewLlWorkDetailHead.setOnClickListener(null);
        this.viewLlWorkDetailHead = null;
        this.viewLlWorkDetailHead2.setOnClickListener(null);
        this.viewLlWorkDetailHead2 = null;
        this.viewBtStudentInfo.setOnClickListener(null);
        this.viewBtStudentInfo = null;
        this.viewBtSubjectInfo.setOnClickListener(null);
        this.viewBtSubjectInfo = null;
        this.viewLlStudentDataDetail.setOnClickListener(null);
        this.viewLlStudentDataDetail = null;
        this.viewTvOK.setOnClickListener(null);
        this.viewTvOK = null;
        this.viewLlUnSubmitList.setOnClickListener(null);
        this.viewLlUnSubmitList = null;
    }
}
