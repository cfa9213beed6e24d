/*
 * Shows the teacher's classes in a sticky-header list and lets the teacher share a class
 * invitation through WeChat, QQ or DingTalk. initViews builds the progress HUD and the share
 * popup, bindListeners wires pull-to-refresh and the adapter, and initData creates the three share
 * SDK clients before the first load. The list is loaded through ApiClient with a
 * ClassListCallback, and updateClassList rebuilds classList in place. Helper listeners and
 * callbacks reach the fragment through the static accessors: they set selectedPosition first, and
 * then shareInvitation or requestClassDetail reads the class at that index. Share results from
 * WeChat and DingTalk arrive in the onResp overloads, which show a toast.
 */
package com.teltator.teacher.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.baidu.mobstat.StatService;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassDetailsActivity;
import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;
import com.teltator.teacher.basemodule.request.RequestClassId;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.classmanager.ClassListAdapter;
import app.classmanager.ClassOperationCallback;
import app.classmanager.ClassItemListener;
import app.classmanager.ClassListCallback;
import app.classmanager.CreateInvitationCallback;
import app.classmanager.ShowNotInstalledWxRunnable;
import app.classmanager.ShowNotInstalledQqRunnable;
import app.classmanager.ShareRequestRunnable;
import app.classmanager.ShowNotInstalledDdRunnable;
import app.classmanager.ShowDingTalkUnsupportedRunnable;
import app.http.ApiClient;
import app.util.MiscUtils;
import app.util.ToastHelper;
import app.util.AppHelper;
import com.tencent.tauth.Tencent;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Implements both SDK event-handler interfaces so that this fragment can be passed to handleIntent
 * in initData and receive share results from WeChat and DingTalk.
 */
@RuntimeTypeMarker
public class ClassManagerFragment extends BaseFragment implements IWXAPIEventHandler, IDDAPIEventHandler {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    public StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    public Activity activity;
    public KProgressHUD progressHud;

    /**
     * Created classes come first, then joined ones. The adapter holds this same list instance, so
     * the list is only cleared, added to or removed from in place and never reassigned.
     */
    public List<TeacherClassDTO> classList = new ArrayList<>();
    /**
     * Index into classList, written through setSelectedPosition. It must still be a valid index
     * when shareInvitation or requestClassDetail reads it, or get throws
     * IndexOutOfBoundsException.
     */
    public int selectedPosition;

    public ClassListAdapter adapter;
    public EasyPopup popupMenu;

    /**
     * Passed to the SDK factories in initData; WeChat also registers with its id.
     */
    public String qqAppId = "YOUR_QQ_APP_ID";
    public String wxAppId = "YOUR_WECHAT_APP_ID";
    public String ddAppId = "YOUR_DINGTALK_APP_ID";

    public Tencent tencentApi;
    public IWXAPI wxApi;
    public IDDShareApi ddApi;

    // Accessors for the listeners and callbacks in app.classmanager.
    public static Activity getActivity16(ClassManagerFragment f) { return f.activity; }
    public static Activity getHostActivity(ClassManagerFragment f) { return f.activity; }
    public static KProgressHUD getProgressHud(ClassManagerFragment f) { return f.progressHud; }
    public static Tencent getTencentApi(ClassManagerFragment f) { return f.tencentApi; }
    public static EasyPopup getPopupMenu(ClassManagerFragment f) { return f.popupMenu; }
    public static List<TeacherClassDTO> getClassList(ClassManagerFragment f) { return f.classList; }
    public static void setSelectedPosition(ClassManagerFragment f, int position) { f.selectedPosition = position; }
    public static void updateClassList(ClassManagerFragment f, List<TeacherClassDTO> classes) { f.updateClassList(classes); }
    public static void removeClassStatic(ClassManagerFragment f, String message, TeacherClassDTO teacherClass) { f.removeClass(message, teacherClass); }
    public static void requestClassDetailStatic(ClassManagerFragment f) { f.requestClassDetail(); }
    public static void shareToDingdingStatic(ClassManagerFragment f, String url) { f.shareToDingding(url); }
    public static void shareWebpageToWxStatic(ClassManagerFragment f, int target, String url, String title, String description) { f.shareWebpageToWx(target, url, title, description); }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";

        int  errorCode = resp.mErrCode;

        Log.d("ShareDebug","errorCode==========>"+errorCode);
        Log.d("ShareDebug","errMsg==========>"+resp.mErrStr);
        switch (errorCode) {
            case 0:
                result = "分享成功";
                break;
            case -2:
                result = "分享取消";
                break;
            default:
                result = "分享失败"+resp.mErrStr;
                break;
        }

        if (!TextUtils.isEmpty(result)) {
            ToastHelper.showInfo(activity, result);
        }
    }

    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        String result = "";
        switch (resp.errCode) {
            case 0:
                result = "分享成功";
                break;
            case -2:
                result = "取消分享";
                break;
            case -3:
                result = "发送返回";
                break;
            case -4:
                result = "分享被拒绝";
                break;
            default:
                result = "发送返回";
                break;
        }
        ToastHelper.showInfo(activity, result);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("ShareDebug","onReq=============>");
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_class;
    }

    @Override
    public void initViews(View view) {
        activity = getActivity();

        progressHud = KProgressHUD.create(getActivity());
        progressHud.setLabel(getActivity().getString(R.string.toast_create_invitation_picture));
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE );

        // 创建Popup Menu
        List<Integer> operationList = Arrays.asList(R.string.class_manager_menu_invitation_wechat_title,
                R.string.class_manager_menu_invitation_qq_title, R.string.class_manager_menu_invitation_dd_title);

        List<Integer> iconList = Arrays.asList(R.mipmap.wechat, R.mipmap.qq, R.mipmap.dingding);
        // Each menu item's tag is its index in operationList and iconList, so 0 is WeChat, 1 is QQ
        // and 2 is DingTalk. After the popup is dismissed, that index is passed on unchanged as
        // platformType.
        popupMenu = AppHelper.createIconMenuPopup(getActivity(), R.layout.pop_menu, R.layout.item_pop_menu, operationList, iconList, v -> {
            switch ((int) v.getTag()) {
                case 0:
                    popupMenu.dismiss();
                    shareInvitation(0);
                    break;
                case 1:
                    popupMenu.dismiss();
                    shareInvitation(1);
                    break;
                case 2:
                    popupMenu.dismiss();
                    shareInvitation(2);
                    break;
            }
        });
    }

    @Override
    public void bindListeners(View view) {
        initRefresh();
        initAdapter();
    }

    @Override
    public void initData(View view) {
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        wxApi.handleIntent(getActivity().getIntent(), this);
        wxApi.registerApp(wxAppId);

        tencentApi = Tencent.createInstance(qqAppId, getActivity());

        ddApi = DDShareApiFactory.createDDShareApi(getActivity(), ddAppId, true);
        ddApi.handleIntent(getActivity().getIntent(), this);

        loadData();
    }

    public void loadData() {
        loadClassList();
    }

    @Override
    public void handleUpdateEvent(UrlListHolder urlListHolder) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // 加载班级数据
        loadData();

        Log.e("MainFragment", "ClassManagerFragment state onResume");

        // 百度统计
        StatService.onPageStart(getActivity(), "班级");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e("MainFragment", "ClassManagerFragment state onPause");
        // 百度统计
        StatService.onPageEnd(getActivity(), "班级");
    }

    @OnClick({R.id.llCreateClass, R.id.llAddClass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCreateClass:
                if (findDefaultClass() == null) {
                    CreateClassActivity.start(activity);
                } else {
                    ClassDTO teacherClassDTO = findDefaultClass();

                    TemporarySchool temporarySchool = new TemporarySchool();
                    temporarySchool.setName(teacherClassDTO.getSchoolName());
                    temporarySchool.setId(teacherClassDTO.getSchoolId());

                    Long schoolType = Long.valueOf(teacherClassDTO.getSchoolType().byteValue());
                    Long stageCode = Long.valueOf(AppConfig.getStageCode(teacherClassDTO.getGradeId()).byteValue());
                    String temporarySchoolStr = ApiClient.getGson().toJson(temporarySchool);

                    CreateClassDetailsActivity.start(activity, temporarySchoolStr, stageCode, schoolType, true);
                }
                break;
            case R.id.llAddClass:
                JoinClassActivity.start(getActivity());
                break;
        }
    }

    /**
     * 加载班级数据
     */
    public final void loadClassList() {
        // The callback is given this fragment and the activity so it can report back to them.
        ApiClient.getInstance().fetchTeacherClasses(new ClassListCallback(this, activity, false));
    }

    /**
     * Keeps server order within each group but moves created classes ahead of joined ones, so [A
     * joined, B created, C joined] becomes [B, A, C]. An empty result shows llNoData and hides the
     * list, and llEmpty stays hidden either way. AppConfig.currentClass becomes the last entry (C
     * in the example), or null when there are none.
     */
    public final void updateClassList(List<TeacherClassDTO> classDTOS) {
        classList.clear();

        for (TeacherClassDTO teacherClassDTO : classDTOS) {
            if (teacherClassDTO.getCreatorStatus() == true) {
                classList.add(teacherClassDTO);
            }
        }

        for (TeacherClassDTO teacherClassDTO : classDTOS) {
            if (teacherClassDTO.getCreatorStatus() == false) {
                classList.add(teacherClassDTO);
            }
        }

        if (classList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();

        TeacherClassDTO currentClass = classList.size() > 0
                ? classList.get(classList.size() - 1)
                : null;

        AppConfig.currentClass = currentClass;
    }

    public final void shareInvitation(int platformType) {
        // Fetches the invitation for the class at selectedPosition. The callback receives the menu
        // index and the class so it can route the share to the matching platform.
        TeacherClassDTO teacherClassDTO = classList.get(selectedPosition);

        ApiClient.getInstance().createClassInvitation(teacherClassDTO.getId(),
                new CreateInvitationCallback(this, getActivity(), false, platformType, teacherClassDTO));
    }

    public void shareToQq(String url) {
        // If QQ is missing, a notice is posted to the UI thread and nothing is shared.
        boolean onBuildBelow = tencentApi.isQQInstalled(activity);
        if (!onBuildBelow) {
            getActivity().runOnUiThread(new ShowNotInstalledQqRunnable(this));
            return;
        }

        // QQ
        Bundle params = new Bundle();
        // Bundle keys follow the QQ share API. The same remote logo URL is used for both the image
        // and the local image fields, and the request itself is sent from the UI thread by
        // ShareRequestRunnable.
        params.putInt("req_type", 1);
        // 分享标题、概要、链接、图片等参数
        params.putString("title", getResources().getString(R.string.invitation_share_title));
        params.putString("summary", getResources().getString(R.string.invitation_share_subtitle));
        params.putString("targetUrl", url);
        String shareImgUrl = String.format("%s/images/logo_teacher_release.png",
                "https://static-pages.example");
        params.putString("imageUrl", shareImgUrl);
        params.putString("imageLocalUrl", shareImgUrl);
        params.putString("appName", getString(R.string.app_name));
        getActivity().runOnUiThread(new ShareRequestRunnable(this, params));
    }

    /**
     * 微信分享网页链接
     */
    public final void shareWebpageToWx(int target, String webpageUrl, String title, String description) {
        // 判断微信是否安装
        if (!wxApi.isWXAppInstalled()) {
            getActivity().runOnUiThread(new ShowNotInstalledWxRunnable(this));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();

        // 网页链接地址
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        // 设置分享标题
        msg.title = title;
        // 设置分享描述
        msg.description = description;
        // 设置分享图片
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = MiscUtils.bitmapToPngBytes(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = MiscUtils.appendTimestamp("webpage");
        req.message = msg;
        req.scene = target;

        // 发送数据
        wxApi.sendReq(req);
    }

    /**
     * Checks that DingTalk is installed and then that it supports the share API. Each failed check
     * posts its own notice and returns before a message is built. Unlike the WeChat path, the
     * thumbnail is sent as a remote URL rather than bytes.
     */
    public final void shareToDingding(String mUrl) {
        // 判断钉钉是否安装
        if (!ddApi.isDDAppInstalled()) {
            getActivity().runOnUiThread(new ShowNotInstalledDdRunnable(this));
            return;
        }

        // 判断是否支持分享功能
        if (!ddApi.isDDSupportAPI()) {
            getActivity().runOnUiThread(new ShowDingTalkUnsupportedRunnable(this));
            return;
        }

        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = mUrl;
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        mediaMessage.mTitle = getResources().getString(R.string.invitation_share_title);
        mediaMessage.mContent = getResources().getString(R.string.invitation_share_subtitle);
        String shareImgUrl = String.format("%s/images/logo_teacher_release.png",
                "https://static-pages.example");
        mediaMessage.mThumbUrl = shareImgUrl;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // 发送数据
        ddApi.sendReq(req);
    }

    /**
     * 删除指定班级
     */
    public final void removeClass(String message, TeacherClassDTO teacherClassDTO) {
        // Removes by equals, so only the first matching entry goes; the toast shows the message
        // the caller supplies.
        classList.remove(teacherClassDTO);
        adapter.notifyDataSetChanged();

        ToastHelper.showSuccess(activity, message);
    }

    /**
     * 以选中班级的 id 发起请求
     */
    public final void requestClassDetail() {
        // Sends the selected class's id to deleteUnpassedJoinApply and hands the same class object
        // to ClassOperationCallback.
        TeacherClassDTO classDTO = classList.get(selectedPosition);

        RequestClassId request = new RequestClassId();
        request.setId(classDTO.getId());
        ApiClient.getInstance().deleteUnpassedJoinApply(request, new ClassOperationCallback(this, activity, false, classDTO));
    }

    /**
     * Skips classes whose school type is null or 2. Among the rest, the first created class wins,
     * then the first joined class with joinStatus 1, then the first with joinStatus 0. Example: [X
     * created type 2, Y joined status 0, Z joined status 1]: X is skipped, Y is held as the
     * fallback, and Z is returned. Returns null for an empty list or when nothing qualifies.
     */
    public final TeacherClassDTO findDefaultClass() {
        if (classList == null || classList.size() == 0) {
            return null;
        }

        TeacherClassDTO defaultClass = null;
        TeacherClassDTO creatorClass = null;
        TeacherClassDTO joinClass = null;
        for (int i = 0; i < classList.size(); i++ ) {
            TeacherClassDTO tempClass = classList.get(i);

            if (tempClass.getSchoolType() == null || tempClass.getSchoolType().byteValue() == 2) {
                continue;
            }

            // 自己管理的
            if (tempClass.getCreatorStatus() == true && creatorClass == null) {
                creatorClass = tempClass;
            }

            // 加入的，joinStatus 为 1
            if (tempClass.getCreatorStatus() == false && tempClass.getJoinStatus() == 1 && joinClass == null) {
                joinClass = tempClass;
            }

            // 加入的，joinStatus 为 0
            if (tempClass.getCreatorStatus() == false && tempClass.getJoinStatus() == 0 && defaultClass == null) {
                defaultClass = tempClass;
            }
        }

        if (creatorClass != null) {
            defaultClass = creatorClass;
        } else if (joinClass != null) {
            defaultClass = joinClass;
        }

        return defaultClass;
    }

    /**
     * 初始化ListView的适配器
     */
    public final void initAdapter() {
        // Must run before updateClassList or removeClass, since both call notifyDataSetChanged on
        // this adapter.
        adapter = new ClassListAdapter(activity, classList);

        // 头部不吸顶
        stickyListHeadersListView.setAreHeadersSticky(false);
        // Item actions go to ClassItemListener, which receives this fragment.
        adapter.setOnClassActionListener(new ClassItemListener(this));
        stickyListHeadersListView.setAdapter(adapter);
    }

    public final void initRefresh() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            loadData();
        });

        refreshLayout.setEnableLoadMore(false);
    }
}
