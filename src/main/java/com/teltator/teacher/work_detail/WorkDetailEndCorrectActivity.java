/*
 * Shows the statistics report for one homework: a summary header, a per-student list and a pager
 * of question pages. initData reads the work id and work object from the launching intent and
 * starts three requests, each with a callback object holding this activity. Static methods such as
 * showStatistics forward to the bind methods, and static getters expose fields, so code outside
 * the class can drive the screen through an activity reference. bindWorkDetail rebuilds
 * selectItems, customItems and voices, which buildWorkEntity packages with a computed deadline.
 * Clicks switch between the student and question panels and open related screens.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.WebBrowserActivity;
import com.teltator.teacher.basemodule.dto.StudentWorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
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
import com.teltator.teacher.view.ViewPagerFixed;
import com.teltator.teacher.view.WorkImageIndicator;

import app.core.AppConfig;
import app.adapter.WorkPagerAdapter;
import app.dialog.ConfirmDialog;
import app.event.ImageListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.ToastHelper;
import app.workdetail.ui.EndCorrectRepublishClickListener;
import app.workdetail.ui.EndCorrectDialogCallback;
import app.workdetail.ui.EndCorrectRequestCallback;
import app.workdetail.ui.PageChangeListener;
import app.workdetail.ui.RecordTipsHideHandler;
import app.workdetail.ui.SerialNumberComparator;
import app.workdetail.ui.StudentWorkAdapter;
import app.workdetail.ui.StudentWorkItemListener;
import app.workdetail.ui.WorkDetailInfoCallback;
import app.workdetail.ui.WorkInfoCallback;
import app.workdetail.ui.WorkStatisticsCallback;
import app.ui.StatusBarUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and paired with static methods that take the activity as a parameter, so
 * collaborators read and update its state directly.
 */
@RuntimeTypeMarker
public class WorkDetailEndCorrectActivity extends BaseActivity {
    /**
     * Question pages shown by the pager. bindTeacherWork refills this list in place, keeping it
     * the same instance that initViews hands to pageAdapter.
     */
    public List<V2WorkDetailImportItemTemplatePage> templatePages = new ArrayList<>();
    /** 作业标题（未交名单抬头用到） */
    public String workTitle = "";
    /**
     * bindStudents appends each student whose work status is 0; the unsubmitted-list click passes
     * it on to the next screen.
     */
    public List<StudentWorkDetailVo> unsubmittedStudents = new ArrayList<>();
    /**
     * Index of the pager page to show; initViews and refreshPage apply it to vpMain, and
     * refreshPage also applies it to the indicator.
     */
    public int currentPage;

    /**
     * Stores the page index and returns it, so a caller can assign and use the value in one
     * expression.
     */
    public static int setCurrentPage(WorkDetailEndCorrectActivity self, int page) {
        self.currentPage = page;
        return page;
    }

    /**
     * initData reads back "work_id" and "work_data", so these keys must match there; a null workId
     * reads back as 0.
     */
    public static void start(Activity activity, Long workId, V2TeacherWork v2TeacherWork) {
        Intent intent = new Intent(activity, WorkDetailEndCorrectActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_data", v2TeacherWork);
        activity.startActivity(intent);
    }

    /**
     * Several static getters like this one return the same inherited activity field under
     * different names.
     */
    public static Activity getItemContext(WorkDetailEndCorrectActivity self) {
        return self.activity;
    }

    public static Long getWorkId(WorkDetailEndCorrectActivity self) {
        return self.workId;
    }

    public static Activity getFeedbackContext(WorkDetailEndCorrectActivity self) {
        return self.activity;
    }

    /**
     * Null until bindWorkDetail has run.
     */
    public static V2TeacherWorkDetail getWorkDetail(WorkDetailEndCorrectActivity self) {
        return self.workDetail;
    }

    public static Activity getShareContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static Activity getDialogContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static Activity getHandlerContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static Activity getPageContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static Activity getHeaderContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static void showStatistics(WorkDetailEndCorrectActivity self, WorkStatisticsDTO statisticsDto) {
        self.bindStatistics(statisticsDto);
    }

    public static void showStudents(WorkDetailEndCorrectActivity self, WorkStatisticsDTO statisticsDto) {
        self.bindStudents(statisticsDto);
    }

    public static void showWorkDetail(WorkDetailEndCorrectActivity self, V2TeacherWorkDetail data) {
        self.bindWorkDetail(data);
    }

    public static void showTeacherWork(WorkDetailEndCorrectActivity self, String templateName, V2TeacherWork work) {
        self.bindTeacherWork(templateName, work);
    }

    /**
     * ButterKnife routes every listed id to this one handler and the switch picks the action, so
     * an id added to the annotation needs its own case or the tap does nothing.
     */
    @OnClick({R.id.llUnSubmitList, R.id.llWorkDetailHead, R.id.llWorkDetailHead2, R.id.ivMore, R.id.llBack, R.id.btStudentInfo, R.id.btSubjectInfo, R.id.tvOK, R.id.llStudentDataDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //作业详情
            case R.id.llWorkDetailHead:
            case R.id.llWorkDetailHead2:
                // Both header variants open the same detail screen for this work id.
                WorkDetailActivity.startFinishedWorkDetail(WorkDetailEndCorrectActivity.this, workId, false, "", true);
                break;
            //更多
            case R.id.ivMore:
                // Shows the more-menu popup built in initViews, anchored to the icon.
                popMenu.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
                break;
            //返回
            case R.id.llBack:
                finish();
                break;
            //学生作答列表
            case R.id.btStudentInfo:
                // Scrolls back to the top before swapping panels, so the student list does not
                // open part-way down.
                nsView.scrollTo(0, 0);
                llStudentLayout.setVisibility(View.VISIBLE);
                llSubject.setVisibility(View.GONE);
                break;
            //未交名单
            case R.id.llUnSubmitList:
                UnStudentWorkVo vo = new UnStudentWorkVo();
                vo.setListData(unsubmittedStudents);
                vo.setTotalSize(unsubmittedStudents.size());
                // Nothing opens when no student is missing.
                if(unsubmittedStudents.size() > 0) UnSubitStudentActivity.start(this, vo, workTitle);
                break;
            //试题数据
            case R.id.btSubjectInfo:
                llStudentLayout.setVisibility(View.GONE);
                llSubject.setVisibility(View.VISIBLE);
                //显示提示，3 秒后由 handler 隐藏
                llRecordTips.setVisibility(View.VISIBLE);
                // Removing any pending message 1 first restarts the countdown, so after repeated
                // taps the tip stays a full 3000 ms from the latest tap.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 3000);
                break;
            //学生成绩详细统计
            case R.id.llStudentDataDetail:
                WorkSubmitScoreStatisticsActivity.start(this, workId, "查看全部学生" +
                        "成绩");
                break;
            //分享报告
            case R.id.tvOK:
                // The share does nothing when no work object came with the intent.
                if(teacherWork != null) {
                    // The link is the web base URL plus the shareReport hash route, with the work
                    // id as the id query parameter.
                    String url = String.format("%s/#/shareReport?id=%s", AppConfig.webBaseUrl, workId + "");
                    String shareTxt = teacherWork.getClassName() + teacherWork.getName() + " 作业报告，请家长查收";
                    WebBrowserActivity.startBrowserWithData(this, "分享报告", url, workId, shareTxt, "请家长务必重视孩子的每天作业，及时解决作业错题");
                }
                break;
        }
    }

    /**
     * A null DTO leaves every view unchanged. workTitle is built like the title but without the
     * class name, and becomes the heading passed to the unsubmitted-list screen.
     */
    public final void bindStatistics(WorkStatisticsDTO statisticsDto) {
        if(statisticsDto != null) {
            tvTitle.setText(statisticsDto.getClassName() + " " + DateUtils.formatMonthDay(statisticsDto.getAssignTime()) + statisticsDto.getName());
            tvWordTimeInfo.setText(DateUtils.formatMonthDayTimeCompact(statisticsDto.getEndTime()) + "截止");
            tvWordTimeInfo2.setText(DateUtils.formatMonthDayTimeCompact(statisticsDto.getEndTime()) + "截止");
            tvSubmitNumber.setText(statisticsDto.getSubmittedNum() + "");
            workTitle = DateUtils.formatMonthDay(statisticsDto.getAssignTime()) + statisticsDto.getName();
            // The average score is turned into text, passed through DateUtils.trimTrailingZeros,
            // then setTextWithSuffix draws any decimal part smaller.
            String format = DateUtils.trimTrailingZeros(statisticsDto.getStudentAvgScore() + "");
            setTextWithSuffix(format, tvAverageScroe);
            int un = statisticsDto.getNotSubmittedNum() ;
            tvUnSubmitNumber.setText(un + "");
            // With nobody missing, the row text turns translucent black and the arrow is hidden;
            // the click handler separately refuses to open an empty list.
            if(un == 0){
                tvUnSubmitNumberInfo.setTextColor(Color.parseColor("#73000000"));
                tvUnSubmitNumberFlag.setVisibility(View.GONE);
                tvUnSubmitNumberFlag.setImageResource(R.mipmap.icon_mine_arrow);
            }
        }
    }

    public static void deleteWork(WorkDetailEndCorrectActivity self) {
        self.deleteWork();
    }

    public static Activity getPopupContext(WorkDetailEndCorrectActivity self) {
        return self.activity;
    }

    public static void finishToHome(WorkDetailEndCorrectActivity self, String msg) {
        self.finishToHome(msg);
    }

    public static Activity getAdapterContext(WorkDetailEndCorrectActivity self) { return self.activity; }

    public static WorkEntity getWorkEntity(WorkDetailEndCorrectActivity self) {
        return self.buildWorkEntity();
    }

    public static void refreshPageView(WorkDetailEndCorrectActivity self) {
        self.refreshPage();
    }

    public static Activity getVoiceContext(WorkDetailEndCorrectActivity self) {
        return self.activity;
    }

    /**
     * Maps each student DTO to a view object, turning the revision flag into errorState 1 or 0 and
     * narrowing the work status to a byte. Each status must be non-null, since it is unboxed.
     * Every student goes to the adapter; those with status 0 also go to unsubmittedStudents.
     */
    public final void bindStudents(WorkStatisticsDTO statisticsDto) {
        if(statisticsDto != null && statisticsDto.getStudents() != null) {
            List<StudentWorkStatisticsDTO> students = statisticsDto.getStudents();
            List<StudentWorkDetailVo> vos = new ArrayList<>();
            for (StudentWorkStatisticsDTO workStatisticsDto: students) {
                StudentWorkDetailVo detail = new StudentWorkDetailVo();
                detail.setId(workStatisticsDto.getId());
                detail.setName(workStatisticsDto.getName());
                detail.setMakeUp(workStatisticsDto.getSadlStatus());
                detail.setReason(workStatisticsDto.getRejectedReason());
                detail.setRejectedStatus(workStatisticsDto.getRejectedStatus());
                detail.setScroe(workStatisticsDto.getScore());
                detail.setImg(workStatisticsDto.getAvatarUrl());
                detail.setErrorState(workStatisticsDto.isRevisionStatus() ? 1 : 0);
                detail.setFinishCorrect(workStatisticsDto.isFinishCorrect());
                detail.setSubmitStatus(workStatisticsDto.getSubmitStatus());
                detail.setState(workStatisticsDto.getStudentWorkStatus().byteValue());
                //未交作业
                if(workStatisticsDto.getStudentWorkStatus().byteValue() == 0)
                    unsubmittedStudents.add(detail);
                vos.add(detail);
            }
            studentAdapter.setCorrectMode(true);
            studentAdapter.setNewData(vos);
        }
    }

    /**
     * data must be non-null. Rebuilds selectItems, customItems and voices from scratch: type 1
     * items contribute their template pages via buildPageItems, and items of any other type
     * contribute custom pages via buildCustomItems.
     */
    public final void bindWorkDetail(V2TeacherWorkDetail data) {
        this.workDetail = data;

        List<V2WorkDetailItem> items = data.getItems();
        selectItems.clear();
        customItems.clear();
        if(items != null && items.size() > 0) {
            for(V2WorkDetailItem item: items) {
                if(item.getType().byteValue() == 1) {
                    List<V2WorkDetailImportItemTemplatePage> templatePages = item.getTemplatePages();
                    buildPageItems(item.getRemark(), templatePages);
                } else {
                    buildCustomItems(item.getCustomPages());
                }
            }
        }
        //selectItems 按 bookId 分组，组内排序后按 bookId 出现的先后重新排列
        Map<Long,List<WorkItemSelectEntity>> maps = new HashMap<>();
        List<Long> bookIds = new ArrayList<>();//按出现顺序保存 bookId
        if (null != selectItems) {
            for (WorkItemSelectEntity workItemSelectEntity : selectItems) {
                // Within one book, an entity already in the group is skipped by the list's
                // contains check, so duplicates do not reach the rebuilt selectItems.
                List<WorkItemSelectEntity> newDatas = maps.get(workItemSelectEntity.getBookId());
                if (null != newDatas) {
                    if (!newDatas.contains(workItemSelectEntity)) {
                        newDatas.add(workItemSelectEntity);
                        maps.put(workItemSelectEntity.getBookId(), newDatas);
                    }
                } else {
                    newDatas = new ArrayList<>();
                    newDatas.add(workItemSelectEntity);
                    maps.put(workItemSelectEntity.getBookId(), newDatas);
                }
                if(!bookIds.contains(workItemSelectEntity.getBookId())){
                    bookIds.add(workItemSelectEntity.getBookId());
                }
            }
            //清空之前的数据 重新加入排过序后的集合
            selectItems.clear();
            //按 bookId 出现顺序加入
            for (Long bookId : bookIds) {
                List<WorkItemSelectEntity> entities = maps.get(bookId);
                //entities排序
                Collections.sort(entities,new SerialNumberComparator(this));
                selectItems.addAll(entities);
            }
        }

        // The local list shadows the field of the same name, hence this.voices below.
        List<V2WorkAttachment> voices = data.getVoices();
        this.voices.clear();
        if(voices != null && voices.size() > 0) {
            for (V2WorkAttachment vo: voices) {
                // Each attachment becomes an upload result holding its resource id, url, extension
                // and audio duration, plus a single url entry keyed by the attachment's work id.
                UploadFileResultDTO uploadFileResult = new UploadFileResultDTO(vo.getResourceId(), 0, vo.getUrl(), vo.getExtension(), vo.getAudioDuration());
                ArrayList<UploadWorkFileDTO> uploadWorkFileDTO = new ArrayList<>();
                uploadWorkFileDTO.add(new UploadWorkFileDTO(vo.getWorkId(), vo.getUrl()));
                uploadFileResult.setUrls(uploadWorkFileDTO);
                VoiceNativeBean bean = new VoiceNativeBean("", true, 0, vo.getResourceId());
                HashMap<Long, UploadFileResultDTO> uploadFileResultDTOMap = bean.getUploadWorkIdMap();
                // The bean's upload map is keyed by the detail's own id, not by the attachment.
                uploadFileResultDTOMap.put(data.getId(), uploadFileResult);
                this.voices.add(bean);
            }
        }
    }

    /**
     * Shows a success toast, posts two EventBus events carrying fragment simple class names, then
     * finishes this screen.
     */
    public final void finishToHome(String msg) {
        ToastHelper.showSuccess(activity, msg);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(NewHomeFragment.class.getSimpleName(), NewWorkSituationsFragment.class.getSimpleName())));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageListHolder(Arrays.asList(HomeFragment.class.getSimpleName())));
        finish();
    }

    public final void setTextWithSuffix(String format, TextView tv) {
        //只有小数才处理尾部不一样的大小
        if(!TextUtils.isEmpty(format) && tv != null) {
            //判断是否是小数
            if(format.indexOf(".") > 0) {
                // Example: "86.25" has its dot at index 2, so ".25" gets a 42-pixel
                // AbsoluteSizeSpan while "86" keeps the view's size. A dot at index 0, or no dot,
                // sets plain text; empty text or a null view changes nothing.
                int index = format.indexOf(".");
                //拼接SpannableString
                SpannableStringBuilder totalPriceStringBuilder = new SpannableStringBuilder(format);
                //参数依次为样式、开始位置、结束位置、标志
                totalPriceStringBuilder.setSpan(new AbsoluteSizeSpan(42), index, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(totalPriceStringBuilder);
            } else {
                tv.setText(format);
            }
        }
    }

    /**
     * work and its page list must be non-null. With zero or one page the indicator is hidden, and
     * with none the data area is swapped for the empty view; this method only hides views, never
     * shows them again.
     */
    public final void bindTeacherWork(String templateName, V2TeacherWork work) {
        templatePages.clear();
        templatePages.addAll(work.getTemplatePages());
        if(templatePages == null || templatePages.size() == 0 || templatePages.size() == 1) {
            indicator.setVisibility(View.GONE);
        }
        if(work.getTemplatePages().size() == 0) {
            tvData.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        // The adapter is notified before refreshPage, so the stored currentPage is applied to the
        // new set of pages.
        pageAdapter.notifyDataSetChanged();
        refreshPage();
    }

    /**
     * pageData must be non-null. Appends one entity per template page with its template book id,
     * the given subject name, page number, url and page id; the remaining flags are the same for
     * every page.
     */
    public final void buildPageItems(String subjectName, List<V2WorkDetailImportItemTemplatePage> pageData) {
        for(V2WorkDetailImportItemTemplatePage vo: pageData) {
            Long bookId = vo.getTemplateBookId();
            WorkItemSelectEntity entity = new WorkItemSelectEntity(bookId, subjectName, vo.getPageNo(),
                    "", vo.getUrl(), vo.getId(), 0L, false, true, true, false) ;

            selectItems.add(entity);
        }
    }

    /**
     * Custom pages carry book id 0 and are numbered 1, 2, 3 in list order by the pre-incremented
     * counter; the numbering restarts at 1 on each call.
     */
    public final void buildCustomItems(List<V2WorkDetailCustomItemPage> pageData) {
        int startIndex = 0;
        for(V2WorkDetailCustomItemPage vo: pageData) {
            WorkItemSelectEntity entity = new WorkItemSelectEntity(0l, "其他作业", (++startIndex), "",
              vo.getUrl(), vo.getId(), vo.getResourceId(), true, true, true, false) ;

            customItems.add(entity);
        }
    }

    @Override
    public int getLayoutId() { return R.layout.activity_work_detail_end_correct; }

    @Override
    public void initData() {
        // A missing extra gives 0.
        workId = getIntent().getLongExtra("work_id", 0L);
        teacherWork = (V2TeacherWork)getIntent().getSerializableExtra("work_data");
        // The three requests start back to back, none waiting on another.
        loadWorkDetail();
        loadWorkItems();
        loadVoiceRecords();
    }

    /**
     * Sends the delete request; the outcome goes to EndCorrectRequestCallback, which holds this
     * activity.
     */
    public final void deleteWork() {
        ApiClient client = ApiClient.getInstance();
        client.deleteWork(workId, new EndCorrectRequestCallback(this, this.activity, false));
    }

    /**
     * runOnUiThread makes this callable from any thread; it runs at once when already on the main
     * thread.
     */
    public final void refreshPage() {
        runOnUiThread(() -> {
            vpMain.setCurrentItem(currentPage);
            indicator.onPageSelected(currentPage);
        });
    }

    public final void loadWorkItems() {
        ApiClient client = ApiClient.getInstance();
        // The reply goes to WorkDetailInfoCallback, which holds this activity.
        client.fetchTeacherWorkDetail(workId, new WorkDetailInfoCallback(this, this.activity, false));
    }

    public final void loadVoiceRecords() {
        // Asks WorkApi for work accuracy; the reply goes to WorkInfoCallback.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkAccuracy(workId).enqueue(new WorkInfoCallback(this, this.activity, false));
    }

    public final void loadWorkDetail() {
        // Asks WorkApi for work statistics; WorkStatisticsCallback receives this activity twice,
        // as owner and as context.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkStatistics(workId).enqueue(new WorkStatisticsCallback(this, this, false));
    }

    /**
     * studentAdapter and pageAdapter are created here, so initListener and every bind method that
     * uses them depend on this having run first.
     */
    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarStyle(this, true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        //处理顶部标题栏遮挡区域
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(llTitle);

        // The more-menu holds one entry, whose tap is handled by EndCorrectRepublishClickListener.
        popMenu = AppHelper.createIconMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu_big,
                Arrays.asList(R.string.work_record_menu_more_republish_title), Arrays.asList(R.drawable.pop_menu_icon_work_regain_selector),
                new EndCorrectRepublishClickListener(this));

        // Confirmation dialog for deleting the work; its buttons are handled by
        // EndCorrectDialogCallback.
        deleteDialog = new ConfirmDialog(activity, new EndCorrectDialogCallback(this), this.getString(R.string.dialog_prompt_title),
                "删除作业后，将清除已有的学生作答、教师批改数据，确认删除？", "取消", "确认删除");

        // A one-column grid lays the students out as a vertical list.
        rvStudentData.setLayoutManager(new GridLayoutManager(this, 1));
        studentAdapter = new StudentWorkAdapter();
        rvStudentData.setAdapter(studentAdapter);

        // Keeps two pages on each side of the current one alive.
        vpMain.setOffscreenPageLimit(2);
        vpMain.setCurrentItem(this.currentPage);
        pageAdapter = new WorkPagerAdapter(this, templatePages,(pageId, pageIndex) -> {
            // The title joins the release date, work name and 第N题完成情况 with N taken from pageIndex;
            // the id of the page vpMain currently shows is passed along with the tapped pageId.
            String title = DateUtils.formatMonthDay(teacherWork.getReleaseTime()) + teacherWork.getName() + "第"+pageIndex+"题完成情况";
            WorkAnswersActivity.start(activity, workId, pageId, templatePages.get(vpMain.getCurrentItem()).getId(), title);
        });
        vpMain.setAdapter(pageAdapter);
        // Applied again after the adapter is set, because ViewPager ignores setCurrentItem while
        // it has no adapter.
        vpMain.setCurrentItem(currentPage);
        indicator.setViewPager(vpMain);
        indicator.setSnap(true);
    }

    @Override
    public void initListener() {
        // Both listeners get this activity and rely on the adapter and pager set up in initViews.
        studentAdapter.setItemListener(new StudentWorkItemListener(this));
        vpMain.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Packages the detail, selected items, custom items and voices with a fresh deadline into a
     * WorkEntity; workDetail must already have been set by bindWorkDetail.
     */
    public final WorkEntity buildWorkEntity() {
        return new WorkEntity(this.workId, new ArrayList<>(),
                workDetail.getSubjectName(), workDetail.getSubjectId(),
                getDeadline(), null, true, true, selectItems, customItems, voices, workDetail.getContent(), false);
    }

    /**
     * Returns today at 23:59 in the device time zone, but Friday and Saturday roll forward to
     * Sunday; seconds and milliseconds keep their current values. Calendar counts Sunday as 1, so
     * 6 is Friday and 7 Saturday. Example: a call on Friday at 10:15:30 gives Sunday 23:59:30.
     */
    public final Date getDeadline() {
        Date date = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        cd.set(Calendar.HOUR_OF_DAY, 23);
        cd.set(Calendar.MINUTE, 59);
        int weekDate = cd.get(Calendar.DAY_OF_WEEK);
        switch (weekDate) {
            case 6: //周五顺延到周日
                cd.add(Calendar.DAY_OF_MONTH, 2);
                break;
            case 7: //周六顺延到周日
                cd.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }
        return cd.getTime();
    }

    /**
     * Holds this activity; message 1, sent with a 3-second delay from the question-data click, is
     * the only message this class sends it.
     */
    public Handler handler = new RecordTipsHideHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Drops a pending message 1, so the delayed tip-hide never runs against a destroyed
            // activity.
            handler.removeMessages(1);
        }
    }

    public StudentWorkAdapter studentAdapter;
    public WorkPagerAdapter pageAdapter;
    /**
     * Set from the intent in initData and used by every request and every screen launched from
     * here.
     */
    public Long workId;
    /**
     * Null when the launcher passed no work object; the share click checks for this.
     */
    public V2TeacherWork teacherWork;
    public EasyPopup popMenu;
    public ConfirmDialog deleteDialog;

    public List<WorkItemSelectEntity> selectItems = new ArrayList<>();//选择的题目信息
    public List<WorkItemSelectEntity> customItems= new ArrayList<>();//图片信息
    public List<VoiceNativeBean> voices= new ArrayList<>();//语音信息
    /**
     * Set by bindWorkDetail; buildWorkEntity reads it without a null check.
     */
    public V2TeacherWorkDetail workDetail;

    /**
     * The override ignores the event.
     */
    @Override
    public void handleUpdateData(UrlListHolder u) {}

    /**
     * Pager of question pages, fed by pageAdapter and kept in step with the indicator below.
     */
    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;
    @BindView(R.id.indicator)
    public WorkImageIndicator indicator;

    @BindView(R.id.llTitle)
    public LinearLayout llTitle;
    @BindView(R.id.ivMore)
    public ImageView ivMore;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvWordTimeInfo)
    public TextView tvWordTimeInfo;
    @BindView(R.id.tvSubmitNumber)
    public TextView tvSubmitNumber;
    @BindView(R.id.tvAverageScroe)
    public TextView tvAverageScroe;
    @BindView(R.id.tvUnSubmitNumber)
    public TextView tvUnSubmitNumber;
    @BindView(R.id.llRecordTips)
    public LinearLayout llRecordTips;
    @BindView(R.id.tvWordTimeInfo2)
    public TextView tvWordTimeInfo2;
    @BindView(R.id.tvUnSubmitNumberInfo)
    public TextView tvUnSubmitNumberInfo;
    @BindView(R.id.tvUnSubmitNumberFlag)
    public ImageView tvUnSubmitNumberFlag;
    @BindView(R.id.rvStudentData)
    public RecyclerView rvStudentData;
    @BindView(R.id.llStudentLayout)
    public LinearLayout llStudentLayout;
    @BindView(R.id.llSubject)
    public LinearLayout llSubject;
    @BindView(R.id.nsView)
    public NestedScrollView nsView;
    /**
     * bindTeacherWork swaps tvData for tvNoData when the work has no pages.
     */
    @BindView(R.id.tvData)
    public RelativeLayout tvData;
    @BindView(R.id.tvNoData)
    public RelativeLayout tvNoData;
}
