/*
 * Shows one homework assignment to a teacher and lets them share, copy, delete or republish it.
 * The two static starters put the work id and flags into the intent, and initData reads them back.
 * initData then starts two requests. The WorkApi response goes to showWorkDetail, which fills the
 * views, the share title and summary, and the voice list. The teacher-detail response goes to
 * applyTeacherWorkDetail, which splits the work items into template pages and custom pages for
 * buildWorkEntity. The public static accessors give the separate callback, runnable and listener
 * classes a way into this state. The share fields set here are read by the WeChat, QQ and DingTalk
 * share methods.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.basemodule.dto.WorkDetailVo;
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
import com.teltator.teacher.work_coach.WorkCoachActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.adapter.VoiceAdapter;
import app.dialog.ConfirmDialog;
import app.event.ImageListHolder;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.MiscUtils;
import app.util.ToastHelper;
import app.util.executor.BackgroundExecutor;
import app.workdetail.ui.DingTalkMissingNotifier;
import app.workdetail.ui.ShareRunnable;
import app.workdetail.ui.ShareNoticeRunnable;
import app.workdetail.ui.ShowQqNotInstalledRunnable;
import app.workdetail.ui.TeacherWorkDetailCallback;
import app.workdetail.ui.VoiceItemClickListener;
import app.workdetail.ui.WeChatMissingNotifier;
import app.workdetail.ui.WorkDetailActionCallback;
import app.workdetail.ui.WorkDetailDialogCallback;
import app.workdetail.ui.WorkDetailEditClickListener;
import app.workdetail.ui.WorkDetailVoCallback;
import com.tencent.tauth.Tencent;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementing IWXAPIEventHandler lets wxApi.handleIntent route WeChat request and response
 * intents to onReq and onResp below.
 */
public class WorkDetailActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.llMore)
    public LinearLayout llMore;
    @BindView(R.id.llWorkTutorial)
    public LinearLayout llWorkTutorial;

    @BindView(R.id.tvWorkName)
    public TextView tvWorkName;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.tvClassNames)
    public TextView tvClassNames;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    @BindView(R.id.tvContentHeader)
    public TextView tvContentHeader;
    @BindView(R.id.ivWorkDetaikContent)
    public ImageView ivWorkDetaikContent;
    @BindView(R.id.tvWorkDetailContent)
    public TextView tvWorkDetailContent;
    @BindView(R.id.ivTuroranlFlag)
    public ImageView ivTuroranlFlag;
    @BindView(R.id.tvTuroranlInfo)
    public TextView tvTuroranlInfo;

    @BindView(R.id.llVoice)
    public LinearLayout llVoice;
    @BindView(R.id.recyclerViewVoice)
    public RecyclerView recyclerViewVoice;
    @BindView(R.id.llSubmitSuccess)
    public LinearLayout llSubmitSuccess;
    @BindView(R.id.llShareWx)
    public LinearLayout llShareWx;
    @BindView(R.id.llShareQQ)
    public LinearLayout llShareQQ;
    @BindView(R.id.llShareDD)
    public LinearLayout llShareDD;
    @BindView(R.id.llShareCp)
    public LinearLayout llShareCp;

    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llData)
    public LinearLayout llData;

    /**
     * Read with a default of 0, so a launch without the "work_id" extra asks the server for work
     * 0.
     */
    public Long workId;
    /**
     * When true, the More menu is hidden and the submit-success area with its share buttons is
     * shown.
     */
    public boolean fromWorkData;
    /**
     * Decides which entries the popup menu offers; the plain starter never sets it, so it stays
     * false there.
     */
    public boolean workFinished;
    /**
     * When non-empty, this replaces the server's class names in the header and share summary.
     */
    public String workDataClass;
    public String qqAppId = "YOUR_QQ_APP_ID";
    public String wxAppId = "YOUR_WECHAT_APP_ID";
    public String dingAppId = "YOUR_DINGTALK_APP_ID";
    /**
     * Stays null until the detail response arrives. The More menu and the three share buttons
     * check for null before using it.
     */
    public WorkDetailVo workDetailVo;

    public EasyPopup popMenu;
    public ConfirmDialog deleteDialog;

    //分享要用到的
    public KProgressHUD progressHud;
    public IWXAPI wxApi;
    public Tencent qqShareHelper;
    public IDDShareApi ddShareApi;

    /**
     * The adapter is built on this same list object. showWorkDetail therefore refills it in place
     * instead of replacing it, and buildWorkEntity passes it along too.
     */
    public List<VoiceNativeBean> voiceList = new ArrayList<>();
    public VoiceAdapter voiceAdapter;

    /**
     * Null until the teacher-detail response arrives; buildWorkEntity returns null before then.
     */
    public V2TeacherWorkDetail teacherWorkDetail;

    /**
     * Default share text. showWorkDetail overwrites the title and summary, and shareUrl stays
     * empty until setShareUrl or the copy-link button sets it.
     */
    public String shareTitle = "今日作业如下，请家长查收";
    public String shareSummary = "";
    public String shareUrl = "";

    /**
     * Both lists are rebuilt by applyTeacherWorkDetail: template pages go to selectedItems and
     * custom pages to customItems.
     */
    public List<WorkItemSelectEntity> selectedItems = new ArrayList<>();
    public List<WorkItemSelectEntity> customItems = new ArrayList<>();

    /**
     * Does not put "work_is_finish", so initData reads workFinished as false and the menu offers
     * delete as well.
     */
    public static void startWorkDetail(Activity activity, Long workId, boolean fromWorkData, String workDataClass) {
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_data", fromWorkData);
        intent.putExtra("work_data_class", workDataClass);
        activity.startActivity(intent);
    }

    public static void startFinishedWorkDetail(Activity activity, Long workId, boolean fromWorkData, String workDataClass, boolean workFinished) {
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_data", fromWorkData);
        intent.putExtra("work_data_class", workDataClass);
        intent.putExtra("work_is_finish", workFinished);
        activity.startActivity(intent);
    }

    /**
     * Static accessors for the callback, runnable and listener classes.
     */
    public static void requestWorkDetail(WorkDetailActivity self) {
        self.loadWorkDetail();
    }

    public static void applyWorkDetailVo(WorkDetailActivity self, WorkDetailVo workDetailVo) {
        self.showWorkDetail(workDetailVo);
    }

    public static void applyTeacherWorkDetail(WorkDetailActivity self, V2TeacherWorkDetail teacherWorkDetail) {
        self.applyTeacherWorkDetail(teacherWorkDetail);
    }

    public static void dismissAndClose(WorkDetailActivity self, String msg) {
        self.closeWithMessage(msg);
    }

    public static WorkEntity buildWorkEntity(WorkDetailActivity self) {
        return self.buildWorkEntity();
    }

    public static void applyVoicePlayer(WorkDetailActivity self, VoiceAdapter.VoiceViewHolder holder, String audioUrl) {
        self.updateVoicePlayer(holder, audioUrl);
    }

    public static void invokeShareWeChat(WorkDetailActivity self) {
        self.shareToWeChat();
    }

    public static void invokeShareQq(WorkDetailActivity self) {
        self.shareToQq();
    }

    public static void invokeShareDingTalk(WorkDetailActivity self) {
        self.shareToDingTalk();
    }

    /**
     * Returns the value it just assigned, so a caller can set the link and use it in one
     * expression.
     */
    public static String setShareUrl(WorkDetailActivity self, String shareUrl) {
        return self.shareUrl = shareUrl;
    }

    public static Long getWorkId(WorkDetailActivity self) {
        return self.workId;
    }

    public static boolean isWorkFinished(WorkDetailActivity self) {
        return self.workFinished;
    }

    public static ConfirmDialog getDeleteDialog(WorkDetailActivity self) {
        return self.deleteDialog;
    }

    public static V2TeacherWorkDetail getTeacherWorkDetail(WorkDetailActivity self) {
        return self.teacherWorkDetail;
    }

    public static List<VoiceNativeBean> getVoiceList(WorkDetailActivity self) {
        return self.voiceList;
    }

    public static Tencent getQqShareHelper(WorkDetailActivity self) {
        return self.qqShareHelper;
    }

    /**
     * Each getter from here to the end of this group returns the same inherited activity field, so
     * they are interchangeable.
     */
    public static Activity getActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getHostActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getDetailVoFailActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getDetailVoErrorActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActionFailActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActionErrorActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getTeacherDetailFailActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getTeacherDetailErrorActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getWeChatHintActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getDingTalkHintActivity(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActivity5(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActivity6(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActivity7(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActivity8(WorkDetailActivity self) {
        return self.activity;
    }

    public static Activity getActivity9(WorkDetailActivity self) {
        return self.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initViews() {
        // The progress HUD is only created here, with a spinning style and a label from resources.
        progressHud = KProgressHUD.create(activity).setLabel(activity.getString(R.string.toast_create_invitation_picture)).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        //微信分享相关代码
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp(wxAppId);
        //QQ分享相关代码
        qqShareHelper = Tencent.createInstance(qqAppId, activity);
        //钉钉分享相关代码
        ddShareApi = DDShareApiFactory.createDDShareApi(this, dingAppId, true);

        // Confirming or cancelling is handled by WorkDetailDialogCallback, which reaches the
        // dialog through getDeleteDialog.
        deleteDialog = new ConfirmDialog(activity, new WorkDetailDialogCallback(this), getString(R.string.dialog_prompt_title), "删除作业后，将清除已有的学生作答、教师批改数据，确认删除？", "取消", "确认删除");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewVoice.setLayoutManager(linearLayoutManager);

        voiceAdapter = new VoiceAdapter(activity, voiceList, new VoiceItemClickListener(this), false);
        // The time bar is turned off for every voice row in this read-only list.
        voiceAdapter.setShowTimeBar(false);
        recyclerViewVoice.setAdapter(voiceAdapter);
        // Lets long content scroll inside the text view itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        workId = getIntent().getLongExtra("work_id", 0);
        fromWorkData = getIntent().getBooleanExtra("work_data", false);
        workFinished = getIntent().getBooleanExtra("work_is_finish", false);
        workDataClass = getIntent().getStringExtra("work_data_class");
        // The More menu is hidden when the screen was opened from work data.
        llMore.setVisibility(fromWorkData ? View.GONE : View.VISIBLE);

        // Titles and icons are matched by index, so both lists must keep the same length and
        // order. An unfinished work offers delete and republish; a finished one offers only
        // republish.
        popMenu = AppHelper.createIconMenuPopup(this,
                R.layout.pop_menu,
                R.layout.item_pop_menu_big,
                !workFinished ? Arrays.asList(R.string.work_record_menu_more_delete_title, R.string.work_record_menu_more_republish_title) : Arrays.asList(R.string.work_record_menu_more_republish_title),
                !workFinished ? Arrays.asList(R.drawable.pop_menu_icon_work_delete_selector, R.drawable.pop_menu_icon_work_regain_selector) : Arrays.asList(R.drawable.pop_menu_icon_work_regain_selector),
                new WorkDetailEditClickListener(this));

        // Both requests are started one after the other. Their results fill workDetailVo and
        // teacherWorkDetail separately, so code that reads one must not assume the other is
        // already set.
        loadWorkEntity();
        loadWorkFiles();

    }

    @OnClick({R.id.llBack, R.id.ivMore, R.id.llWorkTutorial, R.id.llShareWx, R.id.llShareQQ, R.id.llShareDD, R.id.llShareCp, R.id.rlWorkDetaikContent})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped for every button in this handler, including back.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivMore:
                // Opening the menu needs the detail response, because the menu's actions act on
                // the loaded work.
                if (workDetailVo == null) {
                    return;
                }
                popMenu.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
                break;
            case R.id.llWorkTutorial:
                // showWorkDetail keeps this entry visible even without a tutorial, only greyed
                // out, so this check shows a toast instead of opening the coach screen.
                if (!workDetailVo.isHasWorkTutorial()) {
                    ToastHelper.showInfo(this, "该作业没有辅导");
                    return;
                }
                WorkCoachActivity.start(this, workId);
                break;
            case R.id.llShareWx:
                // The WeChat, QQ and DingTalk buttons pass the codes 1, 2 and 3 to the background
                // share task.
                shareToPlatform(1);
                break;
            case R.id.llShareQQ:
                shareToPlatform(2);
                break;
            case R.id.llShareDD:
                shareToPlatform(3);
                break;
            case R.id.llShareCp:
                // The class name is encoded before it goes into the link.
                // The link is rebuilt on every copy.
                shareUrl = String.format("%s/#/workNotice?id=%s&className=%s&platform=web", AppConfig.webBaseUrl, "" + workId, Uri.encode(workDetailVo.getClassNameList()));
                copyShareUrl();
                break;
            case R.id.rlWorkDetaikContent:
                WorkDetailContentActivity.start(activity, workId);
                break;

        }
    }

    /**
     * 作业详情
     */
    public final void loadWorkDetail() {
        ApiClient.getInstance().deleteWork(workId, new WorkDetailActionCallback(this, activity, false));
    }

    /**
     * 作业文件
     */
    public final void loadWorkFiles() {
        // The callback keeps a reference to this activity. Its result is meant to go through the
        // static applyTeacherWorkDetail.
        ApiClient.getInstance().fetchTeacherWorkDetail(workId, new TeacherWorkDetailCallback(this, activity, false));
    }



    /**
     * 获取作业详情（WorkDetailVo）
     */
    public final void loadWorkEntity() {
        // enqueue sends the request off the calling thread and passes the response or failure to
        // WorkDetailVoCallback.
        ServiceApiClient.getInstance().create2(WorkApi.class).getWorkDetail(workId).enqueue(new WorkDetailVoCallback(this, this, false));
    }

    //截止时间为当天 23:59，周五、周六顺延到周日
    public final Date getDeadline() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);

        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.FRIDAY:
                c.add(Calendar.DATE, 2);
                break;
            case Calendar.SATURDAY:
                c.add(Calendar.DATE, 1);
                break;
            default:
                break;
        }
        return c.getTime();
    }

    /**
     * The entity gets the live selectedItems, customItems and voiceList objects, not copies made
     * here. Edits to those lists after this call can show through the entity.
     */
    public final WorkEntity buildWorkEntity() {
        if (teacherWorkDetail == null) {
            return null;
        }
        return new WorkEntity(
                workId,
                new ArrayList<>(),
                teacherWorkDetail.getSubjectName(),
                teacherWorkDetail.getSubjectId(),
                getDeadline(),
                null,
                true,
                true,
                selectedItems,
                customItems,
                voiceList,
                teacherWorkDetail.getContent(),
                false
        );
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    public final void showWorkDetail(WorkDetailVo workDetailVo) {
        // A null response is ignored, so any earlier data and views stay as they were.
        if (workDetailVo == null) {
            return;
        }
        this.workDetailVo = workDetailVo;
        llSubmitSuccess.setVisibility(fromWorkData ? View.VISIBLE : View.GONE);
        // String concatenation turns a null name list into the text "null". A non-empty
        // workDataClass replaces it entirely.
        String classNames = "" + workDetailVo.getClassNameList();
        if (!TextUtils.isEmpty(workDataClass)) {
            classNames = workDataClass;
        }
        // The header sentence depends on the release mode: "released now", or a formatted release
        // time.
        if (workDetailVo.isReleaseNow()) {
            tvClassNames.setText("作业已立即发布给" + classNames + "学生");
        } else {
            tvClassNames.setText("作业将于" + DateUtils.formatPublishTime(workDetailVo.getReleaseTime()) + "发布给" + classNames + "学生");
        }
        // Title and summary are rebuilt from each response. This is where the share methods get
        // their text.
        shareTitle = DateUtils.formatShortDate(workDetailVo.getReleaseTime()) + workDetailVo.getWorkName() + "作业如下，请家长查收";
        shareSummary = classNames + DateUtils.formatShortDate(workDetailVo.getEndTime()) + "作业,请家长督促学生及时完成，按时提交";
        if (workDetailVo.getReleaseTime() != null) {
            // The day label is preferred. When DateUtils returns an empty label for that date, the
            // short date is used instead.
            if (TextUtils.isEmpty(DateUtils.formatDayLabel(workDetailVo.getReleaseTime()))) {
                tvWorkName.setText(DateUtils.formatShortDate(workDetailVo.getReleaseTime()) + workDetailVo.getWorkName());
            } else {
                tvWorkName.setText(DateUtils.formatDayLabel(workDetailVo.getReleaseTime()) + workDetailVo.getWorkName());
            }
        } else {
            tvWorkName.setText(workDetailVo.getWorkName());
        }
        // The content block is only ever made visible here, never hidden again, so a later
        // response with empty content leaves the old text on screen.
        if (!TextUtils.isEmpty(workDetailVo.getContent())) {
            llContent.setVisibility(View.VISIBLE);
            tvContent.setText(workDetailVo.getContent());
        }
        tvWorkDetailContent.setText(workDetailVo.getWorkContent());
        tvEndTime.setText("截止时间: " + DateUtils.formatFullTime(workDetailVo.getEndTime()));
        if (workDetailVo.isHasWorkTutorial()) {
            llWorkTutorial.setVisibility(View.VISIBLE);
        } else {
            //没有辅导时仍显示入口，但置灰
            llWorkTutorial.setVisibility(View.VISIBLE);
            ivTuroranlFlag.setImageResource(R.mipmap.icon_discoach_flag);
            tvTuroranlInfo.setTextColor(Color.parseColor("#4d000000"));
        }
        List<V2WorkAttachment> voices = workDetailVo.getVoices();
        // Cleared before rebuilding so a second response does not duplicate voices.
        voiceList.clear();
        if (voices != null && voices.size() > 0) {
            for (V2WorkAttachment voice : voices) {
                // Each attachment becomes an upload result with one URL entry, stored under the
                // work id. This matches the structure VoiceNativeBean holds for recorded files.
                UploadFileResultDTO fileResult = new UploadFileResultDTO(voice.getResourceId(), 0, voice.getUrl(), voice.getExtension(), voice.getAudioDuration());
                ArrayList<UploadWorkFileDTO> urls = new ArrayList<>();
                urls.add(new UploadWorkFileDTO(voice.getWorkId(), voice.getUrl()));
                fileResult.setUrls(urls);
                VoiceNativeBean bean = new VoiceNativeBean("", true, 0, voice.getResourceId());
                bean.getUploadWorkIdMap().put(workDetailVo.getWorkId(), fileResult);
                voiceList.add(bean);
            }
        }
        // The voice section is only shown here, never hidden again.
        if (voiceList.size() > 0) {
            llVoice.setVisibility(View.VISIBLE);
        }
        voiceAdapter.notifyDataSetChanged();
    }

    public final void applyTeacherWorkDetail(V2TeacherWorkDetail teacherWorkDetail) {
        this.teacherWorkDetail = teacherWorkDetail;
        // teacherWorkDetail must not be null, since getItems is called on it directly.
        List<V2WorkDetailItem> items = teacherWorkDetail.getItems();
        selectedItems.clear();
        customItems.clear();
        if (items != null && items.size() > 0) {
            for (V2WorkDetailItem item : items) {
                // Type 1 items are imported template pages, and their remark is used as the book
                // name. Every other type is treated as custom pages.
                if (item.getType().byteValue() == 1) {
                    addTemplateItems(item.getRemark(), item.getTemplatePages());
                } else {
                    addCustomItems(item.getCustomPages());
                }
            }
        }
        //按书本 id 降序，同一本书内按序号升序
        Collections.sort(selectedItems, (first, second) -> {
            if (first.getBookId().compareTo(second.getBookId()) == 0) {
                return first.getSerialNumber().compareTo(second.getSerialNumber()) > 0 ? 1 : -1;
            }
            // Comparing second with first puts the larger book id first, so 7 sorts ahead of 3.
            // Only selectedItems are sorted; customItems keep the order the server sent.
            return second.getBookId().compareTo(first.getBookId());
        });
    }

    /**
     * Shows the toast, then posts three EventBus events that name the screens to refresh by their
     * simple class names. Finishing comes last, after the events are sent.
     */
    public final void closeWithMessage(String msg) {
        ToastHelper.showSuccess(activity, msg);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(
                NewHomeFragment.class.getSimpleName(),
                NewWorkSituationsFragment.class.getSimpleName()
        )));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageListHolder(Arrays.asList(
                HomeFragment.class.getSimpleName()
        )));
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder(Arrays.asList(
                WorkDetailEndCorrectActivity.class.getSimpleName(),
                WorkDetailCorrectingActivity.class.getSimpleName()
        )));
        finish();
    }

    public final void addTemplateItems(String bookName, List<V2WorkDetailImportItemTemplatePage> pages) {
        // pages must not be null, because the for-each loop reads from it directly. Each page
        // becomes one entity with the page's own template book id and page number.
        for (V2WorkDetailImportItemTemplatePage page : pages) {
            Long templateBookId = page.getTemplateBookId();
            WorkItemSelectEntity item = new WorkItemSelectEntity(
                    templateBookId,
                    bookName,
                    page.getPageNo(),
                    "",
                    page.getUrl(),
                    page.getId(),
                    0L,
                    false,
                    true,
                    true,
                    false
            );
            selectedItems.add(item);
        }
    }

    public final void addCustomItems(List<V2WorkDetailCustomItemPage> pages) {
        // Custom entities all get book id 0, and their serial numbers restart at 1 for each custom
        // item. Two custom items with 2 and 3 pages get 1, 2 and then 1, 2, 3.
        int serialNo = 0;
        for (V2WorkDetailCustomItemPage page : pages) {
            WorkItemSelectEntity item = new WorkItemSelectEntity(
                    0L,
                    "其他作业",
                    ++serialNo,
                    "",
                    page.getUrl(),
                    page.getId(),
                    page.getResourceId(),
                    true,
                    true,
                    true,
                    false
            );
            customItems.add(item);
        }
    }

    /**
     * Nothing happens before the detail arrives. Otherwise the share runs on a background thread,
     * which is why the share methods send their UI work back with runOnUiThread.
     */
    public final void shareToPlatform(int platform) {
        if (workDetailVo == null) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new ShareNoticeRunnable(this, platform));
    }

    public final void copyShareUrl() {
        // 复制链接到粘贴板
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareUrl);

        ToastHelper.showSuccess(this, "链接已复制");
    }

    public final void shareToDingTalk() {
        // This can run off the UI thread, so the "not installed" hint is posted to the UI thread.
        if (!ddShareApi.isDDAppInstalled()) {
            runOnUiThread(new DingTalkMissingNotifier(this));
            return;
        }

        //初始化一个钉钉网页消息对象
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        //填写链接
        webpageMessage.mUrl = shareUrl;

        //用DDWebpageMessage对象初始化一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        // The DingTalk message wraps a webpage object holding shareUrl, with shareTitle and
        // shareSummary as its text and a fixed thumbnail URL.
        mediaMessage.mMediaObject = webpageMessage;
        //填写网页标题、描述、图片链接
        mediaMessage.mTitle = shareTitle;
        mediaMessage.mContent = shareSummary;
        mediaMessage.mThumbUrl = String.format("%s/images/logo_teacher_release.png", "https://static-pages.example");

        //初始化分享请求
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        ddShareApi.sendReq(req);
    }

    public final void shareToQq() {
        // Same thread rule as DingTalk: the missing-app hint is posted to the UI thread.
        if (!qqShareHelper.isQQInstalled(activity)) {
            runOnUiThread(new ShowQqNotInstalledRunnable(this));
            return;
        }
        Bundle params = new Bundle();
        // The share type and text go into a Bundle. The same image URL is used for both the remote
        // and the local image key.
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", shareUrl);
        String imageUrl = String.format("%s/images/logo_teacher_release.png", "https://static-pages.example");
        params.putString("imageUrl", imageUrl);
        params.putString("imageLocalUrl", imageUrl);
        params.putString("appName", getString(R.string.app_name));

        // The Bundle is handed to ShareRunnable, which runs on the UI thread.
        runOnUiThread(new ShareRunnable(this, params));
    }

    public final void shareToWeChat() {
        if (!wxApi.isWXAppInstalled()) {
            runOnUiThread(new WeChatMissingNotifier(this));
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareTitle;
        message.description = shareSummary;
        // The thumbnail comes from the launcher icon, turned into PNG bytes by MiscUtils.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        message.thumbData = MiscUtils.bitmapToPngBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adds a timestamp so each request gets its own transaction string; onResp does not check
        // it.
        req.transaction = MiscUtils.appendTimestamp("webpage");
        req.message = message;
        // The session scene sends the link to a chat, not to the Moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Works as a toggle. Tapping the clip that is playing stops it and returns. Tapping another
     * clip while one plays stops the first and plays the new one. Tapping while nothing plays just
     * starts the clip.
     */
    public final void updateVoicePlayer(VoiceAdapter.VoiceViewHolder holder, String audioUrl) {
        if (holder.player.isPlaying()) {
            holder.player.stop();
            holder.stopAnimation();

            if (audioUrl.equals(holder.player.getCurrentPath())) {
                return;
            }
        }

        // The row's animation is stopped when playback ends on its own, not only when tapped.
        holder.player.play(audioUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.stopAnimation();
            }
        });
        holder.startAnimation();
    }


    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp resp) {
        String result;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
            default:
                result = "发送返回";
                break;
        }
        ToastHelper.showInfo(this, result);
    }

    @Override
    public void onPause() {
        // Playback is stopped before the activity leaves the foreground, so audio does not keep
        // playing behind other screens.
        stopVoicePlayback();
        super.onPause();
    }

    public final void stopVoicePlayback() {
        // Walks the attached child rows. A missing child, such as one scrolled off screen, is
        // skipped, and only players that are playing are stopped.
        for (int i = 0; i < voiceList.size(); i++) {
            if (recyclerViewVoice != null) {
                View itemView = recyclerViewVoice.getChildAt(i);
                if (itemView == null) {
                    continue;
                }
                VoiceAdapter.VoiceViewHolder viewHolder = (VoiceAdapter.VoiceViewHolder) recyclerViewVoice.getChildViewHolder(recyclerViewVoice.getChildAt(i));
                if (viewHolder != null && viewHolder.player.isPlaying()) {
                    viewHolder.player.stop();
                    viewHolder.stopAnimation();
                }
            }
        }
    }
}
