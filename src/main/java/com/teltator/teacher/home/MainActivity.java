/*
 * Hosts the teacher app's four tab pages in a pager that cannot be swiped, and sends invitation
 * links to QQ, WeChat and DingTalk. onCreate sets up push registration, EventBus, the update check
 * and the three sharing SDK clients. initData then builds the fragment list, and its order fixes
 * the page indices that the tab clicks use. A ClassSelection event stores the chosen class and
 * opens the share dialog, and requestInvitation later needs that stored class to ask the server
 * for an invitation. A ProgressInfo event from an opened push computes a Monday-to-Sunday week,
 * moves to the reports page and opens one student's report.
 */
package com.teltator.teacher.home;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.baidu.mobstat.StatService;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.report.PersonalWorkReportActivity;
import com.teltator.teacher.view.CanScrollViewPager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.adapter.TitledFragmentAdapter;
import app.classmanager.DdNotInstalledRunnable;
import app.classmanager.InvitationCreateCallback;
import app.classmanager.MainActivityCallback;
import app.classmanager.MainPageChangeListener;
import app.classmanager.MainRolesCallback;
import app.classmanager.MainTabSelectListener;
import app.classmanager.QqNotInstalledRunnable;
import app.classmanager.ShareRunnable;
import app.classmanager.WxNotInstalledRunnable;
import app.dialog.InviteShareDialog;
import app.event.ClassSelection;
import app.event.ProgressInfo;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.LoadingObserver;
import app.util.AppInitializer;
import app.util.DateUtils;
import app.util.MiscUtils;
import app.util.ToastHelper;
import app.util.UpdateManager;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

@RuntimeTypeMarker
public class MainActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance: it is true between onResume and onPause of any
     * MainActivity.
     */
    public static boolean isForeground = false;
    // qq、微信、钉钉的app id
    public String qqAppId = "YOUR_QQ_APP_ID";
    public String wxAppId = "YOUR_WX_APP_ID";
    public String ddAppId = "YOUR_DD_APP_ID";
    @BindView(R.id.vpMain)
    public CanScrollViewPager vpMain;
    @BindView(R.id.btnPageHome)
    public Button btnPageHome;
    @BindView(R.id.tvPageHome)
    public TextView tvPageHome;
    @BindView(R.id.btnPageWork)
    public Button btnPageWork;
    @BindView(R.id.tvPageWork)
    public TextView tvPageWork;
    @BindView(R.id.btnPageClass)
    public Button btnPageClass;
    @BindView(R.id.tvPageClass)
    public TextView tvPageClass;
    @BindView(R.id.btnPageMine)
    public Button btnPageMine;
    @BindView(R.id.tvPageMine)
    public TextView tvPageMine;
    /**
     * Tab container for page 3. It is the only tab container kept as a field; the other three are
     * wired for clicks only.
     */
    @BindView(R.id.flPageWork)
    public FrameLayout flPageWork;

    /**
     * Pages in pager order: 0 home, 1 class manager, 2 mine, 3 work reports. onViewClicked and
     * onPushOpened rely on these indices.
     */
    public List<Fragment> fragments;
    public TitledFragmentAdapter pagerAdapter;
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always shows it.
     */
    public long lastBackPressTime = 0;
    public MessageReceiver messageReceiver;
    public HomeFragment homeFragment;
    public ClassManagerFragment classManagerFragment;
    public MineFragment mineFragment;
    public WorkReportFragment workReportFragment;
    /**
     * When false, the next onResume skips the profile reload once and then sets this back to true.
     */
    public boolean updateUserData;
    public Tencent tencent;
    public IWXAPI wxApi;
    public IDDShareApi ddShareApi;
    public KProgressHUD progressHud;
    /**
     * Share dialog shown by onMainActivityCreateClassEvent; it is built in onCreate with a
     * MainTabSelectListener.
     */
    public InviteShareDialog loadingDialog;
    /**
     * Class from the last matching ClassSelection event. It stays null until one arrives, and
     * requestInvitation refuses to run while it is null.
     */
    public TeacherClassDTO teacherClass;

    // Accessors for the listeners and callbacks in app.classmanager.
    public static Activity getBaseActivity(MainActivity a) { return a.activity; }
    public static Activity getHostActivity(MainActivity a) { return a.activity; }
    public static Activity getPageActivity(MainActivity a) { return a.activity; }
    public static Activity getShareActivity(MainActivity a) { return a.activity; }
    public static Activity getQqActivity(MainActivity a) { return a.activity; }
    public static Activity getDialogActivity(MainActivity a) { return a.activity; }
    public static Activity getWeChatActivity(MainActivity a) { return a.activity; }
    public static Activity getDingTalkActivity(MainActivity a) { return a.activity; }
    public static Activity getLoginActivity(MainActivity a) { return a.activity; }
    public static Activity getBindActivity(MainActivity a) { return a.activity; }
    /**
     * The ten Activity getters above all return the same inherited activity field. The accessors
     * from here on return a field as it currently is (null before onCreate sets it) or forward to
     * the matching instance method.
     */
    public static Tencent getTencent(MainActivity a) { return a.tencent; }
    public static KProgressHUD getProgressHud(MainActivity a) { return a.progressHud; }
    public static HomeFragment getHomeFragment(MainActivity a) { return a.homeFragment; }
    public static MineFragment getMineFragment(MainActivity a) { return a.mineFragment; }
    public static void loadUserInfoStatic(MainActivity a) { a.loadUserInfo(); }
    public static void resetTabSelectionStatic(MainActivity a) { a.resetTabSelection(); }
    /**
     * Forwards to requestInvitation, so it only shows a toast while no class has been chosen.
     */
    public static void requestClassInfo(MainActivity a, int shareType) { a.requestInvitation(shareType); }
    public static void shareInvitationToDingTalk(MainActivity a, String url) { a.shareToDd(url); }
    public static void shareWebpageToWeChat(MainActivity a, int scene, String url, String title, String description) { a.shareToWx(scene, url, title, description); }


    /**
     * Opens MainActivity with the flag that initData reads. Passing false skips the profile reload
     * on the first onResume only.
     */
    public static void startActivity2(Activity activity, boolean updateUserData) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("update_user_data", updateUserData);
        activity.startActivity(intent);
    }

    /**
     * Shares a link card to WeChat in the given scene. wxApi is created in onCreate, so this works
     * only after that. When WeChat is missing, it posts WxNotInstalledRunnable to the UI thread
     * and sends nothing.
     */
    public final void shareToWx(int scene, String webpageUrl, String title, String description) {
        if (!wxApi.isWXAppInstalled()) {
            runOnUiThread(new WxNotInstalledRunnable(this));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // The thumbnail is the launcher icon, decoded from resources and converted to PNG bytes.
        message.thumbData = MiscUtils.bitmapToPngBytes(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = MiscUtils.appendTimestamp("webpage");
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Shares the invitation link to DingTalk with the app's invitation title, subtitle and a logo
     * URL on the static host. When DingTalk is missing, it posts DdNotInstalledRunnable to the UI
     * thread and sends nothing.
     */
    public final void shareToDd(String url) {
        if (!ddShareApi.isDDAppInstalled()) {
            runOnUiThread(new DdNotInstalledRunnable(this));
            return;
        }
        DDWebpageMessage webpage = new DDWebpageMessage();
        webpage.mUrl = url;
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpage;
        mediaMessage.mTitle = getResources().getString(R.string.invitation_share_title);
        mediaMessage.mContent = getResources().getString(R.string.invitation_share_subtitle);
        mediaMessage.mThumbUrl = String.format("%s/images/logo_teacher_release.png", "https://static.example");
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        ddShareApi.sendReq(req);
    }

    /**
     * Asks the server for an invitation to the chosen class. The reply goes to
     * InvitationCreateCallback, which also receives shareType.
     */
    public final void requestInvitation(int shareType) {
        if (teacherClass == null) {
            ToastHelper.showInfo(this, "班级信息未获取");
            return;
        }
        ApiClient.getInstance().createClassInvitation(teacherClass.getId(), new InvitationCreateCallback(this, this, false, shareType));
    }

    /**
     * Unlike the WeChat and DingTalk paths, both outcomes go through runOnUiThread: either a
     * not-installed notice or a ShareRunnable carrying the share bundle.
     */
    public void shareToQq(String targetUrl) {
        Runnable runnable;
        if (!tencent.isQQInstalled(activity)) {
            runnable = new QqNotInstalledRunnable(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", getResources().getString(R.string.invitation_share_title));
            bundle.putString("summary", getResources().getString(R.string.invitation_share_subtitle));
            bundle.putString("targetUrl", targetUrl);
            String imageUrl = String.format("%s/images/logo_teacher_release.png", "https://static.example");
            bundle.putString("imageUrl", imageUrl);
            // The same remote logo URL fills both imageUrl and imageLocalUrl.
            bundle.putString("imageLocalUrl", imageUrl);
            bundle.putString("appName", getString(R.string.app_name));
            runnable = new ShareRunnable(this, bundle);
        }
        runOnUiThread(runnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * The receiver is kept in messageReceiver so onDestroy can unregister it.
     * LocalBroadcastManager delivers only broadcasts sent within this app's process.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppInitializer runs right after super.onCreate, before any push or SDK setup below.
        AppInitializer.initialize(this);

        // Takes the first child of the content frame, which is the inflated layout root. It turns
        // off fitsSystemWindows, and requestApplyInsets makes the change take effect. When there
        // is no child, this step is skipped.
        View rootView = ((ViewGroup) getWindow().findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(false);
            androidx.core.view.ViewCompat.requestApplyInsets(rootView);
        }
        registerMessageReceiver();
        registerPushId();
        // EventBus throws when the same subscriber is registered twice; this check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initSdks();

        // The WeChat client is created with signature checking off, handed the launching intent,
        // and then registered under wxAppId. shareToWx relies on it.
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        wxApi.handleIntent(getIntent(), null);
        wxApi.registerApp(wxAppId);
        // The QQ and DingTalk clients must exist before shareToQq or shareToDd runs, since both
        // methods call straight into these fields.
        tencent = Tencent.createInstance(qqAppId, this);
        ddShareApi = DDShareApiFactory.createDDShareApi(this, ddAppId, true);

        // 进度框
        progressHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.toast_create_invitation_picture))
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        loadingDialog = new InviteShareDialog(this, new MainTabSelectListener(this));

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra counts as true, so a normal launch reloads user data on the first
        // onResume.
        updateUserData = intent.getBooleanExtra("update_user_data", true);

        // 初始化 fragment
        homeFragment = new HomeFragment();
        classManagerFragment = new ClassManagerFragment();
        mineFragment = new MineFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(classManagerFragment);
        fragments.add(mineFragment);
        // The class reports come last, so that pages 0, 1 and 2 keep their meaning.
        workReportFragment = new WorkReportFragment();
        fragments.add(workReportFragment);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state.
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        vpMain.setAdapter(pagerAdapter);

        // 选择主页
        btnPageHome.setSelected(true);
        tvPageHome.setSelected(true);
    }

    @Override
    public void initListener() {
        // Turns off swiping, so pages change only through tab clicks and setCurrentItem calls.
        vpMain.setNoScroll(true);
        setPageChangeListener();
    }

    @Override
    public void initViews() {
        // With four pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a fragment.
        vpMain.setOffscreenPageLimit(3);
    }

    public final void initSdks() {
        // 检测版本更新
        UpdateManager.init(this);
        UpdateManager.setCancelable(false);
        UpdateManager.setForcedUpgrade(false);
        UpdateManager.checkLatestVersion();
    }

    public final void loadUserInfo() {
        // The roles reply goes to MainRolesCallback. This is called from onResume,
        // handleUpdateData and loadUserInfoStatic.
        ApiClient.getInstance().listRoles(new MainRolesCallback(this));
    }


    @Override
    public void handleUpdateData(UrlListHolder holder) {
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        // This is null only if onCreate never reached registerMessageReceiver.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        // Reloads roles at once. After 500 ms it reloads the teacher and then refreshes the mine
        // and home pages, each only if its fragment exists.
        if (updateUserData) {
            loadUserInfo();
            vpMain.postDelayed(() -> AppConfig.loadTeacher(activity, true, () -> {
                if (mineFragment != null) {
                    mineFragment.refreshProfile();
                }
                if (homeFragment != null) {
                    homeFragment.showTeacherInfo();
                }
            }), 500);
        } else {
            // A false flag skips exactly one reload. After startActivity2(..., false), the first
            // resume does not reload, and every later resume does.
            updateUserData = true;
        }

        // Logs the Baidu statistics test device id on every resume.
        String deviceId = StatService.getTestDeviceId(activity);
        Log.d("BaiduMobStat", "Test DeviceId : " + deviceId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a first press at t=10,000 (last 0)
        // shows the hint and stores 10,000. A press at 11,500 gives 1,500 and calls onBackPressed.
        // A press at 12,500 instead gives 2,500, which shows the hint again and stores 12,500. The
        // back key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.showInfo(this, "再点一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityCreateClassEvent(ClassSelection event){
        // Only events whose name list contains "MainActivity" are handled, so the same event type
        // can address other screens.
        if (DateUtils.containsString(event.getNames(), MainActivity.class.getSimpleName())) {
            this.teacherClass = event.getClassInfo();
            loadingDialog.show();
        }
    }

    /**
     * An opened push about a student's work (CjReceiver): the reports of the work's class on the
     * week the work was set, and that student's report for the same week.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushOpened(ProgressInfo info) {
        Calendar week = Calendar.getInstance();
        week.clear();
        // Calendar months are zero-based, hence month - 1. clear() first zeroes the time fields,
        // so the date starts at midnight.
        week.set(info.year, info.month - 1, info.day);
        // Back to the Monday of that week.
        week.add(Calendar.DATE, -((week.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        workReportFragment.startDate = week.getTime();
        week.add(Calendar.DATE, 7);
        // This is one second before the next Monday's midnight, so the range ends on Sunday at
        // 23:59:59.
        workReportFragment.endDate = new Date(week.getTimeInMillis() - 1000);
        // The work's class, which the page keeps when it reads its classes again (bindClassList).
        ApiClient.getInstance().fetchTeacherWorkDetail(info.workId, new LoadingObserver<V2TeacherWorkDetail>(activity, false) {
            @Override
            public void onSuccess(int code, String message, V2TeacherWorkDetail data) {
                // On any other code the class id stays as it was, but the page switch and the
                // report below still run.
                if (code == 0) {
                    WorkReportFragment.setClassId(workReportFragment, data.getClassId());
                }
                // Turning to the page reads its classes again; a page already shown reads them here.
                if (vpMain.getCurrentItem() == 3) {
                    workReportFragment.requestClassList();
                } else {
                    vpMain.setCurrentItem(3);
                }
                // The report reads the teacher's subjects when it opens; after a fresh login the teacher is read first.
                AppConfig.withTeacher(activity, () -> PersonalWorkReportActivity.start(activity, info.studentName, info.studentId,
                        WorkReportFragment.getClassId(workReportFragment), workReportFragment.startDate, workReportFragment.endDate));
            }
        });
    }

    public final void setPageChangeListener() {
        // addOnPageChangeListener adds to the pager's listeners, so each call adds another
        // MainPageChangeListener.
        vpMain.addOnPageChangeListener(new MainPageChangeListener(this));
    }

    public final void resetTabSelection() {
        // Clears the selected state of all four tab buttons and their labels.
        btnPageHome.setSelected(false);
        tvPageHome.setSelected(false);
        btnPageWork.setSelected(false);
        tvPageWork.setSelected(false);
        btnPageClass.setSelected(false);
        tvPageClass.setSelected(false);
        btnPageMine.setSelected(false);
        tvPageMine.setSelected(false);
    }

    @OnClick({R.id.flPageWork, R.id.flPageHome, R.id.flPageClass, R.id.flPageMine})
    public void onViewClicked(View view) {
        // Clicks that AppConfig.isFastClick reports as too quick are dropped. The indices below
        // match the fragments list.
        if (AppConfig.isFastClick()) return;
        switch (view.getId()) {
            case R.id.flPageHome:
                vpMain.setCurrentItem(0);
                break;
            case R.id.flPageClass:
                vpMain.setCurrentItem(1);
                break;
            case R.id.flPageMine:
                vpMain.setCurrentItem(2);
                break;
            case R.id.flPageWork:
                vpMain.setCurrentItem(3);
                break;
        }
    }




    public final void registerPushId() {
        // Uses AppConfig.appCacheDir as the id, and falls back to the JPush registration ID when
        // that is empty. When both are empty, nothing is sent to the server.
        String url = AppConfig.appCacheDir;
        if (TextUtils.isEmpty(url)) {
            url = JPushInterface.getRegistrationID(activity);
        }
        if (!TextUtils.isEmpty(url)) {
            ApiClient.getInstance().updateJpushRegistrationId(url, new MainActivityCallback(this, activity, true));
        }

    }

    /**
     * 自定义接收器
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String message = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!TextUtils.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e) {

            }
        }
    }


}
