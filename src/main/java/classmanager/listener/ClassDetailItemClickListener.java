/*
 * Opens the family screen for a tapped student row. It reads the ClassStudentVo at the tapped
 * position and starts ClassManagerFamilyActivity with two JSON strings made by the shared Gson:
 * the activity's teacher class and the row's payload.
 */
package classmanager.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.teltator.teacher.class_manger.ClassDetailActivity;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;
import com.teltator.teacher.class_manger.ClassStudentVo;

import app.core.AppConfig;
import app.http.ApiClient;

/**
 * 学生信息点击监听器
 */
public class ClassDetailItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ClassDetailActivity activity;

    public ClassDetailItemClickListener(ClassDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without acting whenever AppConfig.isFastClick returns true.
        if (AppConfig.isFastClick())
            return;
        // The row is a SectionEntity; its field t holds the payload, and that payload, not the
        // section wrapper, is what gets serialized.
        SectionEntity item = (ClassStudentVo) adapter.getData().get(position);
        ClassManagerFamilyActivity.start(activity, ApiClient.getGson().toJson(ClassDetailActivity.getTeacherClass(activity)), ApiClient.getGson().toJson(item.t));
    }
}
