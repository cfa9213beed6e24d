/*
 * Lets a teacher compose and publish homework. The screen loads the teacher's classes grouped by
 * subject, then takes a subject, classes, publish and end times, template book items, captured
 * photos, one voice note and chosen documents. The mode extra picks the flow: new work keeps a
 * draft in preferences, resend copies a saved work, and edit restores a work and locks most
 * fields. Publishing runs in a chain: submitForClasses gets a work id, uploadCustomItems and then
 * submitWork each upload one pending file per call, and the last call sends the create, duplicate
 * or update request. Callback and listener classes built with this screen read and change its
 * public fields, mostly through the static accessors.
 */
package com.teltator.teacher.assign_work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ArrangeWorkClassActivity;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.NewArrangeWorkSubjectActivity;
import com.teltator.teacher.activity.NewCameraActivity;
import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkUpdate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkCreate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkDuplicate;
import com.teltator.teacher.file.ChooseFileActivity;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.model.ViolationBean;
import com.teltator.teacher.model.ViolationSubBean;
import com.teltator.teacher.model.VoiceNativeBean;
import com.teltator.teacher.model.WorkEntity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.teltator.teacher.work_detail.WorkDetailActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.blankj.utilcode.util.FileUtils;
import com.zyyoona7.popup.EasyPopup;

import app.core.AppConfig;
import app.adapter.VoiceAdapter;
import app.adapter.WorkItemAdapter;
import app.assignwork.callback.ArrangeConfirmListener;
import app.assignwork.callback.ArrangeErrorListener;
import app.assignwork.callback.ArrangeFinishListener;
import app.assignwork.callback.ClassChooseListener;
import app.assignwork.callback.ClassDTOListTypeToken;
import app.assignwork.callback.ClassSelectAdapter;
import app.assignwork.callback.ClassWorkListCallback;
import app.assignwork.callback.ContentTextWatcher;
import app.assignwork.callback.ClassWorkCallbackE;
import app.assignwork.callback.ClassWorkCallbackG;
import app.assignwork.callback.NewArrangeWorkApiCallback;
import app.assignwork.callback.TemplateBookCallback;
import app.assignwork.callback.ViolationCallback;
import app.assignwork.callback.VoicePlayListener;
import app.assignwork.callback.VoiceRecordListener;
import app.assignwork.callback.VoiceUploadCallback;
import app.assignwork.callback.WorkFileUploadCallback;
import app.assignwork.callback.WorkItemClickListener;
import app.assignwork.callback.WorkItemListTypeToken;
import app.assignwork.callback.CustomWorkItemListTypeToken;
import app.assignwork.callback.WorkItemSerialComparator;
import app.dialog.ConfirmDialog;
import app.dialog.EditDialog;
import app.dialog.VoiceRecordDialog;
import app.event.ImageListHolder;
import app.event.RuntimeTypeMarker;
import app.event.TextHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.widget.GridSpacingDecoration;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.PreferenceUtil;
import app.util.ToastHelper;
import app.util.WorkRequestHelper;
import app.util.WorkSelection;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps all composing state in public fields so the callback and listener objects built with this
 * activity can read and change it. workItems2 is a display list derived from workItems and
 * workItemCustoms, and refreshWorkItems rebuilds it.
 */
@RuntimeTypeMarker
public class NewArrangeWorkActivity extends BaseActivity {

    /* <editor-fold desc="常量定义"> */
    private static final int RC_SUBJECT = 1;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * onActivityResult also handles the literal code 3, so a new code should avoid 3 as well as
     * these values.
     */
    private static final int RC_CLASS = 0;
    private static final int RC_PUBLISH_TIME = 4;
    private static final int RC_END_TIME = 2;
    private static final int RC_SELECTED_TEMPLATE_WORKS = 5;
    private static final int RC_CAMERA = 6;
    private static final int RC_FILE = 7;
    /* </editor-fold> */

    public int mode;               // 作业模式: 新建、重发或修改
    /**
     * Scheduled publish time. It is null whenever releaseNow is true, because both
     * onActivityResult and refreshUi clear it in that case.
     */
    public Date publishTime;
    public String subjectName;
    /**
     * Boxed so that null means no subject is chosen yet. validateForPublish rejects null at every
     * level used in this class (0, 2, 3 and 4).
     */
    public Integer subjectId;
    /**
     * Work explanation text. The input filter caps it at 500 characters, and toPublishWork checks
     * the length again before publishing.
     */
    public String content = "";
    // 班级信息集合
    public List<ClassDTO> classList = new ArrayList<>();
    // 加载中提示
    public KProgressHUD progressHud;

    // 科目id与科目的MAP
    public LinkedHashMap<Integer, SubjectDTO> subjectMap = new LinkedHashMap<>();
    // 科目id与老师所在班级列表的MAP
    public LinkedHashMap<Integer, List<V2ClassWork>> classWorksBySubject = new LinkedHashMap<>();
    /**
     * Class grid for the current subject. refreshUi and the subject popup give it
     * classWorksBySubject.get(subjectId) as data and classList as the selection.
     */
    public ClassSelectAdapter chooseClassAdapter;
    public ConfirmDialog publishDialog;                //发布提示框
    public ConfirmDialog exitDialog;                   //退出提示框

    /* <editor-fold desc="控件的定义"> */
    public VoiceRecordDialog voiceDialog;

    /**
     * toPublishWork and the upload chain disable this button. The publish dialog's dismiss
     * listener turns it back on.
     */
    @BindView(R.id.tvOk)
    public TextView tvOk;                      //发布按钮
    @BindView(R.id.llSubject)
    public RelativeLayout llSubject;           //科目选择
    @BindView(R.id.tvGradeName)
    public TextView tvGradeName;               //科目名称展示
    @BindView(R.id.llChooseGrade)
    public LinearLayout llChooseGrade;         //科目切换布局
    @BindView(R.id.ivChooseGradeFlag)
    public ImageView ivChooseGradeFlag;        //科目切换标识
    @BindView(R.id.recyclerViewClass)
    public RecyclerView chooseClass;            // 班级列表展示
    @BindView(R.id.tvSubject)
    public TextView tvSubject;
    @BindView(R.id.llClass)
    public RelativeLayout llClass;
    @BindView(R.id.tvClass)
    public TextView tvClass;
    @BindView(R.id.tvPublishTime)
    public TextView tvPublishTime;             //发表时间
    @BindView(R.id.llEndTime)
    public RelativeLayout llEndTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;                 //截止时间
    /**
     * Deadline. setEndTime fills in a default of 23:59, and the end-time screen can replace it
     * through onActivityResult.
     */
    public Date endTime;               //截止时间

    @BindView(R.id.llPublishTime)
    public RelativeLayout llPublishTime;       // 发布方式设置布局
    @BindView(R.id.llWorkExplain)
    public LinearLayout llWorkExplain;          //  作业说明布局
    @BindView(R.id.tvContent)
    public EditText tvContent;
    @BindView(R.id.tvContentError)
    public TextView tvContentError;

    @BindView(R.id.recyclerViewContent)
    public RecyclerView recyclerViewContent; // 作业内容列表
    @BindView(R.id.recyclerViewVoice)
    public RecyclerView recyclerViewVoice;   //语音作业内容列表
    /**
     * Renders workItems2, not workItems, so a change to either source list does not show until
     * refreshWorkItems has run.
     */
    public WorkItemAdapter contentAdapter; //  作业内容适配器


    @BindView(R.id.llBook)
    public LinearLayout llBook;              // 作业范本选择
    @BindView(R.id.ivBook)
    public ImageView ivBook;
    @BindView(R.id.llCapture)
    public LinearLayout llCapture;           // 拍摄
    @BindView(R.id.ivCapture)
    public ImageView ivCapture;
    @BindView(R.id.llVoice)
    public LinearLayout llVoice;             // 语音输入
    @BindView(R.id.ivVoice)
    public ImageView ivVoice;
    @BindView(R.id.llStartVoice)
    public LinearLayout llStartVoice;
    @BindView(R.id.llText)
    public LinearLayout llText;              // 文字输入
    @BindView(R.id.ivText)
    public ImageView ivText;
    //语音列表适配器
    public VoiceAdapter voiceAdapter;
    /**
     * Text-entry dialog for the work explanation, seeded with content in initViews and refreshed
     * with it in refreshUi.
     */
    public EditDialog dialog2;
    @BindView(R.id.tvWorkExplainFlag)
    public TextView tvWorkExplainFlag;

    /* </editor-fold> */

    public EasyPopup popupMenu;

    /* <editor-fold desc="程序执行过程中产生的变量"> */
    public Long gradeId;
    /**
     * Boxed flag that is unboxed in conditions. onActivityResult sets it to true when the
     * publish-time screen sends no extra.
     */
    public Boolean releaseNow = false;//是否立即发布
    /**
     * Drafts store it as allowMakeUp, and the end-time screen returns it under the allow_make_up
     * extra. In edit mode it decides whether setEnableFalse also locks the end-time row.
     */
    public Boolean autoEndTime = true;//是否自动生成截止时间
    /**
     * Passed to the end-time screen. setEnableFalse clears it when an edited work is already
     * released or its publish time is not in the future.
     */
    public boolean endTimeUpdate = true;//是否允许修改截止时间

    /* <editor-fold desc="作业内容、语音数据集合"> */
    // 从作业范本选择的作业内容列表
    public List<WorkItemSelectEntity> workItems = new ArrayList<>();
    // 作业内容展示列表
    public List<WorkItemSelectEntity> workItems2 = new ArrayList<>();
    //相机本地相册选择的作业内容列表
    public List<WorkItemSelectEntity> workItemCustoms = new ArrayList<>();
    //作业内容 语音作业列表
    public List<VoiceNativeBean> voiceList = new ArrayList<>();
    // 修改作业时原有的语音列表
    public List<VoiceNativeBean> voiceList2 = new ArrayList<>();
    // 所选文件(pdf 与其他文档), 与语音一样上传
    public List<VoiceNativeBean> pdfFiles = new ArrayList<>();
    /**
     * Any chosen path that does not end in pdf goes here. Like pdfFiles, it is uploaded in
     * submitWork and attached only to create and duplicate requests.
     */
    public List<VoiceNativeBean> wordFiles = new ArrayList<>();
    /**
     * Set by showViolation from text review results. It is cleared when setContentText replaces
     * the text or when a draft is restored with empty content, and while set it blocks
     * validateForPublish at every level.
     */
    public boolean isTextViolation;

    /* </editor-fold> */

    public Long workId = null;     //发布的作业id
    /**
     * Id of the work being resent. It goes into buildDuplicateRequest and nowhere else.
     */
    public Long repeatWorkId = null; //被重发的原作业Id
    /**
     * Marks that a custom item is flagged by review. showViolation and validateForPublish set it,
     * and restoreDraft only ever sets it to true.
     */
    public boolean isViolation;

    /* </editor-fold> */

    /* <editor-fold desc="callbacks reach the screen through these"> */
    public static KProgressHUD getProgressHud(NewArrangeWorkActivity a) { return a.progressHud; }
    /**
     * Returns the same progressHud as getProgressHud.
     */
    public static KProgressHUD getLoadingDialog(NewArrangeWorkActivity a) { return a.progressHud; }
    public static int getMode(NewArrangeWorkActivity a) { return a.mode; }
    public static Integer getSubjectId(NewArrangeWorkActivity a) { return a.subjectId; }
    public static Long getGradeId(NewArrangeWorkActivity a) { return a.gradeId; }
    /**
     * getWorkId2 and getCacheKey both return the current workId field.
     */
    public static Long getWorkId2(NewArrangeWorkActivity a) { return a.workId; }
    public static Long getCacheKey(NewArrangeWorkActivity a) { return a.workId; }
    /**
     * Takes a primitive long, so this setter cannot put workId back to null.
     */
    public static void setWorkId(NewArrangeWorkActivity a, long workId) { a.workId = workId; }
    /**
     * Replaces the classList reference itself. The class adapter and tvClass are not refreshed
     * here.
     */
    public static void setClassList(NewArrangeWorkActivity a, List<ClassDTO> classes) { a.classList = classes; }
    public static List<WorkItemSelectEntity> getWorkItems(NewArrangeWorkActivity a) { return a.workItems; }
    public static List<WorkItemSelectEntity> getCustomItems(NewArrangeWorkActivity a) { return a.workItemCustoms; }
    public static List<VoiceNativeBean> getVoiceList(NewArrangeWorkActivity a) { return a.voiceList; }
    public static VoiceAdapter getVoiceAdapter(NewArrangeWorkActivity a) { return a.voiceAdapter; }
    public static VoiceRecordDialog getVoiceDialog(NewArrangeWorkActivity a) { return a.voiceDialog; }
    public static void setVoiceDialog(NewArrangeWorkActivity a, VoiceRecordDialog dialog) { a.voiceDialog = dialog; }
    /**
     * The accessors from here to stopVoicePlayback forward to instance methods whose names may
     * differ. For example, updateWorkItems runs submitForClasses and applyViolation runs
     * showViolation.
     */
    public static void submitWork(NewArrangeWorkActivity a) { a.submitWork(); }
    public static void uploadCustomItems(NewArrangeWorkActivity a) { a.uploadCustomItems(); }
    /**
     * Runs uploadCustomItems, the same as the uploadCustomItems accessor above.
     */
    public static void onWorkPublished(NewArrangeWorkActivity a) { a.uploadCustomItems(); }
    public static void updateWorkItems(NewArrangeWorkActivity a, List<Long> classIds) { a.submitForClasses(classIds); }
    public static List<Long> getClassIds(NewArrangeWorkActivity a) { return a.getClassIds(); }
    public static void setContentText(NewArrangeWorkActivity a, String text) { a.setContentText(text); }
    /**
     * Runs clearDraftAndExit, which wipes the saved draft and the image and voice directories but
     * does not finish the activity.
     */
    public static void clearDraft(NewArrangeWorkActivity a) { a.clearDraftAndExit(); }
    public static void saveDraft(NewArrangeWorkActivity a) { a.saveDraft(); }
    public static void buildSubjectMenu(NewArrangeWorkActivity a, List<V2ClassWork> data) { a.buildSubjectMenu(data); }
    public static void onPublished(NewArrangeWorkActivity a, String message, List<V2ClassWork> classes) { a.onPublished(message, classes); }
    public static void finishWithMessage(NewArrangeWorkActivity a, String message) { a.finishWithMessage(message); }
    public static void applyViolation(NewArrangeWorkActivity a, ViolationBean bean) { a.showViolation(bean); }
    public static int getSelectedIndex(NewArrangeWorkActivity a, int position) { return a.getSelectedIndex(position); }
    /**
     * Only isEmpty matters to setVoiceViewState. true shows the start-recording row and false
     * shows the voice list.
     */
    public static void updateVoiceVisibility(NewArrangeWorkActivity a, VoiceNativeBean voice, boolean isEmpty) { a.setVoiceViewState(voice, isEmpty); }
    public static void playVoice(NewArrangeWorkActivity a, VoiceAdapter.VoiceViewHolder holder, String path) { a.play(holder, path); }
    public static void stopVoicePlayback(NewArrangeWorkActivity a) { a.stopVoicePlays(); }
    // The host activity, for toasts, error handling, dialogs and the screens started from here.
    public static Activity getBaseActivity(NewArrangeWorkActivity a) { return a.activity; }
    /**
     * Each of these accessors returns the same activity field as getBaseActivity and differs only
     * in name.
     */
    public static Activity getContextActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getPickerActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getDialogActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getMenuActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getPopupActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getErrorContext(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getToastContext(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getUploadActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getFileActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getVoiceActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getCustomActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getDeleteActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getTipActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getSelectActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getPlayerActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getSaveActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getRequestActivity(NewArrangeWorkActivity a) { return a.activity; }
    public static Activity getCallbackActivity(NewArrangeWorkActivity a) { return a.activity; }
    /* </editor-fold> */

    public static void start(Activity activity, String workEntitySave, int saveModeType) {
        // Sends the mode and a JSON WorkEntity, and initData reads both back. initData compares
        // saveModeType with 9 (new), 8 (resend) and 7 (edit); any other value matches none of its
        // branches. New mode never parses the JSON string.
        Intent intent = new Intent(activity, NewArrangeWorkActivity.class);
        intent.putExtra(CONSTANTS_MODE_TYPE, saveModeType);
        intent.putExtra(CONSTANTS_SAVE_WORK, workEntitySave);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_arrange_work;
    }

    @Override
    public void initData() {
        // A missing mode extra means new work.
        mode = getIntent().getIntExtra(CONSTANTS_MODE_TYPE, CONSTANTS_MODE_TYPE_ADD);
        if (mode == CONSTANTS_MODE_TYPE_ADD) {                  //新建作业
            // New work only fetches classes here. The draft is restored later, in
            // buildSubjectMenu, because loadDraft needs subjectMap and classWorksBySubject to be
            // filled first.
            loadInitialClasses();
        } else if (mode == CONSTANTS_MODE_TYPE_RESEND) {        //重发作业
            // Resend also fetches classes. Its restoreDraft call happens in buildSubjectMenu,
            // because resend needs classWorksBySubject to reset the class list.
            loadClassWorks();
            String saveInfoString = getIntent().getStringExtra(CONSTANTS_SAVE_WORK);
            WorkEntity workEntitySave = ApiClient.getGson().fromJson(saveInfoString, WorkEntity.class);
            repeatWorkId = workEntitySave.getWorkId();
            // restoreDraft may set workId again later, but submitForClasses assigns it before any
            // upload in every mode.
            workId = null;
            tvOk.setText(getString(R.string.arrange_work_publish_again));
        } else if (mode == CONSTANTS_MODE_TYPE_EDIT) {          //修改作业
            String saveInfoString = getIntent().getStringExtra(CONSTANTS_SAVE_WORK);
            WorkEntity workEntitySave = ApiClient.getGson().fromJson(saveInfoString, WorkEntity.class);
            // Edit restores right away with isRefresh false, so refreshUi does not rewrite
            // tvEndTime from endTime here.
            restoreDraft(workEntitySave, false);
            // Keeps a copy of the voices the work had when it was opened. buildUpdateRequest
            // receives both this copy and the current voiceList.
            voiceList2.clear();
            voiceList2.addAll(voiceList);
            // Locks the subject, class, template and capture rows for edit mode. It may also lock
            // the publish-time and end-time rows.
            setEnableFalse();
            tvOk.setText(getString(R.string.arrange_work_modify));

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        // One spinner shared by all the callbacks through getProgressHud and getLoadingDialog.
        KProgressHUD hud = KProgressHUD.create(activity);
        hud.setLabel(activity.getString(R.string.toast_loading_data));
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud = hud;
        // The exit prompt is shown only when hasUnsavedContent is true. Its listener is an
        // ArrangeFinishListener bound to this screen.
        exitDialog = new ConfirmDialog(activity, new ArrangeFinishListener(this), getString(R.string.dialog_prompt_title), getString(R.string.dialog_arrange_work_exit_msg),
                getString(R.string.button_text_not_remain), getString(R.string.button_text_remain));
        dialog2 = new EditDialog(this, content, new ArrangeErrorListener(this));
        // Publish confirmation. toPublishWork sets its message to the spanned summary before
        // showing it.
        publishDialog = new ConfirmDialog(activity, new ArrangeConfirmListener(this), "发布作业", getString(R.string.dialog_arrange_work_publish_msg), false);
        // toPublishWork disables tvOk when it shows this dialog, and dismissing the dialog turns
        // the button back on.
        publishDialog.setOnDismissListener(dialog -> tvOk.setEnabled(true));
        // Voice and text entry start disabled. refreshWorkItems and refreshUi turn them on once
        // work items exist.
        setVoiceAndTextEnable(false);
        initRecyclerViews();
        // Caps typed explanation text at 500 characters. This matches the length check in
        // toPublishWork.
        tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        tvContent.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
    }

    /**
     * Sets the saved draft to null and deletes everything in the shared images and voices
     * directories. It does not finish the activity; back and onBackPressed do that after calling
     * it.
     */
    public final void clearDraftAndExit() {
        PreferenceUtil.putObject(activity, CONSTANTS_SAVE_WORK, null);
        FileUtils.deleteAllInDir(AppConfig.getImagesDir());
        FileUtils.deleteAllInDir(AppConfig.getVoicesDir());
    }

    /**
     * Only ever shows the explanation area. An empty content list leaves the current visibility
     * unchanged.
     */
    public final void refreshExplainVisibility() {
        if (contentAdapter != null && contentAdapter.getItemCount() > 0) {
            llWorkExplain.setVisibility(View.VISIBLE);
            tvWorkExplainFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads at most one pending voice or chosen file per call and returns right after starting
     * it. The mode's request is built only on a call where every voice and file is uploaded with a
     * nonzero resource id or already has an entry for the current workId in its upload map. Edit
     * mode sends file type 5, the other modes send 1.
     */
    public final void submitWork() {
        // The button stays disabled while the chain runs. The chain's callbacks are the only path
        // back to finishing or continuing.
        tvOk.setEnabled(false);
        //先上传语音和文件
        List<VoiceNativeBean> uploads = new ArrayList<>(voiceList);
        // Uploads run in this order: voices, then pdfs, then other documents. Each call uploads
        // only the first pending entry in that order.
        uploads.addAll(pdfFiles);
        uploads.addAll(wordFiles);
        for (int i = 0; i < uploads.size(); i++) {
            VoiceNativeBean vo = uploads.get(i);
            // Example: a voice restored from an edited work with isUpLoaded true and resourceId 42
            // is skipped. A fresh recording with resourceId 0 is uploaded unless its upload map
            // already holds the current workId.
            if (!(vo.isUpLoaded() && vo.getResourceId() != 0) && !vo.getUploadWorkIdMap().containsKey(workId)) {
                File file = new File(vo.getFilePath());
                // Sent as multipart/form-data in a part named file, using the local file's name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                int fileType;
                if (mode == CONSTANTS_MODE_TYPE_EDIT)//修改作业
                {
                    fileType = 5;
                } else {
                    fileType = 1;                 //新建作业
                }
                // The callback gets the bean, so the upload result can be recorded on that entry.
                ApiClient.getInstance().uploadFileForWork(filePart, (byte) fileType, AppConfig.currentUser.getId(), workId, new VoiceUploadCallback(this, activity, true, vo));
                return;
            }
        }
        // Only create and duplicate requests carry pdfs and words. The update request built for
        // edit mode takes the two voice lists and no documents.
        if (mode == CONSTANTS_MODE_TYPE_ADD)//新建作业模式下
        {
            V2WorkCreate createWork = WorkRequestHelper.getInstance().buildCreateRequest(workId, releaseNow, publishTime, endTime, subjectId, autoEndTime, content, workItems, workItemCustoms, voiceList);
            createWork.setPdfs(WorkRequestHelper.getInstance().buildVoiceInfos(workId, pdfFiles));
            createWork.setWords(WorkRequestHelper.getInstance().buildVoiceInfos(workId, wordFiles));
            createWork(createWork);
        } else if (mode == CONSTANTS_MODE_TYPE_RESEND)//重发作业模式下
        {
            V2WorkDuplicate duplicateWork = WorkRequestHelper.getInstance().buildDuplicateRequest(repeatWorkId, workId, releaseNow, publishTime, endTime, subjectId, autoEndTime, content, workItems, workItemCustoms, voiceList);
            duplicateWork.setPdfs(WorkRequestHelper.getInstance().buildVoiceInfos(workId, pdfFiles));
            duplicateWork.setWords(WorkRequestHelper.getInstance().buildVoiceInfos(workId, wordFiles));
            duplicateWork(duplicateWork);
        } else if (mode == CONSTANTS_MODE_TYPE_EDIT)//修改作业模式下
        {
            // Subject, classes and work items are not sent in edit mode. setEnableFalse locks
            // those rows anyway.
            V2RequestTeacherWorkUpdate requestTeacherWorkUpdate = WorkRequestHelper.getInstance().buildUpdateRequest(workId, content, releaseNow, publishTime, endTime, autoEndTime, voiceList2, voiceList);
            updateWork(requestTeacherWorkUpdate);
        }
    }

    /**
     * Uploads captured photos one per call, in list order, before any voice or document. It skips
     * items that are uploaded with null data or already mapped to workId. Once no item needs
     * uploading, it moves on to submitWork.
     */
    public final void uploadCustomItems() {
        for (int i = 0; i < workItemCustoms.size(); i++) {
            WorkItemSelectEntity it = workItemCustoms.get(i);
            // Example: a freshly captured photo, not uploaded and with an empty map, is uploaded
            // here with file type 1. WorkFileUploadCallback is given that item.
            if (!(it.isUpLoaded() && it.getData() == null) && !it.getUploadWorkIdMap().containsKey(workId)) {
                File file = new File(it.getFilePath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                ApiClient.getInstance().uploadFileForWork(filePart, (byte) 1, AppConfig.currentUser.getId(), workId, new WorkFileUploadCallback(this, activity, true, it));
                return;
            }
        }
        submitWork();
    }

    /**
     * Ids come out in the same order as classList. The list is empty when no class is chosen.
     */
    public final List<Long> getClassIds() {
        List<Long> ids = new ArrayList<>();
        for (ClassDTO dto : classList) {
            ids.add(dto.getId());
        }
        return ids;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the current selection stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SUBJECT && data != null) {
                // A new subject clears the chosen classes, because they belonged to the previous
                // subject. A missing id extra becomes 0.
                subjectId = data.getIntExtra(CONSTANTS_SUBJECT_ID, 0);
                subjectName = data.getStringExtra(CONSTANTS_SUBJECT_NAME);
                tvSubject.setText(subjectName);
                tvClass.setText("");
                classList.clear();
            } else if (requestCode == RC_CLASS && data != null) {
                String json = data.getStringExtra(CONSTANTS_CLASS_LIST);
                // The class screen returns the full selection as JSON, and it replaces classList.
                List<ClassDTO> dataList = ApiClient.getGson().fromJson(json, new ClassDTOListTypeToken(this).getType());
                classList.clear();
                classList.addAll(dataList);
                StringBuffer sb = new StringBuffer();
                for (ClassDTO dto : classList) {
                    // A comma goes in only once sb has text, so classes A and B show as A,B with
                    // no leading comma.
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(dto.getName());
                }
                tvClass.setText(sb.toString());
            } else if (requestCode == RC_PUBLISH_TIME && data != null) {
                // Without the extra, the choice counts as immediate release.
                releaseNow = data.getBooleanExtra(CONSTANTS_IS_RELEASE_NOW, true);
                if (!releaseNow) {
                    String portStr = data.getStringExtra(CONSTANTS_PUBLISH_WORK);
                    publishTime = ApiClient.getGson().fromJson(portStr, Date.class);
                    String curTime = DateUtils.formatMonthDayTime(publishTime);
                    // When dayLabelCn gives a non-empty label, the text is that label plus the
                    // time. Otherwise it is the month, day and time.
                    String preTime = DateUtils.dayLabelCn(publishTime);
                    if (TextUtils.isEmpty(preTime)) {
                        tvPublishTime.setText(curTime);
                    } else {
                        tvPublishTime.setText(preTime + " " + DateUtils.formatTime(publishTime));
                    }
                } else {
                    publishTime = null;
                    tvPublishTime.setText(getString(R.string.arrange_work_publish_immediately_title));
                }
                // Any change of publish setting recomputes the default deadline, so it replaces an
                // end time picked earlier.
                setEndTime(releaseNow, publishTime);
            } else if (requestCode == RC_END_TIME && data != null) {
                String portStr = data.getStringExtra(CONSTANTS_END_TIME);
                endTime = ApiClient.getGson().fromJson(portStr, Date.class);
                // autoEndTime keeps its current value when the screen sends no allow_make_up
                // extra.
                autoEndTime = data.getBooleanExtra("allow_make_up", autoEndTime);
                String curTime = DateUtils.formatMonthDayTime(endTime);
                String preTime = DateUtils.dayLabelCn(endTime);
                if (TextUtils.isEmpty(preTime)) {
                    tvEndTime.setText(curTime);
                } else {
                    tvEndTime.setText(preTime + " " + DateUtils.formatTime(endTime));
                }
            } else if (requestCode == RC_FILE && data != null) {
                // A new choice replaces the last one; as in the chooser, a name ending in pdf is a pdf.
                pdfFiles.clear();
                wordFiles.clear();
                // The extension test is case-insensitive, so a.PDF goes to pdfFiles and a.docx
                // goes to wordFiles. Each bean starts with resourceId 0, so submitWork uploads it.
                for (String path : data.getStringArrayListExtra("filePaths")) {
                    (path.toLowerCase().endsWith("pdf") ? pdfFiles : wordFiles).add(new VoiceNativeBean(path, false, 0, 0L));
                }
                ((TextView) findViewById(R.id.tvFile)).setText("文件(" + (pdfFiles.size() + wordFiles.size()) + ")");
            } else {
                if (requestCode == RC_CAMERA && data != null) {
                    String filePath = data.getStringExtra(CONSTANTS_FILE_PATH);
                    // A captured photo becomes a custom item titled 其他作业 with serial 0.
                    // refreshWorkItems renumbers it by position.
                    WorkItemSelectEntity entity = new WorkItemSelectEntity(0L, "其他作业", 0, filePath, "", 0L, 0L, true, false, false, false);
                    workItemCustoms.add(entity);
                } else if (requestCode == 3 && data != null) {
                    workItems.clear();
                    workItems.addAll(WorkSelection.getCurrentItems());
                    WorkSelection.clear();
                } else if (requestCode == RC_SELECTED_TEMPLATE_WORKS && data != null) {
                    // The template screen returns both lists, and each one replaces the current
                    // list outright.
                    String json = data.getStringExtra(CONSTANTS_WORK_ITEMS);
                    List<WorkItemSelectEntity> workItemList = ApiClient.getGson().fromJson(json, new WorkItemListTypeToken(this).getType());
                    workItems.clear();
                    workItems.addAll(workItemList);
                    json = data.getStringExtra(CONSTANTS_WORK_CUSTOM_ITEMS);
                    workItemList = ApiClient.getGson().fromJson(json, new CustomWorkItemListTypeToken(this).getType());
                    workItemCustoms.clear();
                    workItemCustoms.addAll(workItemList);
                } else {
                    // Unknown codes return before refreshWorkItems, so the display list is not
                    // rebuilt for them.
                    return;
                }
                // Rebuilds workItems2 after any change to workItems or workItemCustoms, then shows
                // the explanation area if there is content.
                refreshWorkItems();
                refreshExplainVisibility();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Prompts only for new work that has template or custom items. In every other case the
        // draft and the cached image and voice files are wiped before going back.
        if (hasUnsavedContent()) {
            exitDialog.show();
        } else {
            clearDraftAndExit();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the cached work ids in WorkRequestHelper, so a later screen requests new ones.
        WorkRequestHelper.getInstance().clearCache();
        super.onDestroy();
    }

    public final void finishWithMessage(String message) {
        ToastHelper.showSuccess(activity, message);
        // Posts a UrlListHolder carrying the simple names of WorkRecordActivity and
        // NewHomeFragment.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(WorkRecordActivity.class.getSimpleName(), NewHomeFragment.class.getSimpleName())));
        finish();
    }

    public final void onPublished(String message, List<V2ClassWork> classes) {
        ToastHelper.showSuccess(activity, message);

        // Cached work ids are cleared, but the draft is wiped only for new work. Resend and edit
        // never wrote one.
        WorkRequestHelper.getInstance().clearCache();
        if (mode == CONSTANTS_MODE_TYPE_ADD) {
            clearDraftAndExit();
        }
        WorkSelection.flushPendingCounts();
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(NewHomeFragment.class.getSimpleName())));
        EventBus.getDefault().post(new ImageListHolder(Arrays.asList(HomeFragment.class.getSimpleName())));

        // Opens the detail screen for the first work of the first returned class, with the class
        // names joined by 、. If nothing comes back, the screen just finishes.
        if (classes != null && classes.size() > 0) {
            V2ClassWork c = classes.get(0);
            if (c.getWorks() != null && c.getWorks().size() > 0) {
                WorkDetailActivity.startWorkDetail(this, c.getWorks().get(0).getId(), true, getClassNames());
            }
        }

        finish();
    }

    /**
     * Reuses the work id that WorkRequestHelper cached for these class ids. Only on a miss does it
     * ask the server, and the callback receives the ids.
     */
    public final void submitForClasses(List<Long> ids) {
        tvOk.setEnabled(false);
        workId = WorkRequestHelper.getInstance().getCached(ids);
        if (workId == null) {
            ApiClient.getInstance().createWorkId(ids, new NewArrangeWorkApiCallback(this, activity, true, ids));
        } else {
            uploadCustomItems();
        }
    }

    /**
     * Appends display entries to workItems2. The first time a book name appears, a header entry
     * with serial 0 and the ninth argument true goes in before the item. Example: template items
     * A1, A2 and B1 give A header, A1, A2, B header, B1.
     */
    public final void addSelectedItems(List<WorkItemSelectEntity> items, boolean needDrawable) {
        for (WorkItemSelectEntity it : items) {
            String bookName = it.getBookName();
            if (!containsBook(workItems2, bookName)) {
                // The header test checks workItems, not items. When only custom photos exist, they
                // get no header.
                if (workItems != null && workItems.size() != 0) {
                    // 每本作业范本前插入书名项
                    WorkItemSelectEntity entity2 = new WorkItemSelectEntity(it.getBookId(), bookName, 0,
                            it.getFilePath(), it.getUrl(), 0L, it.getResourceId(), needDrawable, true, it.isUpLoaded(), it.isViolation());
                    workItems2.add(entity2);
                }
            }
            // Every source item gets one display copy. Both needDrawable and its own serial number
            // are carried over.
            WorkItemSelectEntity entity2 = new WorkItemSelectEntity(it.getBookId(), bookName,
                    it.getSerialNumber(), it.getFilePath(), it.getUrl(), 0L, 0L, needDrawable, false, it.isUpLoaded(), it.isViolation());
            workItems2.add(entity2);
        }
    }

    /**
     * The voice and text rows are enabled or disabled together, including their icons.
     */
    public final void setVoiceAndTextEnable(boolean enable) {
        llVoice.setEnabled(enable);
        ivVoice.setEnabled(enable);
        llText.setEnabled(enable);
        ivText.setEnabled(enable);
    }

    /**
     * 设置截止日期, 如果是立即发布, 那么根据创建日期设置截止时间, 如果是预约发布, 需要根据预约时间设置截止时间
     *
     * @param isReleaseNow 是否立即发布
     * @param date         开始时间
     */
    public final void setEndTime(boolean isReleaseNow, Date date) {
        Date startTime;

        // For immediate release the date argument is ignored and the current time is used.
        // loadDraft relies on this when it passes null.
        if (isReleaseNow) {
            Calendar calendar = Calendar.getInstance();
            startTime = calendar.getTime();
        } else {
            startTime = date;
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(startTime);

        // The deadline is 23:59 on the start day. Seconds and milliseconds carry over from the
        // start time.
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        // Example: a start on Friday moves forward 2 days and a start on Saturday moves forward 1,
        // so both land on Sunday and keep the initial label 周日. A start on Monday keeps its own
        // day and gets 周一.
        int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK);
        String day = " 周日";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                break;
            case Calendar.MONDAY:
                day = " 周一";
                break;
            case Calendar.TUESDAY:
                day = " 周二";
                break;
            case Calendar.WEDNESDAY:
                day = " 周三";
                break;
            case Calendar.THURSDAY:
                day = " 周四";
                break;
            // 周五、周六的截止时间顺延到周日
            case Calendar.FRIDAY:
                calendar2.add(Calendar.DAY_OF_MONTH, 2);
                break;
            case Calendar.SATURDAY:
                calendar2.add(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                day = "";
                break;
        }
        // 更新截止时间
        endTime = calendar2.getTime();

        String curTime;
        // When dayLabelCn gives a label for the date, the label and 23:59 replace the month, day
        // and weekday text.
        curTime = DateUtils.formatMonthDay(calendar2.getTime()) + day + " 23:59";
        String preTime = DateUtils.dayLabelCn(endTime);
        if (TextUtils.isEmpty(preTime)) {
            tvEndTime.setText(curTime);
        } else {
            tvEndTime.setText(preTime + " 23:59");

        }
    }

    /**
     * Linear scan by exact book name. Header entries and item entries both match, because they
     * share the book name.
     */
    public final boolean containsBook(List<WorkItemSelectEntity> items, String bookName) {
        for (WorkItemSelectEntity item : items) {
            if (item.getBookName().equals(bookName)) {
                return true;
            }
        }
        return false;
    }

    //设置作业说明
    public final void setContentText(String text) {
        // New text replaces the flagged text, so the violation flag is cleared. The red background
        // set by showViolation is not reset here.
        content = text;
        isTextViolation = false;
        tvContent.setText(content);
    }

    /**
     * Groups the classes where the teacher has a role and subjects are listed, keyed by subject id
     * in first-seen order. A class teaching subjects 1 and 2 appears under both ids.
     */
    public final void buildSubjectMenu(List<V2ClassWork> data) {
        subjectMap.clear();
        classWorksBySubject.clear();
        for (V2ClassWork v2ClassWork : data) {
            if (!v2ClassWork.getTeacherRole() || v2ClassWork.getSubjects() == null) {
                continue;
            }
            for (SubjectDTO subjectDTO : v2ClassWork.getSubjects()) {
                if (!subjectMap.containsKey(subjectDTO.getId())) {
                    subjectMap.put(subjectDTO.getId(), subjectDTO);
                    classWorksBySubject.put(subjectDTO.getId(), new ArrayList<>());
                }
                classWorksBySubject.get(subjectDTO.getId()).add(v2ClassWork);
            }
        }

        // With no subject to publish for, the screen warns and closes before any draft is
        // restored.
        if (subjectMap.size() == 0) {
            ToastHelper.showWarning(this, "您还没有可发布作业班级!");
            finish();
            return;
        } else if (subjectMap.size() == 1) {
            llChooseGrade.setVisibility(View.GONE);
            llChooseGrade.setClickable(false);
            ivChooseGradeFlag.setVisibility(View.GONE);
        } else if (subjectMap.size() >= 2) {
            llChooseGrade.setClickable(true);
            ivChooseGradeFlag.setVisibility(View.VISIBLE);
        }
        // Menu entries are unique by name. If two subject ids share a name, only the first id can
        // be picked from the popup.
        List<String> list = new ArrayList<>();
        List<SubjectDTO> listSubject = new ArrayList<>();
        for (Integer id : subjectMap.keySet()) {
            SubjectDTO dtoSubject = subjectMap.get(id);
            if (!list.contains(dtoSubject.getName())) {
                list.add(dtoSubject.getName());
                listSubject.add(dtoSubject);
            }
        }
        // Each menu row's tag is its index in listSubject. Picking a subject selects every class
        // of that subject.
        popupMenu = AppHelper.createMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu_text, list, v -> {
            popupMenu.dismiss();
            Integer pos = (Integer) v.getTag();
            subjectId = listSubject.get(pos).getId();
            subjectName = listSubject.get(pos).getName();
            tvGradeName.setText("" + listSubject.get(pos).getName());
            tvClass.setText("");
            classList.clear();
            classList.addAll(classWorksBySubject.get(subjectId));
            chooseClassAdapter.setSelectedClasses(classList);
            chooseClassAdapter.setNewData(classWorksBySubject.get(subjectId));
        });
        // Drafts are restored only after both maps are filled, because loadDraft and the resend
        // path look up classes by subjectId.
        if (mode == CONSTANTS_MODE_TYPE_ADD) {
            loadDraft();
        }
        if (mode == CONSTANTS_MODE_TYPE_RESEND) {//重发作业
            String saveInfoString = getIntent().getStringExtra(CONSTANTS_SAVE_WORK);
            WorkEntity workEntitySave = ApiClient.getGson().fromJson(saveInfoString, WorkEntity.class);
            restoreDraft(workEntitySave, false);
        }
    }

    /**
     * Pushes the restored state into the views. hasSaveWork decides whether endTime is written to
     * tvEndTime; without a saved work, setEndTime has already written it.
     */
    public final void refreshUi(boolean hasSaveWork) {
        if (!TextUtils.isEmpty(subjectName)) {
            tvSubject.setText(subjectName);
            tvGradeName.setText(subjectName);
        }

        // Class names are joined with commas, the same way as in the class result handler.
        if (classList != null && classList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (ClassDTO dto : classList) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                sb.append(dto.getName());
            }
            tvClass.setText(sb.toString());
        }
        // Selection and data are set together, so the grid shows the current subject's classes
        // with classList checked.
        chooseClassAdapter.setSelectedClasses(classList);
        chooseClassAdapter.setNewData(classWorksBySubject.get(subjectId));

        // A scheduled time shows month, day and time here, with no day label, unlike the
        // publish-time result handler.
        if (!releaseNow) {
            String curTime = DateUtils.formatMonthDayTime(publishTime);
            tvPublishTime.setText(curTime);
        } else {
            publishTime = null;

            tvPublishTime.setText(getString(R.string.arrange_work_publish_immediately_title));
        }

        if (hasSaveWork && endTime != null) {
            String curTime = DateUtils.formatMonthDayTime(endTime);
            tvEndTime.setText(curTime);
        }

        // Without any work items, voice and text are disabled and a restored voice or explanation
        // is dropped.
        if ((workItems == null || workItems.size() == 0) && (workItemCustoms == null || workItemCustoms.size() == 0)) {
            setVoiceAndTextEnable(false);
            voiceList.clear();
            content = "";
        } else {
            refreshWorkItems();
            setVoiceAndTextEnable(true);

            voiceAdapter.notifyDataSetChanged();

            llWorkExplain.setVisibility(View.VISIBLE);
            tvWorkExplainFlag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
                dialog2.setContent(content);
            }

            // Only the first voice decides visibility, since at most one voice is kept.
            if (voiceList.size() > 0) {
                setVoiceViewState(voiceList.get(0), false);
            }
        }
        // A restored violation locks subject and class. Only a text violation marks the
        // explanation red.
        if (isTextViolation || isViolation) {
            llSubject.setEnabled(false);
            tvSubject.setCompoundDrawables(null, null, null, null);
            llClass.setEnabled(false);
            tvClass.setCompoundDrawables(null, null, null, null);
            if (isTextViolation) {
                tvContent.setBackgroundResource(R.drawable.bg_corner_gray_red);
                tvContentError.setVisibility(View.VISIBLE);
            } else {
                tvContent.setBackgroundResource(R.drawable.bg_corner_gray);
                tvContentError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * level limits how many field checks run, in order: subject (up to level 4), classes (3),
     * publish time (2), end time (1) and items (0). Example: level 3, used before the publish-time
     * screen, checks only subject and classes. The violation checks below run at every level.
     */
    public final boolean validateForPublish(int level) {
        if (subjectId == null && level <= 4) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_error_no_subject));
            return false;
        }
        if ((classList == null || classList.size() == 0) && level <= 3) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_error_no_class));
            return false;
        }
        if (!releaseNow && publishTime == null && level <= 2) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_error_no_publish_time));
            return false;
        }
        if (endTime == null && level <= 1) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_error_no_end_time));
            return false;
        }
        if ((workItems == null || workItems.size() == 0) && (workItemCustoms == null || workItemCustoms.size() == 0) && level <= 0) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_error_work_item));
            return false;
        }
        if (isTextViolation) {
            ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_violation));
            return false;
        }

        // isViolation is reset only when custom items exist and none of them is flagged.
        if (workItemCustoms != null && workItemCustoms.size() != 0) {
            for (WorkItemSelectEntity entity : workItemCustoms) {
                if (entity.isViolation()) {
                    ToastHelper.showWarning(this, getString(R.string.toast_arrange_work_violation));
                    isViolation = true;
                    return false;
                }
            }
            isViolation = false;
        }
        return true;
    }


    @OnClick(R.id.llBackTitle)
    public void back() {

        // Same rule as onBackPressed, but it finishes directly instead of calling super.
        if (hasUnsavedContent()) {
            exitDialog.show();
        } else {
            clearDraftAndExit();
            finish();
        }
    }

    /**
     * Maps a position in workItems2 to an index in workItems followed by workItemCustoms. Template
     * entries match by url. Custom entries match by url once uploaded, otherwise by file path.
     * Example: with 3 template items, the second custom item maps to 4. A header shares its first
     * item's url, so it maps to that item. A miss gives 0.
     */
    public final int getSelectedIndex(int pos) {
        WorkItemSelectEntity item = workItems2.get(pos);
        int globalIndex = -1;
        for (int i = 0; i < workItems.size(); i++) {
            if (workItems.get(i).getUrl().equals(item.getUrl())) {
                globalIndex = i;
                break;
            }
        }
        if (globalIndex == -1) {
            for (int i = 0; i < workItemCustoms.size(); i++) {
                WorkItemSelectEntity it = workItemCustoms.get(i);
                if (item.isUpLoaded()) {
                    if (it.getUrl().equals(item.getUrl())) {
                        globalIndex = workItems.size() + i;
                        break;
                    }
                } else {
                    if (it.getFilePath().equals(item.getFilePath())) {
                        globalIndex = workItems.size() + i;
                        break;
                    }
                }
            }
        }
        return globalIndex == -1 ? 0 : globalIndex;
    }

    /**
     * Joins class names with 、 and drops the trailing one, so classes A and B give A、B. An empty
     * or null list gives an empty string.
     */
    public final String getClassNames() {
        String classNames = "";
        if (classList != null && classList.size() > 0) {
            String nameList = "";
            for (ClassDTO dto : classList) {
                nameList += dto.getName() + "、";
            }
            if (!TextUtils.isEmpty(nameList) && nameList.endsWith("、")) {
                classNames = nameList.substring(0, nameList.length() - 1);
            } else {
                classNames = nameList;
            }
        }
        return classNames;
    }

    public final void initRecyclerViews() {
        // 构建作业内容列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        HashMap<String, Integer> offSetMap = new HashMap<>();
        offSetMap.put("top_decoration", 12);// 距离顶部的位移
        offSetMap.put("bottom_decoration", 12);// 距离底部的位移
        offSetMap.put("left_decoration", 12);// 距离左部的位移
        offSetMap.put("right_decoration", 12);// 距离右部的位移
        recyclerViewContent.addItemDecoration(new GridSpacingDecoration(offSetMap));
        recyclerViewContent.setLayoutManager(layoutManager);
        // The adapter holds the workItems2 instance, so that list is cleared and refilled in place
        // and never reassigned.
        contentAdapter = new WorkItemAdapter(activity, workItems2, new WorkItemClickListener(this));
        recyclerViewContent.setAdapter(contentAdapter);


        //构建语音内容列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerViewVoice.setLayoutManager(layoutManager2);
        // voiceList is likewise bound here, which is why restoreDraft clears and refills it
        // instead of replacing it.
        voiceAdapter = new VoiceAdapter(activity, voiceList, new VoicePlayListener(this), true);
        voiceAdapter.setShowTimeBar(false);
        recyclerViewVoice.setAdapter(voiceAdapter);

        //构建班级列表
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
        HashMap<String, Integer> offsetMap3 = new HashMap<>();
        offsetMap3.put("top_decoration", 12);// 距离顶部的位移
        offsetMap3.put("bottom_decoration", 12);// 距离底部的位移
        offsetMap3.put("left_decoration", 0);// 距离左部的位移
        offsetMap3.put("right_decoration", 0);// 距离右部的位移
        chooseClass.addItemDecoration(new GridSpacingDecoration(offsetMap3));
        chooseClass.setLayoutManager(layoutManager3);
        chooseClassAdapter = new ClassSelectAdapter();
        chooseClassAdapter.setSelectionListener(new ClassChooseListener(this));
        chooseClass.setAdapter(chooseClassAdapter);
    }

    /**
     * Each row has its own player. Tapping the row that is playing stops it; tapping a different
     * clip on that row stops the current one and plays the new one. The completion callback stops
     * the animation.
     */
    public final void play(VoiceAdapter.VoiceViewHolder holder, String path) {
        if (holder.player.isPlaying()) {
            holder.player.stop();
            holder.stopAnimation();
            if (path.equals(holder.player.getCurrentPath())) {
                return;
            }
        }
        holder.player.play(path, mp -> holder.stopAnimation());
        holder.startAnimation();
    }

    /**
     * Walks attached child views by index up to voiceList.size() and stops any player that is
     * playing. With the one-voice limit, this covers the single row.
     */
    public final void stopVoicePlays() {
        for (int i = 0; i < voiceList.size(); i++) {
            if (recyclerViewVoice != null && recyclerViewVoice.getChildAt(i) != null) {
                VoiceAdapter.VoiceViewHolder holder = (VoiceAdapter.VoiceViewHolder)
                        recyclerViewVoice.getChildViewHolder(recyclerViewVoice.getChildAt(i));
                if (holder != null && holder.player.isPlaying()) {
                    holder.player.stop();
                    holder.stopAnimation();
                }
            }
        }
    }

    public final void loadInitialClasses() {
        loadClassWorks();
    }

    public final void loadClassWorks() {
        // Loads the class and subject data that buildSubjectMenu groups.
        ApiClient.getInstance().fetchClassWorkList(new ClassWorkListCallback(this, activity, false));
    }

    //创建作业提交接口信息
    public final void createWork(V2WorkCreate createWork) {
        // Hides any earlier text-violation error before sending. ClassWorkCallbackE receives the
        // result.
        tvContentError.setVisibility(View.GONE);
        ApiClient.getInstance().createWork(createWork, new ClassWorkCallbackE(this, activity, true));
    }

    //修改作业
    public final void updateWork(V2RequestTeacherWorkUpdate requestTeacherWorkUpdate) {
        tvContentError.setVisibility(View.GONE);
        // Edit results go to ViolationCallback, whose name matches showViolation's ViolationBean
        // input.
        ApiClient.getInstance().updateWork(requestTeacherWorkUpdate, new ViolationCallback(this, activity, true));
    }

    //再次发布作业
    public final void duplicateWork(V2WorkDuplicate v2WorkDuplicate) {
        tvContentError.setVisibility(View.GONE);
        // Resend results go to ClassWorkCallbackG.
        ApiClient.getInstance().duplicateWork(v2WorkDuplicate, new ClassWorkCallbackG(this, activity, true));
    }

    // 根据审核结果标记违规的文字和图片
    public final void showViolation(ViolationBean bean) {
        // Any review result locks subject and class, so the content being corrected stays tied to
        // them.
        llSubject.setEnabled(false);
        tvSubject.setCompoundDrawables(null, null, null, null);
        llClass.setEnabled(false);
        tvClass.setCompoundDrawables(null, null, null, null);
        List<ViolationSubBean> textResults = bean.textResults;
        if (textResults != null && textResults.size() != 0) {
            tvContent.setBackgroundResource(R.drawable.bg_corner_gray_red);
            tvContentError.setVisibility(View.VISIBLE);
            isTextViolation = true;
        } else {
            tvContent.setBackgroundResource(R.drawable.bg_corner_gray);
            tvContentError.setVisibility(View.GONE);
            isTextViolation = false;
        }
        List<ViolationSubBean> imageResults = bean.imageResults;
        if (imageResults != null && imageResults.size() != 0) {
            HashMap<String, String> urlMap = new HashMap<>();
            for (ViolationSubBean result : bean.imageResults) {
                // Keys are result URLs with ossBaseUrl removed. Example: a result at ossBaseUrl
                // plus img/a.jpg flags the custom item whose url is img/a.jpg.
                urlMap.put(result.resourceUrl.replace(AppConfig.ossBaseUrl, ""), result.resourceUrl);
            }
            for (WorkItemSelectEntity entity : workItemCustoms) {
                // Every custom item is reset from this result, so an item flagged earlier is
                // cleared when it no longer appears. Template items are never flagged here.
                entity.setViolation(urlMap.containsKey(entity.getUrl()));
            }
            isViolation = true;
        } else {
            for (WorkItemSelectEntity entity : workItemCustoms) {
                entity.setViolation(false);
            }
            isViolation = false;
        }
        // Rebuilds workItems2 so that each display copy picks up its item's new violation state.
        refreshWorkItems();
    }

    public final void setVoiceViewState(VoiceNativeBean vo, boolean isEmpty) {
        // vo is not read; only isEmpty chooses between the list and the start-recording row.
        if (isEmpty) {
            recyclerViewVoice.setVisibility(View.GONE);
            llStartVoice.setVisibility(View.VISIBLE);
        } else {
            recyclerViewVoice.setVisibility(View.VISIBLE);
            llStartVoice.setVisibility(View.GONE);
        }
    }

    public final boolean hasUnsavedContent() {
        // Only new work with template or custom items counts as unsaved. Voice, text or documents
        // alone, and any resend or edit, return false.
        if (mode == CONSTANTS_MODE_TYPE_ADD) {
            if (workItems == null || workItems.size() == 0) {
                if (workItemCustoms == null || workItemCustoms.size() == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.tvOk)
    public void toPublishWork() {
        // isFastClick drops repeated taps.
        if (AppConfig.isFastClick()) return;
        // Playback is stopped before the confirmation dialog opens.
        stopVoicePlays();
        if (validateForPublish(0)) {
            if (!TextUtils.isEmpty(content) && content.length() > 500) {
                ToastHelper.showWarning(this, "作业说明最多500个字符");
                return;
            }

            // Builds the confirmation text: preStr, endStr, 给, class names, 学生，截至时间为 and the end
            // time.
            String preStr = releaseNow ? "作业将" : "作业将于";                                 //作业发布文字
            String endStr = releaseNow ? "立即发布" : DateUtils.formatMonthDayTime(publishTime) + "发布";//发布时间文字
            String classStr = "";
            for (ClassDTO dto : classList) {
                classStr += dto.getName() + "、";
            }
            if (!TextUtils.isEmpty(classStr) && classStr.endsWith("、")) {
                classStr = classStr.substring(0, classStr.length() - 1);
            }
            String endTimeStr_ = DateUtils.formatMonthDayTime(endTime);
            if (!TextUtils.isEmpty(DateUtils.dayLabelCn(endTime))) {
                endTimeStr_ = DateUtils.dayLabelCn(endTime) + DateUtils.formatTime(endTime);
            }
            ForegroundColorSpan 发布时间 = new ForegroundColorSpan(Color.parseColor("#2D87FA"));
            ForegroundColorSpan 班级 = new ForegroundColorSpan(Color.parseColor("#2D87FA"));
            ForegroundColorSpan 截至时间 = new ForegroundColorSpan(Color.parseColor("#2D87FA"));
            SpannableStringBuilder msgContent = new SpannableStringBuilder(preStr + endStr + "给" + classStr + "学生，截至时间为" + endTimeStr_);
            // Example with immediate release: preStr 作业将 has 3 characters and endStr 立即发布 has 4,
            // so the publish span is 3 to 7. 给 sits at 7, so the class span starts at 8.
            msgContent.setSpan(发布时间, preStr.length(), preStr.length() + endStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgContent.setSpan(班级, preStr.length() + endStr.length() + 1, preStr.length() + endStr.length() + 1 + classStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end-time span starts 8 characters after the classes, which is the length of
            // 学生，截至时间为.
            msgContent.setSpan(截至时间, preStr.length() + endStr.length() + 1 + classStr.length() + 8, preStr.length() + endStr.length() + 1 + classStr.length() + 8 + endTimeStr_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            publishDialog.setMessage(msgContent);
            publishDialog.show();
            // The button stays disabled until the dialog is dismissed, which the dismiss listener
            // handles.
            tvOk.setEnabled(false);
        }

    }


    @OnClick({R.id.llAddWorkExplain, R.id.llBook, R.id.llCapture, R.id.llVoice, R.id.llText, R.id.llSubject, R.id.llClass, R.id.llEndTime, R.id.llPublishTime, R.id.llChooseGrade, R.id.llStartVoice, R.id.llFile})
    public void toSelect(View view) {
        // Guards every row click against fast double taps.
        if (AppConfig.isFastClick()) return;
        switch (view.getId()) {
            case R.id.llAddWorkExplain:
                llWorkExplain.setVisibility(View.VISIBLE);
                tvWorkExplainFlag.setVisibility(View.GONE);
                break;
            case R.id.llChooseGrade:
                if (popupMenu != null) {
                    // The subject popup exists only after buildSubjectMenu has run.
                    popupMenu.showAtAnchorView(view, 2, 1, view.getWidth(), 0);
                }
                break;
            case R.id.llSubject: {
                NewArrangeWorkSubjectActivity.start(activity, RC_SUBJECT, subjectId, subjectMap);
            }
            break;
            case R.id.llClass:
                // The class picker needs a subject. Level 4 checks only that, plus the violation
                // checks.
                if (validateForPublish(4)) {
                    Intent intent = new Intent(activity, ArrangeWorkClassActivity.class);
                    intent.putExtra(CONSTANTS_CLASS_LIST, ApiClient.getGson().toJson(classList));
                    intent.putExtra("class_all_list", ApiClient.getGson().toJson(classWorksBySubject.get(subjectId)));
                    startActivityForResult(intent, RC_CLASS);
                }
                break;
            case R.id.llPublishTime:
                // The publish-time screen needs a subject and classes. publishTime == null tells
                // it whether immediate release is set.
                if (validateForPublish(3)) {
                    String portStr = ApiClient.getGson().toJson(publishTime);
                    ArrangeWorkPublishActivity.start(activity, RC_PUBLISH_TIME, publishTime == null, portStr);
                }
                break;
            case R.id.llEndTime:
                // The end-time screen also needs a publish time, or immediate release.
                // endTimeUpdate tells it whether the time may change.
                if (validateForPublish(2)) {
                    String endStr = ApiClient.getGson().toJson(endTime);
                    String portStr = ApiClient.getGson().toJson(publishTime);
                    ArrangeWorkEndTimeActivity.start(activity, RC_END_TIME, endStr, portStr, autoEndTime, endTimeUpdate);
                }
                break;
            case R.id.llBook: {
                // Template and custom items together are capped at 20.
                if (workItems.size() + workItemCustoms.size() >= 20) {
                    ToastHelper.showError(activity, String.format(getString(R.string.toast_favorite_book_max_error), 20));
                    return;
                }
                Integer customPath = workItemCustoms.size();
                gradeId = null;
                // 所选班级属于同一年级时才传年级id
                if (classList.size() != 0) {
                    for (ClassDTO dto : classList) {
                        if (gradeId == null || gradeId.longValue() == dto.getGradeId().longValue()) {
                            gradeId = dto.getGradeId();
                        } else {
                            gradeId = null;
                            break;
                        }
                    }
                }
                ApiClient.getInstance().listFavoriteBooks(new TemplateBookCallback(this, activity, false, customPath));
            }
            break;
            case R.id.llCapture:
                if (workItems.size() + workItemCustoms.size() >= 20) {
                    ToastHelper.showError(activity, String.format(getString(R.string.toast_favorite_book_max_error), 20));
                    return;
                }
                NewCameraActivity.startCamera(activity, RC_CAMERA);
                break;
            case R.id.llVoice:
            case R.id.llStartVoice:
                // Only one voice is allowed, so a second recording is refused until the first one
                // is removed.
                if (voiceList.size() >= 1) { //  如果当前语音条数>=1
                    ToastHelper.showError(this, String.format(getString(R.string.toast_favorite_book_max_voice_error), 1));
                    return;
                }

                stopVoicePlays();
                // The agreement dialog comes before recording, and VoiceRecordListener handles its
                // result.
                CallPhoneDialog.show(activity, new VoiceRecordListener(this), AgreementConstants.DIALOG_TITLE, AgreementConstants.DIALOG_MESSAGE, AgreementConstants.DIALOG_BUTTON);
                break;
            case R.id.llFile:
                ChooseFileActivity.start(this, RC_FILE);
                break;
            case R.id.llText:
                dialog2.show();
                break;
            default:
                break;
        }
    }

    public final void setEnableFalse() {
        // Edit mode cannot change subject, class, template books or captures. Their indicator
        // drawables are removed as well.
        llSubject.setEnabled(false);
        tvSubject.setCompoundDrawables(null, null, null, null);
        llClass.setEnabled(false);
        tvClass.setCompoundDrawables(null, null, null, null);
        // Publish settings stay editable only for an edited work that is still scheduled in the
        // future. The end time is locked too when autoEndTime is set.
        if (releaseNow || !publishTime.after(new Date())) {
            llPublishTime.setEnabled(false);
            tvPublishTime.setCompoundDrawables(null, null, null, null);
            if (autoEndTime) {
                llEndTime.setEnabled(false);
                tvEndTime.setCompoundDrawables(null, null, null, null);
            }
            endTimeUpdate = false;
        }
        llBook.setEnabled(false);
        ivBook.setEnabled(false);
        llCapture.setEnabled(false);
        ivCapture.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelectBookWork(TextHolder msg) {
        workItems.clear();
        workItems.addAll(WorkSelection.getCurrentItems());
        WorkSelection.clear();
        //重构作业内容列表
        refreshWorkItems();
        refreshExplainVisibility();
    }

    public final void loadDraft() {
        WorkEntity workEntity = PreferenceUtil.getObject(activity, CONSTANTS_SAVE_WORK, WorkEntity.class);
        // A missing draft leaves the state as it is, and the defaults below fill the gaps.
        restoreDraft(workEntity, true);
        // With no saved subject, the first subject in first-seen order is used.
        if (subjectId == null) {
            Iterator<Map.Entry<Integer, SubjectDTO>> iterator = subjectMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<Integer, SubjectDTO> item = iterator.next();
                SubjectDTO dto = item.getValue();
                subjectId = dto.getId();
                subjectName = dto.getName();
            }
        }
        // With no saved classes, every class of the current subject is selected.
        if (classList == null || classList.size() == 0) {
            if (classList == null) {
                classList = new ArrayList<>();
            }
            classList.addAll(classWorksBySubject.get(subjectId));
        }
        // With no saved deadline, the work is released immediately with the default end of day.
        if (endTime == null) {
            releaseNow = true;
            setEndTime(true, null);
        }
        refreshUi(workEntity != null);
    }

    @Override
    public void onPause() {
        // Stops playback. An open recorder stops its recording; if it is not recording, it is
        // dismissed.
        stopVoicePlays();
        if (voiceDialog != null && voiceDialog.isShowing()) {
            if (voiceDialog.isRecording()) {
                voiceDialog.stopRecording();
            } else {
                voiceDialog.dismiss();
            }
        }
        super.onPause();
    }

    /**
     * Snapshots the current state into preferences. pdfFiles and wordFiles are not part of the
     * draft.
     */
    public final void saveDraft() {
        WorkEntity workEntity = new WorkEntity(workId, classList, subjectName, subjectId, endTime, publishTime, releaseNow, autoEndTime, workItems, workItemCustoms, voiceList, content, isTextViolation);
        PreferenceUtil.putObject(activity, CONSTANTS_SAVE_WORK, workEntity);
    }

    public final void restoreDraft(WorkEntity workEntity, boolean isRefresh) {
        // A null entity changes nothing and skips refreshUi.
        if (workEntity != null) {
            workId = workEntity.getWorkId();
            classList = workEntity.getClassList();
            subjectName = workEntity.getSubjectName();
            subjectId = workEntity.getSubjectId();
            endTime = workEntity.getEndTime();
            publishTime = workEntity.getPublishTime();
            releaseNow = workEntity.getReleaseNow();
            autoEndTime = workEntity.getAllowMakeUp();
            // Lists bound to adapters are cleared and refilled in place, while classList is
            // replaced by the saved one.
            workItems.clear();
            workItems.addAll(workEntity.getWorkItems());
            workItemCustoms.clear();
            workItemCustoms.addAll(workEntity.getWorkItemCustoms());
            for (WorkItemSelectEntity entity : workItemCustoms) {
                if (entity.isViolation()) {
                    isViolation = true;
                    break;
                }
            }
            // Only the first saved voice is kept, matching the one-voice limit.
            voiceList.clear();
            if (workEntity.getVoiceFiles() != null && workEntity.getVoiceFiles().size() > 0) {
                voiceList.add(workEntity.getVoiceFiles().get(0));
            }
            content = workEntity.getContent();
            isTextViolation = workEntity.isTextViolation();
            // Empty content cannot carry a text violation, so the flag is cleared.
            if (TextUtils.isEmpty(content)) {
                isTextViolation = false;
            }
            // Resend always selects every class of the subject and recomputes the deadline from
            // the publish setting. This drops the saved class choice and end time.
            if (mode == CONSTANTS_MODE_TYPE_RESEND)//如果是再次发布作业
            {
                if (subjectId == null) {
                    Iterator<Map.Entry<Integer, SubjectDTO>> iterator = subjectMap.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<Integer, SubjectDTO> item = iterator.next();
                        SubjectDTO dto = item.getValue();
                        subjectId = dto.getId();
                        subjectName = dto.getName();
                    }
                }
                classList = new ArrayList<>();
                classList.addAll(classWorksBySubject.get(subjectId));
                setEndTime(releaseNow, publishTime);
            }
            refreshUi(isRefresh);
        }
    }

    /**
     * Mode values for the mode_type extra.
     */
    private static final int CONSTANTS_MODE_TYPE_ADD = 9;
    private static final int CONSTANTS_MODE_TYPE_RESEND = 8;
    private static final int CONSTANTS_MODE_TYPE_EDIT = 7;

    /**
     * save_work serves both as the intent extra for resend and edit, and as the preference key for
     * new-work drafts.
     */
    private static final String CONSTANTS_SAVE_WORK = "save_work";
    private static final String CONSTANTS_MODE_TYPE = "mode_type";
    private static final String CONSTANTS_SUBJECT_ID = "subject_id";
    private static final String CONSTANTS_SUBJECT_NAME = "subject_name";
    private static final String CONSTANTS_IS_RELEASE_NOW = "isReleaseNow";
    private static final String CONSTANTS_PUBLISH_WORK = "publish_time";
    private static final String CONSTANTS_END_TIME = "end_time";
    private static final String CONSTANTS_FILE_PATH = "filePath";
    private static final String CONSTANTS_WORK_ITEMS = "work_items";
    private static final String CONSTANTS_WORK_CUSTOM_ITEMS = "work_custom_items";
    private static final String CONSTANTS_CLASS_LIST = "class_list";

    public final void refreshWorkItems() {
        // Voice and text are enabled on every rebuild, even when both lists are empty.
        setVoiceAndTextEnable(true);
        workItems2.clear();
        // 按作业范本分组, 保持范本出现的顺序
        Map<Long, List<WorkItemSelectEntity>> bookWorkIdMap = new HashMap<>();
        // Book ids in order of first appearance, so the groups keep the order in which books were
        // added.
        List<Long> sortedBookIds = new ArrayList<>();
        if (workItems != null) {
            for (WorkItemSelectEntity entity : workItems) {
                List<WorkItemSelectEntity> work = bookWorkIdMap.get(entity.getBookId());
                if (work != null) {
                    // Within a book, an entity already in its list by equals is not added a second
                    // time.
                    if (!work.contains(entity)) {
                        work.add(entity);
                        bookWorkIdMap.put(entity.getBookId(), work);
                    }
                } else {
                    work = new ArrayList<WorkItemSelectEntity>();
                    work.add(entity);
                    bookWorkIdMap.put(entity.getBookId(), work);
                }
                if (!sortedBookIds.contains(entity.getBookId())) {
                    sortedBookIds.add(entity.getBookId());
                }
            }

            // workItems itself is rewritten in grouped order, so later index lookups such as
            // getSelectedIndex use that order. Example: A2, B1, A1 becomes A's items sorted by
            // WorkItemSerialComparator, then B1.
            workItems.clear();
            for (Long bookId : sortedBookIds) {
                List<WorkItemSelectEntity> work = bookWorkIdMap.get(bookId);
                Collections.sort(work, new WorkItemSerialComparator(this));
                workItems.addAll(work);
            }
        }

        // Template entries come first in the display, without the drawable flag.
        addSelectedItems(workItems, false);

        // 自定义作业按顺序重新编号
        for (int i = 0; i < workItemCustoms.size(); i++) {
            WorkItemSelectEntity it = workItemCustoms.get(i);
            it.setSerialNumber(i + 1);
        }
        // Custom photos follow the templates with the drawable flag and their new serial numbers.
        addSelectedItems(workItemCustoms, true);
        // The adapter already holds workItems2, so a full refresh is enough to show the rebuilt
        // list.
        contentAdapter.notifyDataSetChanged();
    }
}
