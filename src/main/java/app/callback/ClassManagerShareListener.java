package app.callback;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;

import app.util.ToastHelper;
import e.r.d.b_2;
import e.r.d.d_2;

public class ClassManagerShareListener implements b_2 {
    public final ClassManagerActivity activity;

    public ClassManagerShareListener(ClassManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        // result must be non-null, since its toString is what gets shown.
        ToastHelper.showInfo(activity.activity, result.toString());
    }

    @Override
    public void onError(d_2 error) {
        // Shows error fields b, a and c joined by dashes.
        ToastHelper.showError(activity.activity, error.b + "--" + error.a + "---" + error.c);
    }

    @Override
    public void onCancel() {
        // A cancel shows the cancel button text as an info toast.
        ToastHelper.showInfo(activity.activity, activity.activity.getString(R.string.button_text_cancel));
    }
}
