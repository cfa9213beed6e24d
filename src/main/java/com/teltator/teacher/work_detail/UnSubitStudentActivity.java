/*
 * Shows the students in a passed UnStudentWorkVo and copies a text roster of their names to the
 * clipboard. start packs the data object and a work name into the Intent. initData unpacks them,
 * builds a heading, and calls fillNameList, which hands the list to the adapter while appending
 * each name to the heading. fillNameList uses the adapter built in initViews, so initViews has to
 * run before initData. The OK button copies the finished text and shows a success toast.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.ui.StatusBarUtils;
import app.util.ToastHelper;
import app.workdetail.ui.UnsubmitStudentAdapter;
import common.util.WindowUtils;

/**
 * 未提交学生名单
 */
public class UnSubitStudentActivity extends BaseActivity {

    @BindView(R.id.rvStudentData) public RecyclerView rvStudentData;
    @BindView(R.id.llTitle) public RelativeLayout llTitle;

    public UnStudentWorkVo workData;
    public UnsubmitStudentAdapter adapter;
    public String nameListText;
    public String workName;

    /**
     * Despite its name, workName here is the data object stored under "work_data"; name is the
     * string stored under "work_name".
     */
    public static void start(Activity activity, UnStudentWorkVo workName, String name) {
        Intent intent = new Intent(activity, UnSubitStudentActivity.class);
        intent.putExtra("work_data", workName);
        intent.putExtra("work_name", name);
        activity.startActivity(intent);
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unsubmit_work_student;
    }

    @Override
    public void initData() {
        workData = (UnStudentWorkVo) getIntent().getSerializableExtra("work_data");
        workName = getIntent().getStringExtra("work_name");
        // An empty or missing work name gives an empty heading, so the copied text is then only
        // the joined names.
        nameListText = TextUtils.isEmpty(workName)?"":workName + "未提交作业名单如下：";
        fillNameList();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initViews() {
        StatusBarUtils.setLightStatusBar(this, true);
        WindowUtils.setTranslucent(this, true);
        WindowUtils.applyTopPadding(llTitle);

        // A span count of 1 gives one student per row.
        rvStudentData.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new UnsubmitStudentAdapter();
        rvStudentData.setAdapter(adapter);
    }

    @OnClick(R.id.llBack)
    public void toBackClick() {
        // Taps that come too quickly after the last one are ignored.
        if (AppConfig.isFastClick())
            return;

        finish();
    }

    @OnClick(R.id.tvOK)
    public void copyName() {
        if (AppConfig.isFastClick())
            return;

        copyToClipboard();
    }

    //复制到剪切板
    public final void copyToClipboard() {
        ClipboardManager myClipboard;
        myClipboard      = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(nameListText);

        ToastHelper.showSuccess(this, "名单已复制");
    }

    public final void fillNameList() {
        // With no data the text stays the bare heading. Example: heading "H" and students A and B
        // give "HA、B、", and the trailing separator is then cut to give "HA、B".
        if(workData != null){
            adapter.setNewData(workData.getListData());
            for (StudentWorkDetailVo item : workData.getListData()){
                nameListText = nameListText + item.getName() + "、";
            }
            if(!TextUtils.isEmpty(nameListText) && nameListText.endsWith("、")){
                nameListText = nameListText.substring(0, nameListText.length()-1);
            }
        }

    }

}
