/*
 * Lets a teacher look up a class by its code and pick it to join. A search tap validates the typed
 * code, and searchClass sends it to the server with JoinClassCallback. showSingleClass replaces
 * the list with the one class found. Tapping that row serializes the class to JSON and opens
 * JoinClassSubjectActivity with it.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.request.RequestClassCode;

import app.core.AppConfig;
import app.adapter.ClassSearchAdapter;
import app.callback.JoinClassCallback;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过班级码查找要加入的班级
 */

@RuntimeTypeMarker
public class JoinClassActivity extends BaseActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, JoinClassActivity.class));
    }

    /**
     * Static entry point that forwards a found class to showSingleClass on the given activity.
     */
    public static void showClassResult(JoinClassActivity joinClassActivity, String toString, ClassDTO classDTO) {
        joinClassActivity.showSingleClass(toString, classDTO);
    }

    @BindView(R.id.etClassCode)
    public EditText etClassCode;

    @BindView(R.id.rvClass)
    public RecyclerView rvClass;
    public ClassSearchAdapter adapter;

    /**
     * The adapter holds this same list, so it must be changed in place rather than reassigned for
     * the screen to update.
     */
    public List<ClassDTO> classes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_class;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvClass.setLayoutManager(layoutManager);
        // pos indexes classes, the list the adapter shows. The class is passed as JSON through
        // ApiClient's Gson, and JoinClassSubjectActivity decodes it again in initData.
        adapter = new ClassSearchAdapter(this, classes, (obj, pos) -> {
            ClassDTO classDTO = classes.get(pos);
            JoinClassSubjectActivity.start(activity, ApiClient.getGson().toJson(classDTO));
        });
        rvClass.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Wraps the numeric code in a RequestClassCode and starts the lookup. JoinClassCallback
     * handles the result; nothing is returned here.
     */
    public final void searchClass(Long code) {
        RequestClassCode requestClassCode = new RequestClassCode();
        requestClassCode.setCode(code);
        ApiClient.getInstance().fetchClassByCode(requestClassCode, new JoinClassCallback(this, activity, false));
    }

    public final void showSingleClass(String toString, ClassDTO classDTO) {
        // Drops any earlier result so only the latest lookup's class is listed, then makes the
        // list visible and redraws it.
        classes.clear();
        classes.add(classDTO);
        rvClass.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {

    }

    @OnClick({R.id.llBack, R.id.tvSearch})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvSearch:
                if (validateInput()) {
                    // Reached only after validateInput passes, so the trimmed text has at least
                    // four characters when it is parsed as a Long.
                    searchClass(Long.parseLong(etClassCode.getText().toString().trim()));
                }
                break;
        }
    }

    public final boolean validateInput() {
        // Only the trimmed length is checked. "123" has length 3 and shows the error toast, while
        // " 1234 " trims to "1234", passes and is later parsed to 1234.
        if (etClassCode.getText().toString().trim().length() < 4) {
            ToastHelper.showError(JoinClassActivity.this, "班级码输入有误\n请输入正确的班级码");
            return false;
        }
        return true;
    }
}
