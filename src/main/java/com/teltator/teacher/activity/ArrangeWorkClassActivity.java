/*
 * Lets the user pick classes from a list and returns the picked ones to the caller. initData
 * decodes two JSON extras, the current selection and all classes, with Gson, then builds the
 * adapter from the decoded lists. Any item tap redraws the whole list. On confirm, the adapter's
 * selected classes are sent back as JSON under the same "class_list" key. Back closes the screen
 * without setting a result.
 */
package com.teltator.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;

import app.core.AppConfig;
import app.adapter.ClassSelectAdapter;
import app.callback.ArrangeWorkClassListType;
import app.callback.ArrangeWorkClassAllClassListType;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选班级
 */
@RuntimeTypeMarker
public class ArrangeWorkClassActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    public List<ClassDTO> classList = new ArrayList<>();

    public ClassSelectAdapter adapter;

    public List<ClassDTO> allClassList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_work_class;
    }

    @Override
    public void initData() {
        String classStringArrayListExtra = getIntent().getStringExtra("class_list");

        // Gson returns null for a null string, so a missing "class_list" extra leaves classList
        // null. Both lists are replaced here rather than filled, so the adapter must be created
        // after this line.
        classList = ApiClient.getGson().fromJson(classStringArrayListExtra,
                new ArrangeWorkClassListType(this).getType());

        String allClassStringArrayListExtra = getIntent().getStringExtra("class_all_list");
        allClassList = ApiClient.getGson().fromJson(allClassStringArrayListExtra,
                new ArrangeWorkClassAllClassListType(this).getType());
        // The adapter is built only once both decoded lists are assigned.
        initRecyclerView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
    }

    public final void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Every item tap triggers a full redraw so the selection state shown matches the
        // adapter's.
        adapter = new ClassSelectAdapter(activity, classList, allClassList, (view, position) -> adapter.notifyDataSetChanged());
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.llBack, R.id.tvOk})
    public void onViewClicked(View view) {
        if (AppConfig.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.llBack:
                // Back only falls through to finish, leaving whatever result is already set.
                break;

            case R.id.tvOk:
                // 确定选择的班级
                Intent intent = new Intent();
                List<ClassDTO> classDTOS = adapter.getSelectedClasses();
                intent.putExtra("class_list", ApiClient.getGson().toJson(classDTOS));
                // The selected classes are serialised under "class_list", the same key and format
                // used for the incoming selection.
                setResult(RESULT_OK, intent);
                break;

            default:
                // Any other id returns without finishing the screen.
                return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {

    }
}
