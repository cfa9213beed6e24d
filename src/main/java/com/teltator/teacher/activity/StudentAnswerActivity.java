/*
 * Pager screen that shows one answer page per student for a given work and page. launch packs the
 * ids into extras, with the student ids as a JSON array string. initData decodes that string with
 * Gson and builds one StudentAnswerFragment per id. Each fragment carries its single student id
 * plus the shared work id, page id and signs. The fragments go to a pager adapter that opens at
 * the requested position.
 */
package com.teltator.teacher.activity;

import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.view.ViewPagerFixed;

import app.callback.StudentAnswerIdsTypeToken;
import app.adapter.StudentAnswerPagerAdapter;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.fragment.listener.StudentAnswerFragment;
import app.http.ApiClient;
import app.ui.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentAnswerActivity extends BaseActivity {

    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;
    public Long workId;
    public int position;
    public Long pageId;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * studentIds must be a JSON array of longs, because initData parses it back into List<Long>;
     * position is the index in that array of the page to open first.
     */
    public static void launch(Activity activity,
            int position,
                              Long pageId,
                              Long workId,
                              String studentIds,
                              String signs) {
        Intent intent = new Intent(activity, StudentAnswerActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("position", position);
        intent.putExtra("page_id", pageId);
        intent.putExtra("students", studentIds);
        intent.putExtra("signs", signs);
        intent.putExtra("page_id", pageId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_answer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_main));
    }

    @Override
    public void initData() {
        // If an extra is missing, the ids fall back to 0 and the position falls back to the first
        // page.
        workId = getIntent().getLongExtra("work_id", 0L);
        position = getIntent().getIntExtra("position", 0);
        pageId = getIntent().getLongExtra("page_id", 0);

        String signs = getIntent().getStringExtra("signs");
        String studentsStr = getIntent().getStringExtra("students");
        List<Long> students = ApiClient.getGson().fromJson(studentsStr, new StudentAnswerIdsTypeToken(this).getType());
        // Each fragment gets one id under the key "students", not the whole list. For example,
        // "[5,9]" yields two pages, and position 1 opens on student 9.
        for (Long studentId : students) {
            Fragment fragment = new StudentAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("students", studentId);
            bundle.putLong("work_id", workId);
            bundle.putLong("page_id", pageId);
            bundle.putString("signs", signs);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        StudentAnswerPagerAdapter adapter = new StudentAnswerPagerAdapter(fragmentManager, fragments);
        vpMain.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        vpMain.setOffscreenPageLimit(1);
        vpMain.setCurrentItem(position);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Repeated taps within the fast-click window are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }

        finish();
    }
}
