/*
 * Shows one assigned work's template pages in a pager with a dot indicator, plus a menu that leads
 * to the work record and score statistics. start passes only the work id and name. initData sets
 * the title, binds an adapter over the still empty templatePages and requests the work. The static
 * bindWork forwards to the instance bindWork, which refills templatePages, switches between the
 * submitted and no-submission views, records submitCount, builds the popup menu and refreshes the
 * pager. popupMenu stays null until then, so the more button does nothing before the work arrives.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailImportItemTemplatePage;
import com.teltator.teacher.view.ViewPagerFixed;
import com.teltator.teacher.work_detail.WorkAnswersActivity;
import com.teltator.teacher.work_detail.WorkSubmitScoreStatisticsActivity;
import com.viewpagerindicator.CirclePageIndicator;

import app.adapter.WorkPagerAdapter;
import app.callback.WorkSituationCallback;
import app.callback.WorkSituationPageChangeListener;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.util.AppHelper;

import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RuntimeTypeMarker
public class WorkSituationActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView                tvTitle;                        // 标题
    @BindView(R.id.vpMain)
    public ViewPagerFixed          vpMain;                         // 封面Vp
    @BindView(R.id.ivMore)
    public ImageView               ivMore;                         // 多操作
    @BindView(R.id.indicator)
    public CirclePageIndicator     indicator;                     // 下标
    @BindView(R.id.rlHasData)
    public RelativeLayout          rlHasData;                      // 有提交时显示
    @BindView(R.id.llNoData)
    public LinearLayout            llNoData;                       // 显示无提交
    @BindView(R.id.llEmpty)
    public LinearLayout            llEmpty;
    @BindView(R.id.llBackGround)
    public LinearLayout            llBackGround;



    /**
     * Created in initData over the templatePages list itself, so bindWork only has to refill that
     * list and notify it.
     */
    public WorkPagerAdapter                                adapter;

    // 作业模板页列表
    public List<V2WorkDetailImportItemTemplatePage> templatePages         = new ArrayList<>();

    /**
     * From the work_id extra; 0 when absent.
     */
    public Long  workId;
    public int   currentPosition       = 0; // 进入时跳转位置
    public int   submitCount           = -1; // 该作业完成人数，-1表示尚未获取
    /**
     * Rebuilt by showPopupMenu on each bindWork; null before the first.
     */
    public EasyPopup popupMenu; // 弹出列表

    /**
     * The work itself is not passed; initData fetches it by id.
     */
    public static void start(Activity activity, Long workId, String workName) {
        Intent intent = new Intent(activity, WorkSituationActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_name", workName);
        activity.startActivity(intent);
    }

    /**
     * Static accessor for the callback class.
     */
    public static void bindWork(WorkSituationActivity self, String workName, V2TeacherWork work) {
        self.bindWork(workName, work);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_situation;
    }

    @Override
    public void initData() {
        workId              = getIntent().getLongExtra("work_id", 0);
        // work_name is read again from the Intent wherever it is needed later rather than stored
        // in a field.
        String workName     = getIntent().getStringExtra("work_name");
        // 标题
        tvTitle.setText(workName + getString(R.string.work_ratio));

        vpMain.setOffscreenPageLimit(2);
        vpMain.setCurrentItem(currentPosition);
        // The question callback opens the answers screen for that question, using the id of the
        // template page the pager currently shows and a title built from the work name and the
        // question index.
        adapter = new WorkPagerAdapter(this, templatePages, (questionId, index) -> {
            // 第几题完成情况
            String title    = getIntent().getStringExtra("work_name") + "\u7b2c" + index + "\u9898\u5b8c\u6210\u60c5\u51b5";
            WorkAnswersActivity.start(activity, workId, questionId, templatePages.get(vpMain.getCurrentItem()).getId(), title);
        });
        vpMain.setAdapter(adapter);
        vpMain.setCurrentItem(currentPosition);
        // Attached after setAdapter, which CirclePageIndicator requires.
        indicator.setViewPager(vpMain);
        indicator.setSnap(true);
        // The fetch starts last, once the pager and indicator exist for bindWork to refresh.
        requestSituation();
    }

    @Override
    public void initListener() {
        vpMain.addOnPageChangeListener(new WorkSituationPageChangeListener(this));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.llBack, R.id.ivMore})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps as judged by AppConfig.isFastClick.
        if (AppConfig.isFastClick()) return;
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivMore:
                // 弹出操作列表
                if (popupMenu != null) {
                    // Shows the menu anchored to ivMore, shifted by ivMore's width.
                    popupMenu.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
                }
                break;
        }
    }

    // 请求作业信息
    public final void requestSituation() {
        // The reply is handled by WorkSituationCallback, which is given this activity and can
        // reach it through the static bindWork.
        ApiClient.getInstance().fetchTeacherWork(workId, new WorkSituationCallback(this, activity, false));
    }

    // 构建弹出菜单
    public final void showPopupMenu() {
        // submitCount -1      尚未获取
        // submitCount 0       无人完成
        // submitCount 其他     有人完成
        List<Integer> titleIDList = null;
        List<Integer> iconIDList = null;
        // Both -1 and 0 give a one-item menu; the details entry appears only when bindWork has
        // stored a non-zero submitNum.
        if (submitCount == -1 || submitCount == 0) {
            titleIDList = Arrays.asList(R.string.work_answers_menu_record);
            iconIDList = Arrays.asList(R.drawable.pop_menu_icon_work_record_selector);
        }
        else {
            titleIDList = Arrays.asList(R.string.work_answers_menu_record, R.string.work_answers_menu_details);
            iconIDList = Arrays.asList(R.drawable.pop_menu_icon_work_record_selector, R.drawable.pop_menu_work_details_selector);
        }
        // Items are told apart by their integer view tag: tag 0 opens the work record and tag 1
        // the score statistics, and the popup is dismissed first.
        popupMenu = AppHelper.createIconMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu, titleIDList, iconIDList, view -> {
            popupMenu.dismiss();
            int tag = (int) view.getTag();
            switch (tag) {
                case 0:
                    WorkRecordActivity.startRegain(activity, workId, true);
                    break;
                case 1:
                    WorkSubmitScoreStatisticsActivity.start(activity, workId, getIntent().getStringExtra("work_name"));
                    break;
            }
        });
    }

    // 根据作业信息更新视图
    public final void bindWork(String workName, V2TeacherWork work) {
        // 隐藏空视图
        llEmpty.setVisibility(View.GONE);
        // 设置信息
        templatePages.clear();
        // Refilled in place because the adapter was built with this same list instance.
        templatePages.addAll(work.getTemplatePages());
        // 不超过一页时隐藏指示器
        if (templatePages == null || templatePages.size() == 0 || templatePages.size() == 1) {
            // With zero or one page the indicator is hidden.
            indicator.setVisibility(View.GONE);
        }
        // 完成情况
        if (work.getSubmitNum() == null || work.getSubmitNum() == 0) {
            // 无人提交
            rlHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            // A null submitNum counts as zero, so showPopupMenu later builds only the record
            // entry.
            submitCount = 0;

        }
        else {
            // 有人提交
            rlHasData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Stored for showPopupMenu, which runs next.
            submitCount = work.getSubmitNum();

        }

        // 菜单列表
        showPopupMenu();

        // 刷新ViewPager
        adapter.notifyDataSetChanged();
        // Re-selects currentPosition after the data change so the pager and indicator agree.
        syncPageIndicator();
    }

    // ViewPager滑动指示器
    public final void syncPageIndicator() {
        // The indicator's onPageSelected is called directly, so its dot is set even if the pager
        // reports no page change.
        runOnUiThread(() -> {
            vpMain.setCurrentItem(currentPosition);
            indicator.onPageSelected(currentPosition);
        });
    }

}
