/*
 * Connects a WorkDetailActivity's view fields to the views found under a given root, and attaches
 * click listeners. The constructor looks up each required view by ID and assigns it to the
 * matching field on the target. The eight views that react to clicks are also kept in this
 * object's own fields, so that unbind can detach their listeners later. unbind clears the target's
 * fields and those listeners. It may run only once per binding, because it nulls target first and
 * a second call then throws.
 */
package com.teltator.teacher.work_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.workdetail.ui.WorkDetailClickListener;
import app.workdetail.ui.WorkDetailClickListenerS;
import app.workdetail.ui.WorkDetailClickListenerT;
import app.workdetail.ui.WorkDetailClickListenerU;
import app.workdetail.ui.WorkDetailClickListenerV;
import app.workdetail.ui.WorkDetailClickListenerW;
import app.workdetail.ui.WorkDetailClickListenerX;
import app.workdetail.ui.WorkDetailClickListenerY;

/**
 * WorkDetailActivity 的 ViewBinding
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    public WorkDetailActivity target;

    /**
     * Each clickable view is held here after it gets its listener, so unbind can remove that
     * listener; the seven fields below follow the same pattern.
     */
    public View moreView;
    public View workTutorialView;
    public View shareWxView;
    public View shareQqView;
    public View shareDdView;
    public View shareCpView;
    public View backView;
    public View workDetailContentView;

    /**
     * Each lookup uses the required-view helpers, which throw an exception naming the quoted field
     * or method if source lacks the ID or the view has another type. The layout must therefore
     * contain every ID used here, or construction fails partway through.
     */
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
        this.target = target;

        target.llSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.llSubmitSuccess, "field 'llSubmitSuccess'", LinearLayout.class);
        target.tvClassNames = Utils.findRequiredViewAsType(source, R.id.tvClassNames, "field 'tvClassNames'", TextView.class);

        // Reused for each clickable view: it is found once as a plain View, cast for the
        // activity's field, stored here, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        moreView = view;
        // Each clickable view gets its own listener class, and each listener is built from this
        // binding and the target.
        view.setOnClickListener(new WorkDetailClickListener(this, target));

        target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tvWorkName, "field 'tvWorkName'", TextView.class);
        target.tvWorkDetailContent = Utils.findRequiredViewAsType(source, R.id.tvWorkDetailContent, "field 'tvWorkDetailContent'", TextView.class);
        target.tvContentHeader = Utils.findRequiredViewAsType(source, R.id.tvContentHeader, "field 'tvContentHeader'", TextView.class);
        target.ivWorkDetaikContent = Utils.findRequiredViewAsType(source, R.id.ivWorkDetaikContent, "field 'ivWorkDetaikContent'", ImageView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.recyclerViewVoice = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoice, "field 'recyclerViewVoice'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.llWorkTutorial, "field 'llWorkTutorial' and method 'onViewClicked'");
        target.llWorkTutorial = Utils.castView(view, R.id.llWorkTutorial, "field 'llWorkTutorial'", LinearLayout.class);
        workTutorialView = view;
        view.setOnClickListener(new WorkDetailClickListenerS(this, target));

        view = Utils.findRequiredView(source, R.id.llShareWx, "field 'llShareWx' and method 'onViewClicked'");
        target.llShareWx = Utils.castView(view, R.id.llShareWx, "field 'llShareWx'", LinearLayout.class);
        shareWxView = view;
        view.setOnClickListener(new WorkDetailClickListenerT(this, target));

        view = Utils.findRequiredView(source, R.id.llShareQQ, "field 'llShareQQ' and method 'onViewClicked'");
        target.llShareQQ = Utils.castView(view, R.id.llShareQQ, "field 'llShareQQ'", LinearLayout.class);
        shareQqView = view;
        view.setOnClickListener(new WorkDetailClickListenerU(this, target));

        view = Utils.findRequiredView(source, R.id.llShareDD, "field 'llShareDD' and method 'onViewClicked'");
        target.llShareDD = Utils.castView(view, R.id.llShareDD, "field 'llShareDD'", LinearLayout.class);
        shareDdView = view;
        view.setOnClickListener(new WorkDetailClickListenerV(this, target));

        view = Utils.findRequiredView(source, R.id.llShareCp, "field 'llShareCp' and method 'onViewClicked'");
        target.llShareCp = Utils.castView(view, R.id.llShareCp, "field 'llShareCp'", LinearLayout.class);
        shareCpView = view;
        view.setOnClickListener(new WorkDetailClickListenerW(this, target));

        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
        target.ivTuroranlFlag = Utils.findRequiredViewAsType(source, R.id.ivTuroranlFlag, "field 'ivTuroranlFlag'", ImageView.class);
        target.tvTuroranlInfo = Utils.findRequiredViewAsType(source, R.id.tvTuroranlInfo, "field 'tvTuroranlInfo'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);

        // The back and content-area views are bound for clicks only; the activity has no field for
        // them, so backView and workDetailContentView are their only references here.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new WorkDetailClickListenerX(this, target));

        view = Utils.findRequiredView(source, R.id.rlWorkDetaikContent, "method 'onViewClicked'");
        workDetailContentView = view;
        view.setOnClickListener(new WorkDetailClickListenerY(this, target));
    }

    @Override
    public void unbind() {
        // Kept in a local so the activity's fields can still be cleared after target is nulled
        // below.
        WorkDetailActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any other step, so a second unbind hits the check above and throws instead
        // of clearing twice.
        target = null;

        activity.llSubmitSuccess = null;
        activity.tvClassNames = null;
        activity.ivMore = null;
        activity.tvWorkName = null;
        activity.tvWorkDetailContent = null;
        activity.tvContentHeader = null;
        activity.ivWorkDetaikContent = null;
        activity.tvEndTime = null;
        activity.tvContent = null;
        activity.recyclerViewVoice = null;
        activity.llWorkTutorial = null;
        activity.llShareWx = null;
        activity.llShareQQ = null;
        activity.llShareDD = null;
        activity.llShareCp = null;
        activity.llData = null;
        activity.llEmpty = null;
        activity.llContent = null;
        activity.llVoice = null;
        activity.ivTuroranlFlag = null;
        activity.tvTuroranlInfo = null;
        activity.llMore = null;

        // Each stored view has its listener detached before its reference is dropped. A successful
        // constructor sets all eight, so none of these calls meets a null view.
        moreView.setOnClickListener(null);
        moreView = null;

        workTutorialView.setOnClickListener(null);
        workTutorialView = null;

        shareWxView.setOnClickListener(null);
        shareWxView = null;

        shareQqView.setOnClickListener(null);
        shareQqView = null;

        shareDdView.setOnClickListener(null);
        shareDdView = null;

        shareCpView.setOnClickListener(null);
        shareCpView = null;

        backView.setOnClickListener(null);
        backView = null;

        workDetailContentView.setOnClickListener(null);
        workDetailContentView = null;
    }
}
