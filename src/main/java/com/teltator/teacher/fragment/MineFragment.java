/*
 * Builds the teacher profile page. It shows the current user's avatar and name, the cache size and
 * the app version with an update badge, and it routes taps on option rows to other pages or
 * dialogs. initViews sizes the header and builds the clean-cache dialog. initData fills the
 * version and starts the update check and the feedback count request, and onResume re-reads the
 * cache size and profile each time the page returns. Asynchronous results come back through
 * callbacks such as updateUpdateBadge and the EventBus handler onUpdateCleanCache, which refresh
 * the matching views.
 */
package com.teltator.teacher.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.MyFavoriteActivity;
import com.teltator.teacher.activity.WebBrowserActivity;
import com.teltator.teacher.feed_back.FeedbackActivity;
import com.teltator.teacher.setting.AccountSettingActivity;
import com.teltator.teacher.setting.UserInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.core.AppConfig;
import app.dialog.ConfirmDialog;
import app.event.CacheClearedEvent;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.fragment.listener.MineActionCallback;
import app.fragment.listener.MineCallPhoneCallback;
import app.fragment.listener.MineFeedSizeCallback;
import app.http.ServiceApiClient;
import app.http.FeedbackApi;
import app.util.CacheManager;
import app.util.ToastHelper;
import app.util.UpdateManager;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

import org.greenrobot.eventbus.ThreadMode;

@RuntimeTypeMarker
public class MineFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvMem)
    public TextView tvMem;
    @BindView(R.id.tvNew)
    public TextView tvNew;
    @BindView(R.id.tvCurrentVersion)
    public TextView tvCurrentVersion;
    @BindView(R.id.llEdit)
    public TextView llEdit;
    @BindView(R.id.llOptionFavorite)
    public LinearLayout llOptionFavorite;
    @BindView(R.id.llOptionOrganizationalManager)
    public LinearLayout llOptionOrganizationalManager;
    @BindView(R.id.llOptionClassManager)
    public LinearLayout llOptionClassManager;
    @BindView(R.id.llOptionAccountSetting)
    public LinearLayout llOptionAccountSetting;
    @BindView(R.id.llOptionFeedback)
    public LinearLayout llOptionFeedback;
    @BindView(R.id.llOptionHelp)
    public LinearLayout llOptionHelp;
    @BindView(R.id.llOptionCleanCache)
    public LinearLayout llOptionCleanCache;
    @BindView(R.id.llOptionVersionUpdate)
    public LinearLayout llOptionVersionUpdate;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.llOptionMobile)
    public LinearLayout llOptionMobile;
    @BindView(R.id.feedBackFlag)
    public View feedBackFlag;
    @BindView(R.id.rvImageHeader)
    public RelativeLayout rvImageHeader;


    /**
     * Built once in initViews and reused by every tap on the clean-cache row.
     */
    public ConfirmDialog cleanCacheDialog;

    // Accessor for MineActionCallback.
    public static void launchCacheTool(MineFragment f) { f.launchCacheToolPage(); }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(View view) {
        String versionName = AppConfig.getVersionName(getActivity());
        tvCurrentVersion.setText(versionName);
        // Keeps the update badge hidden until the version check reports an update.
        updateVersionVisibility(false);
        subscribeNetworkState();
        refreshProfile();
        fetchMessageCount();
    }

    /**
     * Re-reads the profile and the feedback count whenever an UrlListHolder event arrives.
     */
    @Override
    public void handleUpdateEvent(UrlListHolder event){
        refreshProfile();
        fetchMessageCount();
    }


    /**
     * 使用UpdateManager检查App版本更新
     */
    public final void subscribeNetworkState() {
        // The callback is updateUpdateBadge, which moves to the UI thread before touching any
        // views.
        UpdateManager.checkVersion(this::updateUpdateBadge);

    }

    @Override
    public void bindListeners(View view) {

    }

    /**
     * 清理app缓存
     */
    public final void launchCacheToolPage() {
        // The two clearing steps run back to back. tvMem is not updated here; it changes in
        // onUpdateCleanCache when a CacheClearedEvent arrives, or in the next onResume.
        CacheManager.clearAllCache();
        CacheManager.getInstance().clearCacheAsync(getActivity());
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(view);

        // The header keeps a fixed aspect ratio derived from the width in its params, which must
        // be a pixel size. A width of 300 gives 300*1125/516 = 337500/516 = 654. Multiplying
        // before dividing leaves integer truncation to the last step.
        ViewGroup.LayoutParams layoutParams = rvImageHeader.getLayoutParams();
        int width = layoutParams.width;
        int height = width *1125/516;
        layoutParams.height = height;
        rvImageHeader.setLayoutParams(layoutParams);

        cleanCacheDialog = new ConfirmDialog(
                getActivity(),
                new MineActionCallback(this),
                getString(R.string.dialog_prompt_title),
                getString(R.string.dialog_clean_cache_msg));

        // Draws the name with synthetic bold on the TextView's own paint.
        tvName.getPaint().setFakeBoldText(true);
    }

    /**
     * Exactly one of the two views is shown at a time. INVISIBLE rather than GONE keeps both slots
     * in the layout, so the row does not shift when the badge toggles.
     */
    public final void updateVersionVisibility(boolean hasUpdate) {
        // App更新部分
        if (hasUpdate) {
            // 有更新
            tvCurrentVersion.setVisibility(View.INVISIBLE);
            tvNew.setVisibility(View.VISIBLE);
        } else {
            // 没有更新
            tvCurrentVersion.setVisibility(View.VISIBLE);
            tvNew.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 启动浏览器以打开用户帮助文档
     */
    public final void openHelp() {
        WebBrowserActivity.startBrowser(getActivity(),
                getString(R.string.mine_help),
                AppConfig.helpPageUrl);
    }

    /**
     * 在UI线程更新版本更新状态
     */
    public final void updateUpdateBadge(boolean hasUpdate) {
        android.app.Activity activity = getActivity();
        // Returns silently when the fragment is no longer attached, since there is then no
        // activity to post to.
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the change at once if already on the main thread, and otherwise posts
        // it there.
        activity.runOnUiThread(() -> updateVersionVisibility(hasUpdate));
    }


    public final void openMobileBind() {
        // Shows the phone dialog with MineCallPhoneCallback as its handler, passing
        // AgreementConstants.MOBILE through.
        CallPhoneDialog
                .show(getActivity(), new MineCallPhoneCallback(this), AgreementConstants.MOBILE);
    }

    /**
     * 获取是否有反馈提醒
     */
    public void fetchMessageCount() {
        // The call is asynchronous; MineFeedSizeCallback handles the response, not this method.
        ServiceApiClient.getInstance().create2(FeedbackApi.class)
                .getNewReplyCount()
                .enqueue(new MineFeedSizeCallback(this, getActivity(),false));
    }

    /**
     * 刷新缓存大小
     */
    public final void refreshCacheSize() {
        String cacheSize = CacheManager.getInstance().getCacheSizeText(getActivity());
        tvMem.setText(cacheSize);
    }

    /**
     * 刷新用户信息
     */
    public void refreshProfile() {

        // The avatar is loaded only when a user exists and has a non-empty avatar path; otherwise
        // the bundled default image replaces whatever was shown before.
        if((AppConfig.currentUser!=null)&&(!TextUtils.isEmpty(AppConfig.currentUser.getAvatarUrl()))){
            String avatarUrl = AppConfig.buildAvatarUrl(AppConfig.currentUser.getAvatarUrl());
            com.bumptech.glide.RequestManager imageLoader = com.bumptech.glide.Glide.with(getActivity());
            // Default options are applied to this RequestManager before load, so they govern this
            // request.
            imageLoader.applyDefaultRequestOptions(AppConfig.defaultUserOptions);
            imageLoader.load(avatarUrl).into(ivAvatar);
        }else{
            ivAvatar.setImageResource(R.mipmap.icon_big_defaulet_user);
        }

        // With no current user, the name text is left as it was.
        if (AppConfig.currentUser != null) {
            tvName.setText(AppConfig.currentUser.getName() + "老师");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MainFragment", "MineFragment state onPause");
        // Paired with onPageStart in onResume under the same page name, so each visit is counted
        // from resume to pause.
        StatService.onPageEnd(getActivity(), "我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, so the cache size and profile reflect changes made while the
        // fragment was paused.
        refreshCacheSize();
        refreshProfile();
        Log.e("MainFragment", "MineFragment state onResume");
        StatService.onPageStart(getActivity(), "我的");
    }

    @OnClick({R.id.ivAvatar, R.id.llEdit, R.id.llOptionFavorite, R.id.llOptionOrganizationalManager, R.id.llOptionClassManager, R.id.llOptionAccountSetting, R.id.llOptionFeedback, R.id.llOptionHelp, R.id.llOptionCleanCache, R.id.llOptionVersionUpdate, R.id.llOptionMobile})
    public void onViewClicked(View view) {
        // When isFastClick returns true, the tap is ignored entirely.
        if(AppConfig.isFastClick()){
            return;
        }
        switch (view.getId()) {
            // Avatar and edit share one case and open the same page. llOptionOrganizationalManager
            // is listed in @OnClick but has no case, so its taps fall into default and do nothing.
            case R.id.ivAvatar:
            case R.id.llEdit:
                // 打开用户个人信息页面
                UserInfoActivity.start(getActivity());
                break;
            case R.id.llOptionAccountSetting:
                // 打开账户设置页面
                AccountSettingActivity.start(getActivity());
                break;
            case R.id.llOptionCleanCache:
                // 清除APP缓存
               cleanCacheDialog.show();
                break;
            case R.id.llOptionClassManager:
                // 打开班级管理页面
                ClassManagerActivity.start(getActivity());
                break;
            case R.id.llOptionFavorite:
                // 打开我的收藏页面
                MyFavoriteActivity.launch(getActivity());
                break;
            case R.id.llOptionFeedback:
                // 打开意见反馈页面
                FeedbackActivity.start(getActivity());
                break;
            case R.id.llOptionHelp:
                openHelp();
                break;
            case R.id.llOptionMobile:
                openMobileBind();
                break;
            case R.id.llOptionVersionUpdate:
                // 检查最新版本
                UpdateManager.init(getActivity());
                UpdateManager.setCancelable(true);
                UpdateManager.setForcedUpgrade(true);
                UpdateManager.checkLatestVersion();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can update tvMem and show the toast
     * directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCleanCache(CacheClearedEvent event) {
        refreshCacheSize();
        ToastHelper.showSuccess(
                getActivity(),
                getResources().getString(R.string.toast_cache_clean_finished));
    }
}
