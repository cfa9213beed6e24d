/*
 * Syncs the signed-in user's roles with the role list returned by the server. When the role flag
 * derived from the new set differs from the current one, the roles are stored on the current user
 * and teacher and persisted. An event listing four fragment class names is then posted on the
 * default EventBus.
 */
package app.classmanager;

import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiCallback;
import app.util.PreferenceUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MainRolesCallback implements ApiCallback<List<Byte>> {
    public final MainActivity activity;

    public MainRolesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(int rs, String msg, List<Byte> data) {
        // A null or empty list keeps the current roles, and duplicate bytes collapse in the
        // HashSet.
        if (data == null || data.size() == 0) {
            return;
        }
        Set<Byte> newRoles = new HashSet<>(data);
        if (AppConfig.getCurrentUserRole() == AppConfig.getSubjectFlag(newRoles)) {
            return;
        }
        AppConfig.currentUser.setRoles(newRoles);
        PreferenceUtil.putObject(MainActivity.getLoginActivity(activity), "current_user", AppConfig.currentUser);
        // The teacher copy is updated and saved under current_teacher only when one is loaded;
        // onComplete and onError do nothing.
        if (AppConfig.currentTeacher != null) {
            AppConfig.currentTeacher.setRoles(newRoles);
            PreferenceUtil.putObject(MainActivity.getBindActivity(activity), "current_teacher", AppConfig.currentTeacher);
        }
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(NewHomeFragment.class.getSimpleName(), NewWorkSituationsFragment.class.getSimpleName(), HomeFragment.class.getSimpleName(), MineFragment.class.getSimpleName())));
    }

    @Override
    public void onError(String ex) {
    }
}
