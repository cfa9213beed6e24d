/*
 * Gson TypeToken subclass that captures the generic type List<ClassUser>, so JSON can be parsed
 * into typed class users; it also holds the settings activity.
 */
package classmanager.listener;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassManagerSettingActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ClassUserListType extends TypeToken<List<ClassUser>> {

    public final ClassManagerSettingActivity activity;

    public ClassUserListType(ClassManagerSettingActivity activity) {
        super();
        this.activity = activity;
    }

}
