/*
 * Shows one assigned homework to a teacher for correcting: a header with class, dates and submit
 * and correct counts, a one-column student list, and a menu with delete and republish entries.
 * initData reads the work id and the serialized work from the intent, then starts two requests:
 * getWorkStatistics through WorkApi and fetchTeacherWorkDetail through ApiClient, each answered by
 * a callback class that holds this activity. WorkStatisticsDTO data is shown by fillHeader and
 * fillStudents, and a V2TeacherWorkDetail by bindDetail, which rebuilds the page, custom and voice
 * lists that buildWorkEntity packs into a WorkEntity. The public static helpers at the end let
 * listener and callback classes read fields and call the final methods.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.StudentWorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.basemodule.dto.v2.V2WorkAttachment;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailCustomItemPage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailImportItemTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailItem;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.model.VoiceNativeBean;
import com.teltator.teacher.model.WorkEntity;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.dialog.ConfirmDialog;
import app.event.RuntimeTypeMarker;
import app.event.ImageListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.ToastHelper;
import app.workdetail.ui.CorrectingActionClickListener;
import app.workdetail.ui.CorrectingConfirmListener;
import app.workdetail.ui.CorrectingDetailCallback;
import app.workdetail.ui.CorrectingScoreDetailCallback;
import app.workdetail.ui.CorrectingStatisticsCallback;
import app.workdetail.ui.StudentAnswerOpenListener;
import app.workdetail.ui.StudentWorkAdapter;
import app.workdetail.ui.WorkItemSerialComparatorCorrecting;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RuntimeTypeMarker
public class WorkDetailCorrectingActivity extends BaseActivity {

    /**
     * Confirmation dialog built in initViews with a CorrectingConfirmListener bound to this
     * activity.
     */
    public ConfirmDialog deleteDialog;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.tvWordTimeInfo)
    public TextView tvWordTimeInfo;
    @BindView(R.id.tvSubmitNumber)
    public TextView tvSubmitNumber;
    @BindView(R.id.tvCorrectNumber)
    public TextView tvCorrectNumber;
    @BindView(R.id.tvUnSubmitNumber)
    public TextView tvUnSubmitNumber;
    @BindView(R.id.tvUnSubmitNumberInfo)
    public TextView tvUnSubmitNumberInfo;
    @BindView(R.id.tvUnSubmitNumberFlag)
    public ImageView tvUnSubmitNumberFlag;
    @BindView(R.id.rvStudentData)
    public RecyclerView rvStudentData;
    @BindView(R.id.tvOK)
    public Button tvOK;
    @BindView(R.id.nsDataLayout)
    public NestedScrollView nsDataLayout;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;

    /**
     * Menu built in initViews and shown from the ivMore click.
     */
    public EasyPopup popMenu;
    /**
     * Server id of the work, 0 when the intent has no work_id extra; every request in this class
     * is sent with it.
     */
    public Long workId;
    public V2TeacherWork teacherWork;
    /**
     * Null until bindDetail runs; buildWorkEntity dereferences it, so that method must not be
     * called before the detail has arrived.
     */
    public V2TeacherWorkDetail workDetail;
    public StudentWorkAdapter studentAdapter;
    public List<V2StudentWork> studentWorks = new ArrayList<>();
    public String workTitle = "";
    /**
     * Students whose work status is 0, collected by fillStudents and handed to
     * UnSubitStudentActivity from the llUnSubmitList click.
     */
    public List<StudentWorkDetailVo> unsubmitStudents = new ArrayList<>();
    /**
     * Textbook pages and custom pages rebuilt by bindDetail; together with voiceBeans they go to
     * the WorkEntity constructor in buildWorkEntity.
     */
    public List<WorkItemSelectEntity> bookPageItems = new ArrayList<>();
    public List<WorkItemSelectEntity> customItems = new ArrayList<>();
    public List<VoiceNativeBean> voiceBeans = new ArrayList<>();

    /**
     * The work travels as an extra that initData reads with getSerializableExtra and casts, so
     * V2TeacherWork has to stay Serializable.
     */
    public static void start(Activity context, Long workId, V2TeacherWork work) {
        Intent it = new Intent(context, WorkDetailCorrectingActivity.class);
        it.putExtra("work_id", workId);
        it.putExtra("work_data", work);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail_correcting;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing; both requests below are still sent with that
        // id.
        workId = getIntent().getLongExtra("work_id", 0l);
        teacherWork = (V2TeacherWork) getIntent().getSerializableExtra("work_data");

        // Despite the names, loadWorkDetail requests the statistics and loadStatistics requests
        // the work detail; neither waits for the other here, so their callbacks can arrive in
        // either order.
        loadWorkDetail();
        loadStatistics();
    }

    @Override
    public void initListener() {
        // studentAdapter is created in initViews; if this runs first it throws
        // NullPointerException.
        studentAdapter.setItemListener(new StudentAnswerOpenListener(this));
    }

    /**
     * 充实页面
     *
     * @param students
     */
    public final void fillStudents(WorkStatisticsDTO students) {
        // A missing response or a missing student list leaves the adapter as it was.
        if (students == null || students.getStudents() == null) {
            return;
        }
        List<StudentWorkStatisticsDTO> sts = students.getStudents();

        List<StudentWorkDetailVo> vos = new ArrayList<>();
        for (StudentWorkStatisticsDTO st : sts) {
            StudentWorkDetailVo vo = new StudentWorkDetailVo();
            vo.setId(st.getId());
            vo.setName(st.getName());
            vo.setMakeUp(st.getSadlStatus());
            vo.setReason(st.getRejectedReason());
            vo.setRejectedStatus(st.getRejectedStatus());
            vo.setScroe(st.getScore());
            vo.setImg(st.getAvatarUrl());
            // The revision flag is mapped true to 1 and false to 0.
            vo.setErrorState(st.isRevisionStatus() ? 1 : 0);
            vo.setFinishCorrect(st.isFinishCorrect());
            vo.setSubmitStatus(st.getSubmitStatus());
            // getStudentWorkStatus is unboxed, so a null status throws; status 0 marks a student
            // who has not submitted, and such a student goes both into the adapter list and into
            // unsubmitStudents.
            vo.setState(st.getStudentWorkStatus().byteValue());
            if (st.getStudentWorkStatus().byteValue() == 0) {
                unsubmitStudents.add(vo);
            }
            vos.add(vo);
        }

        studentAdapter.setNewData(vos);
    }

    /**
     * 显示作业详情信息
     *
     * @param detail
     */
    public final void bindDetail(V2TeacherWorkDetail detail) {
        workDetail = detail;
        // 把作业信息放置到item对象
        List<V2WorkDetailItem> items = detail.getItems();
        // Both lists are cleared first, so a repeated call rebuilds them instead of adding to
        // them.
        bookPageItems.clear();
        customItems.clear();

        if (items != null && items.size() > 0) {
            for (V2WorkDetailItem item : items) {
                // Type 1 is a textbook item whose template pages carry a book id; every other type
                // is read as custom pages. getType is unboxed, so a null type throws.
                if (item.getType().byteValue() == 1) {
                    List<V2WorkDetailImportItemTemplatePage> pages = item.getTemplatePages();
                    addImportItems(item.getRemark(), pages);
                } else {
                    // 自定义型模板
                    addCustomItems(item.getCustomPages());
                }
            }
        }

        // 把课本ID相同的作业模板收集起来，逐本排序后按课本出现的顺序放回
        Map<Long, List<WorkItemSelectEntity>> maps = new HashMap<>();
        // bookIds keeps the order in which books first appear, which the HashMap does not.
        // Example: pages from books 7, 3, 7 give bookIds [7, 3] and groups 7 with two pages and 3
        // with one; after each group is sorted the list reads book 7's pages, then book 3's.
        List<Long> bookIds = new ArrayList<>();
        if (bookPageItems != null) {
            for (WorkItemSelectEntity item : bookPageItems) {
                List<WorkItemSelectEntity> lst = maps.get(item.getBookId());
                if (lst != null) {
                    // A page equal by equals to one already in its book's group is dropped, so
                    // duplicates do not reach the rebuilt list.
                    if (!lst.contains(item)) {
                        lst.add(item);
                        maps.put(item.getBookId(), lst);
                    }
                } else {
                    lst = new ArrayList<>();
                    lst.add(item);
                    maps.put(item.getBookId(), lst);
                }

                if (!bookIds.contains(item.getBookId())) {
                    bookIds.add(item.getBookId());
                }
            }

            // Cleared only once every page is held in maps; the loop below refills it group by
            // group.
            bookPageItems.clear();

            // 把课本内的作业进行排序
            for (Long bookId : bookIds) {
                List<WorkItemSelectEntity> items1 = maps.get(bookId);
                // Order inside one book comes from WorkItemSerialComparatorCorrecting, built with
                // this activity.
                Collections.sort(items1, new WorkItemSerialComparatorCorrecting(this));
                bookPageItems.addAll(items1);
            }
        }

        // 读取语音列表
        List<V2WorkAttachment> attachments = detail.getVoices();
        voiceBeans.clear();
        if (attachments != null && attachments.size() > 0) {
            for (V2WorkAttachment a : attachments) {
                // Each voice attachment becomes an UploadFileResultDTO with its resource id, url,
                // extension and duration, plus one UploadWorkFileDTO that pairs the attachment's
                // work id with its url.
                UploadFileResultDTO result = new UploadFileResultDTO(a.getResourceId(), 0, a.getUrl(),
                        a.getExtension(), a.getAudioDuration());

                ArrayList<UploadWorkFileDTO> urls = new ArrayList<>();
                urls.add(new UploadWorkFileDTO(a.getWorkId(), a.getUrl()));
                result.setUrls(urls);

                VoiceNativeBean bean = new VoiceNativeBean("", true, 0, a.getResourceId());
                // The result is stored under the detail's id in the bean's upload map, giving one
                // bean per attachment.
                bean.getUploadWorkIdMap().put(detail.getId(), result);
                voiceBeans.add(bean);
            }
        }
    }

    /**
     * 把课本作业页放置到列表内
     *
     * @param importItems
     * @param templatePages
     */
    public final void addImportItems(String importItems, List<V2WorkDetailImportItemTemplatePage> templatePages) {
        // templatePages must not be null, or this loop throws; each page becomes one entry under
        // its template book id, labelled with the item's remark.
        for (V2WorkDetailImportItemTemplatePage a : templatePages) {
            // 分组的基础
            Long bookId = a.getTemplateBookId();
            WorkItemSelectEntity item = new WorkItemSelectEntity(bookId, importItems, a.getPageNo(), "", a.getUrl(), a.getId(), 0l, false, true, true, false);
            bookPageItems.add(item);
        }
    }

    public final void addCustomItems(List<V2WorkDetailCustomItemPage> customPages) {
        // Numbering restarts at 1 on each call, so the pages of every custom item are numbered 1,
        // 2, 3 on their own; all custom pages share book id 0 and a fixed label.
        int serial = 0;
        for (V2WorkDetailCustomItemPage a : customPages) {
            Long bookId = 0l;
            WorkItemSelectEntity customItem = new WorkItemSelectEntity(bookId, "其他作业", ++serial, "", a.getUrl(), a.getId(), a.getResourceId(), true, true, true, false);
            customItems.add(customItem);
        }
    }

    /**
     * 充实头部数据部分
     *
     * @param data
     */
    public final void fillHeader(WorkStatisticsDTO data) {
        // Null data leaves the header as the layout defines it.
        if (data != null) {
            // 作业的标题
            tvTitle.setText(data.getClassName() + " " + DateUtils.formatMonthDay(data.getAssignTime()) + data.getName());
            // The deadline line is the compact month, day and time of the end time followed by a
            // fixed suffix.
            tvWordTimeInfo.setText(DateUtils.formatMonthDayTimeCompact(data.getEndTime()) + "截止");

            tvSubmitNumber.setText("" + data.getSubmittedNum());
            tvCorrectNumber.setText("" + data.getCorrectedNum());
            // Unlike the visible title, workTitle leaves out the class name; it is passed to the
            // unsubmitted-student screen.
            workTitle = DateUtils.formatMonthDay(data.getAssignTime()) + data.getName();
            int unSubmit = data.getNotSubmittedNum();
            tvUnSubmitNumber.setText("" + unSubmit);
            // With nobody missing, the caption turns translucent black and the arrow is hidden;
            // nothing here resets them for a nonzero count, so the layout defaults apply then.
            if (unSubmit == 0) {
                tvUnSubmitNumberInfo.setTextColor(Color.parseColor("#73000000"));
                tvUnSubmitNumberFlag.setVisibility(View.GONE);
                tvUnSubmitNumberFlag.setImageResource(R.mipmap.icon_mine_arrow);
            }
        }
    }

    @Override
    public void initViews() {
        // 设置状态栏
        StatusBarUtils.setLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        // llTitle gets a top margin equal to the status bar height so the title row sits below the
        // bar.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(llTitle);

        // 更多按钮
        popMenu = AppHelper.createIconMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu_big,
                Arrays.asList(R.string.work_record_menu_more_delete_title,
                        R.string.work_record_menu_more_republish_title),
                Arrays.asList(R.drawable.pop_menu_icon_work_delete_selector,
                        R.drawable.pop_menu_icon_work_regain_selector),
                new CorrectingActionClickListener(this));

        deleteDialog = new ConfirmDialog(activity, new CorrectingConfirmListener(this), getString(R.string.dialog_prompt_title)
                , "删除作业后，将清除已有的学生作答、教师批改数据，确认删除？", "取消",
                "确认删除");

        // A one-column grid shows the students as a vertical list; initListener later attaches the
        // item listener to this adapter.
        rvStudentData.setLayoutManager(new GridLayoutManager(this, 1));
        studentAdapter = new StudentWorkAdapter();
        rvStudentData.setAdapter(studentAdapter);
    }



    /**
     * 删除作业
     */
    public final void deleteWork() {
        // Sends the delete for workId; CorrectingDetailCallback receives the outcome.
        ApiClient.getInstance().deleteWork(workId, new CorrectingDetailCallback(this, activity, false));
    }

    /**
     * 获得作业的统计结果
     */
    public final void loadWorkDetail() {
        // Queues the statistics call for workId; CorrectingStatisticsCallback receives the
        // response.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkStatistics(workId).
                enqueue(new CorrectingStatisticsCallback(this, this, false));
    }



    public final void loadStatistics() {
        // Fetches the teacher's work detail for workId; CorrectingScoreDetailCallback receives it.
        ApiClient.getInstance().fetchTeacherWorkDetail(workId, new CorrectingScoreDetailCallback(this, activity, false));
    }

    public final void finishAndNotify(String msg) {
        // Shows msg as a success toast, posts two events that name the fragments by simple class
        // name, then closes the screen, so renaming those fragments changes what is posted.
        ToastHelper.showSuccess(activity, msg);
        // 通知 NewHomeFragment 和 NewWorkSituationsFragment
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(
                NewHomeFragment.class.getSimpleName(),
                NewWorkSituationsFragment.class.getSimpleName())));
        // 通知 HomeFragment
        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageListHolder(
                Arrays.asList(
                        HomeFragment.class.getSimpleName()
                )
        ));
        finish();
    }

    @Override
    public void handleUpdateData(UrlListHolder data) {

    }

    /**
     * 截止时间为当天 23:59，周五、周六顺延到周日
     *
     * @return
     */
    public final Date computeDeadline() {
        // Only hour and minute are set, so seconds and milliseconds keep the current time's
        // values.
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);

        // Sunday through Thursday keep today; Friday moves two days and Saturday one, both landing
        // on Sunday. Example: run on a Friday, the result is that week's Sunday at 23:59; run on a
        // Wednesday, it is that Wednesday at 23:59. Adding to DAY_OF_MONTH rolls over month ends.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_MONTH, 2);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }

        return cal.getTime();
    }

    public final WorkEntity buildWorkEntity() {
        // Reads workDetail, so bindDetail must have run; the deadline is recomputed from the
        // current day on each call.
        return new WorkEntity(workId, new ArrayList<>(), workDetail.getSubjectName(), workDetail.getSubjectId(),
                computeDeadline(), null, true, true,
                bookPageItems, customItems, voiceBeans, workDetail.getContent(), false);
    }

    @OnClick({R.id.ivMore, R.id.llBack, R.id.llUnSubmitList, R.id.llWorkDetailHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMore:
                // The popup is shown against ivMore with an x offset equal to ivMore's width.
                popMenu.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.llUnSubmitList:
                UnStudentWorkVo unStudentWorkVo = new UnStudentWorkVo();
                unStudentWorkVo.setListData(unsubmitStudents);
                unStudentWorkVo.setTotalSize(unsubmitStudents.size());
                // The list opens only when at least one unsubmitted student was collected;
                // otherwise the tap does nothing.
                if (unsubmitStudents.size() > 0) {
                    UnSubitStudentActivity.start(this, unStudentWorkVo, workTitle);
                }
                break;
            case R.id.llWorkDetailHead:
                // Opens the full work detail screen for the same work id.
                WorkDetailActivity.startWorkDetail(this, workId, false, "");
                break;
        }
    }

    /**
     * Static pass-throughs for helper classes: each returns a field or calls one of the final
     * methods, and every Activity getter returns the same activity field.
     */
    public static ConfirmDialog getDeleteDialog(WorkDetailCorrectingActivity argument0) {
        return argument0.deleteDialog;
    }

    public static void refreshStudents(WorkDetailCorrectingActivity argument0, WorkStatisticsDTO argument1) {
        argument0.fillStudents(argument1);
    }

    public static void refreshDetail(WorkDetailCorrectingActivity argument0, V2TeacherWorkDetail argument1) {
        argument0.bindDetail(argument1);
    }

    public static void refreshHeader(WorkDetailCorrectingActivity argument0, WorkStatisticsDTO argument1) {
        argument0.fillHeader(argument1);
    }

    public static V2TeacherWorkDetail getWorkDetail(WorkDetailCorrectingActivity argument0) {
        return argument0.workDetail;
    }

    public static Activity getWorkActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getDeleteActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getPopMenuActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getAdapterActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getCorrectingActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static WorkEntity getWorkEntity(WorkDetailCorrectingActivity argument0) {
        return argument0.buildWorkEntity();
    }

    public static void requestDelete(WorkDetailCorrectingActivity argument0) {
        argument0.deleteWork();
    }

    public static Activity getDialogActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getStudentActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static Activity getVoiceActivity(WorkDetailCorrectingActivity argument0) {
        return argument0.activity;
    }

    public static void finishWithNotice(WorkDetailCorrectingActivity argument0, String argument1) {
        argument0.finishAndNotify(argument1);
    }

    public static Long getWorkId(WorkDetailCorrectingActivity argument0) {
        return argument0.workId;
    }
}
