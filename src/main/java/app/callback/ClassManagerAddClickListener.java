/*
 * Handles the two entries of the class manager's "more" popup, told apart by the view's integer
 * tag. Tag 0 dismisses the popup and starts class creation: a blank create screen when there is no
 * default class, otherwise the details screen pre-filled with the default class's school. Tag 1
 * dismisses the popup and opens the join-class screen.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;

import app.core.AppConfig;
import app.http.ApiClient;

public class ClassManagerAddClickListener implements View.OnClickListener {
    public final ClassManagerActivity activity;

    public ClassManagerAddClickListener(ClassManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer: a null or non-integer tag throws on the cast or unboxing,
        // and any value other than 0 or 1 does nothing.
        int tag = (int) view.getTag();
        if (tag == 0) {
            ClassManagerActivity.getMorePopup(activity).dismiss();
            if (ClassManagerActivity.getDefaultClass(activity) == null) {
                CreateClassActivity.start(activity.activity);
            } else {
                ClassDTO dto = ClassManagerActivity.getDefaultClass(activity);
                TemporarySchool school = new TemporarySchool();
                school.setName(dto.getSchoolName());
                school.setId(dto.getSchoolId());
                // The school type is passed as isCreate, and the stage code is derived from the
                // grade id by AppConfig; both are widened from int and boxed as Long.
                Long isCreate = (long) dto.getSchoolType();
                Long stageCode = (long) AppConfig.getStageCode(dto.getGradeId());

                CreateClassDetailsActivity.start(activity.activity, ApiClient.getGson().toJson(school),
                        stageCode, isCreate, true);
            }
        } else if (tag == 1) {
            ClassManagerActivity.getMorePopup(activity).dismiss();
            JoinClassActivity.start(activity.activity);
        }
    }
}
