/*
 * Applies a class rename after the server accepts it. It shows the reply message, updates the name
 * label and the held class object, then posts two EventBus events so that other screens refresh. A
 * non-zero code goes to the shared error handler instead, and transport failures end in an error
 * toast.
 */
package classmanager.listener;

import android.app.Activity;

import app.event.ClassChangeEvent;
import app.event.UrlListHolder;
import app.http.LoadingObserver;
import app.core.AppConfig;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassManagerSettingActivity;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.HomeFragment;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

//修改班级名称
public class ClassRenameCallback extends LoadingObserver {

    public final ClassManagerSettingActivity activity;
    /**
     * Name sent in the rename request, kept so it can be applied locally on success.
     */
    public final String className;

    public ClassRenameCallback(ClassManagerSettingActivity activity, Activity hostActivity, boolean disableLoading, String className) {
        super(hostActivity, disableLoading);
        this.activity = activity;
        this.className = className;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, Object response) {
        if (errorCode == 0) {
            ToastHelper.showSuccess(ClassManagerSettingActivity.getApiActivity(activity), errorMsg);

            // The label and the model take the name sent with the request, not a value from the
            // response, which is untyped here.
            activity.tvClassName.setText(className);
            // The model must be updated before the events below, because the first event reads the
            // name back from it.
            ClassManagerSettingActivity.getTeacherClass(activity).setName(className);

            // 发布事件, 以同步 ClassDetailActivity 中的班级名称
            EventBus.getDefault().post(new ClassChangeEvent(
                    ClassManagerSettingActivity.getTeacherClass(activity).getFree(),
                    ClassManagerSettingActivity.getTeacherClass(activity).getName(),
                    Arrays.asList(new String[]{ClassDetailActivity.class.getSimpleName()})
            ));
            //发布事件
            EventBus.getDefault().post(
                    new UrlListHolder(Arrays.asList(new String[]{
                            HomeFragment.class.getSimpleName(),
                            ClassManagerFragment.class.getSimpleName(),
                            MineFragment.class.getSimpleName()
                    }))
            );
        } else {
            AppConfig.handleError(ClassManagerSettingActivity.getContextActivity(activity), errorCode, errorMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastHelper.showError(ClassManagerSettingActivity.getListenerActivity(activity), errorMsg);
    }

}
