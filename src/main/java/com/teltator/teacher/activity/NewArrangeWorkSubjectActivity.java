/*
 * Shows a list of subjects with the caller's current subject marked, and returns the tapped
 * subject's id and name as an OK result. start puts the subject map in a static field before
 * launching, because only the current id travels in the intent. initData copies the map's values
 * into a list in the map's iteration order and hands that list to SubjectSelectAdapter. A tap
 * reads the adapter's selection and finishes at once, with no confirm step.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.SubjectDTO;

import com.blankj.utilcode.util.BarUtils;
import app.adapter.SubjectSelectAdapter;
import app.event.UrlListHolder;
import app.ui.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NewArrangeWorkSubjectActivity extends BaseActivity {
    /**
     * Written only by start and read in initData, so the list can only be built when the screen is
     * launched through start.
     */
    public static HashMap<Integer, SubjectDTO> subjectMap;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    public SubjectSelectAdapter adapter;
    public Integer subjectId;
    public String subjectName;

    /**
     * The LinkedHashMap keeps insertion order, and that order becomes the row order built in
     * initData.
     */
    public static void start(Activity activity, int requestCode, Integer subjectId, LinkedHashMap<Integer, SubjectDTO> subjectMap) {
        Intent intent = new Intent(activity, NewArrangeWorkSubjectActivity.class);
        intent.putExtra("subject_id", subjectId);
        NewArrangeWorkSubjectActivity.subjectMap = subjectMap;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_work_subject;
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent, and 0 is then passed to the adapter as the
        // preselected id.
        subjectId = getIntent().getIntExtra("subject_id", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SubjectDTO> list = new ArrayList<>();
        for (Map.Entry<Integer, SubjectDTO> p : subjectMap.entrySet()) {
            list.add(p.getValue());
        }
        // The callback ignores view and position and asks the adapter for its selection, so it
        // relies on the adapter's selected id and name being current when it fires.
        adapter = new SubjectSelectAdapter(this, subjectId, list, (view, position) -> {
            subjectId = adapter.getSelectedId();
            subjectName = adapter.getSelectedName();

            Intent intent = new Intent();
            intent.putExtra("subject_id", subjectId);
            intent.putExtra("subject_name", subjectName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.llBack)
    public void back() {
        finish();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setLightMode(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
    }
}
