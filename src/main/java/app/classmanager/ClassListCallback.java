/*
 * Handles the teacher class list response for ClassManagerFragment, pushing a good list into the
 * fragment and showing errors on its host activity.
 */
package app.classmanager;

import android.app.Activity;

import app.core.AppConfig;
import app.http.LoadingObserver;
import app.util.ToastHelper;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.home.ClassManagerFragment;

import java.util.List;

public class ClassListCallback extends LoadingObserver<List<TeacherClassDTO>> {
    public final ClassManagerFragment fragment;

    public ClassListCallback(ClassManagerFragment fragment, Activity activity, boolean showLoading) {
        super(activity, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // The base observer's completion runs before the fragment's pull-to-refresh is finished.
        super.onComplete();
        fragment.refreshLayout.finishRefresh();
    }

    @Override
    public void onResult(int rs, String msg, List<TeacherClassDTO> data) {
        // rs 0 means success, but a null list on success keeps the current list; any other rs goes
        // to AppConfig.handleError along with msg.
        if (rs == 0) {
            if (data != null) {
                ClassManagerFragment.updateClassList(fragment, data);
            }
        } else {
            AppConfig.handleError(ClassManagerFragment.getHostActivity(fragment), rs, msg);
        }
    }

    @Override
    public void onError(String ex) {
        super.onError(ex);
        ToastHelper.showError(ClassManagerFragment.getHostActivity(fragment), ex);
    }
}
