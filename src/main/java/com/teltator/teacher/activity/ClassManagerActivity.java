/*
 * Shows the teacher's classes in a refreshable sticky-header list, with created classes first, and
 * lets the teacher share an invitation to a chosen class, change its free status or send a
 * deleteUnpassedJoinApply request for it. The list request goes out with a
 * ClassManagerClassesCallback. setClasses refills classList, switches between the no-data view and
 * the list, and sets AppConfig.currentClass. classList and selectedIndex are shared state: the
 * app.callback classes reach them and the popups through the static accessors, and each per-class
 * request acts on classList.get(selectedIndex). QQ share results go to ClassManagerShareListener,
 * while WeChat results come back to this activity's onResp because it is the IWXAPIEventHandler.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.request.RequestClassId;
import com.teltator.teacher.basemodule.request.RequestTeacherClassFreeStatusSet;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.adapter.ClassAdapter;
import app.callback.ClassInviteCallback;
import app.callback.ClassManagerAddClickListener;
import app.callback.ClassManagerClassesCallback;
import app.callback.ClassManagerDeleteCallback;
import app.callback.ClassManagerItemListener;
import app.callback.ClassManagerShareListener;
import app.callback.ClassManagerTeacherCallback;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.MiscUtils;
import app.util.ToastHelper;

import com.tencent.tauth.Tencent;
import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RuntimeTypeMarker
public class ClassManagerActivity extends BaseActivity implements IWXAPIEventHandler {
   @BindView(R.id.refreshLayout)
   public SmartRefreshLayout refreshLayout;
   @BindView(R.id.ivMore)
   public ImageView          ivMore;

   /* 班级列表 */
   public List<TeacherClassDTO> classList = new ArrayList<TeacherClassDTO>();

   @BindView(R.id.stickyListHeadersListView)
   public StickyListHeadersListView stickyListHeadersListView;
   @BindView(R.id.llEmpty)
   public LinearLayout              llEmpty;
   @BindView(R.id.llNoData)
   public LinearLayout              llNoData;

   public ClassAdapter classAdapter;

   /* 分享框 */
   public EasyPopup sharePopup;
   /* 更多操作框 */
   public EasyPopup morePopup;
   public KProgressHUD progressHud;

   /**
    * Position in classList used by requestFreeStatus, requestClassDetail and requestSelectedClass.
    * It is written only through setSelectedIndex.
    */
   public int selectedIndex;

   public String qqAppId = "YOUR_QQ_APP_ID";
   public Tencent qqApi;

   public String wxAppId = "YOUR_WECHAT_APP_ID";
   public IWXAPI wxApi;

   public static void start(Activity activity) {
      activity.startActivity(new Intent(activity, ClassManagerActivity.class));
   }

   // Accessors for the listeners and callbacks in app.callback.
   public static List<TeacherClassDTO> getClassList(ClassManagerActivity a) { return a.classList; }
   /**
    * Goes through setClasses, so callers also get the created-first ordering, the view switching
    * and the currentClass update.
    */
   public static void setClassList(ClassManagerActivity a, List<TeacherClassDTO> classes) { a.setClasses(classes); }
   public static void setSelectedIndex(ClassManagerActivity a, int index) { a.selectedIndex = index; }
   public static int getSelectedPosition(ClassManagerActivity a) { return a.selectedIndex; }
   /**
    * Despite the accessor name, this returns the share popup, not the more-actions popup.
    */
   public static EasyPopup getPopupMenu(ClassManagerActivity a) { return a.sharePopup; }
   public static EasyPopup getMorePopup(ClassManagerActivity a) { return a.morePopup; }
   public static KProgressHUD getProgressHud(ClassManagerActivity a) { return a.progressHud; }
   public static TeacherClassDTO getDefaultClass(ClassManagerActivity a) { return a.findDefaultClass(); }
   public static void requestSelectedClass(ClassManagerActivity a) { a.requestSelectedClass(); }
   public static void applyFreeStatusToSelected(ClassManagerActivity a, byte freeStatus) { a.requestFreeStatus(freeStatus); }
   public static void applyFreeStatus(ClassManagerActivity a, TeacherClassDTO classDTO, Byte freeStatus, String toastHint) { a.updateFreeStatus(classDTO, freeStatus, toastHint); }
   public static void removeClassAndNotify(ClassManagerActivity a, String toastHint, TeacherClassDTO classDTO) { a.removeClass(toastHint, classDTO); }
   public static void shareWebpage(ClassManagerActivity a, int scene, String url, String title, String description) { a.shareToWeChat(scene, url, title, description); }

   @Override
   public void handleUpdateData(UrlListHolder urlListHolder) {
      refreshData();
   }

   /**
    * Creator-status classes are copied first and the rest after, each group in input order. For
    * example, input [A joined, B created, C joined] becomes [B, A, C]. classAdapter must already
    * exist from initAdapter, or notifyDataSetChanged fails on null.
    */
   public final void setClasses(List<TeacherClassDTO> classDTOS) {

      classList.clear();

      /* 先展示我创建的班级 */
      for (TeacherClassDTO classDTO : classDTOS) {
         if (classDTO.getCreatorStatus()) {
            classList.add(classDTO);
         }
      }

      /* 再展示加入的班级 */
      for (TeacherClassDTO classDTO : classDTOS) {
         if (!classDTO.getCreatorStatus()) {
            classList.add(classDTO);
         }
      }

      // llEmpty is hidden in both branches. An empty result shows only llNoData, and a non-empty
      // one shows only the refresh layout.
      if (classList.size() == 0) {
         llNoData.setVisibility(View.VISIBLE);
         llEmpty.setVisibility(View.GONE);
         refreshLayout.setVisibility(View.GONE);
      }
      else {
         llNoData.setVisibility(View.GONE);
         llEmpty.setVisibility(View.GONE);
         refreshLayout.setVisibility(View.VISIBLE);
      }

      // After the redraw, AppConfig.currentClass becomes the last entry, which is C in the example
      // above, or null when the list is empty.
      classAdapter.notifyDataSetChanged();

      /* 现将最后一个班级设置为默认班级 */
      AppConfig.currentClass =
         (classList.size() > 0) ? classList.get(classList.size() - 1) : null;
   }

   /**
    * Removal uses List.remove(Object), so it matches by equals. If nothing matches, the list stays
    * unchanged but the success toast still shows.
    */
   public final void removeClass(String toastHint, TeacherClassDTO classDTO) {
      /* 更新列表 */
      classList.remove(classDTO);
      classAdapter.notifyDataSetChanged();

      ToastHelper.showSuccess(activity, toastHint);
   }

   public void shareToQq(String url) {
      // Without QQ, an error toast is posted to the UI thread and nothing is sent.
      if (!qqApi.isQQInstalled(activity)) {
         /* 未安装QQ */
         runOnUiThread(() -> ToastHelper.showError(activity, getString(R.string.not_install_qq)));
         return;
      }

      Bundle param = new Bundle();
      param.putInt("req_type", 1);
      param.putString("title",
         getResources().getString(R.string.invitation_share_title));
      param.putString("summary",
         getResources().getString(R.string.invitation_share_subtitle));
      param.putString("targetUrl", url);
      // The same remote logo address is stored under both the imageUrl and imageLocalUrl keys.
      String imageUrl = String.format("%s/images/logo_teacher_release.png",
         "https://static-pages.example");
      param.putString("imageUrl", imageUrl);
      param.putString("imageLocalUrl", imageUrl);
      param.putString("appName", getString(R.string.app_name));

      // This activity is passed as the sharing context, and the outcome goes to
      // ClassManagerShareListener.
      qqApi.shareToQQ(this, param, new ClassManagerShareListener(this));
   }

   /**
    * scene is copied unchanged into SendMessageToWX.Req.scene and selects the WeChat target. The
    * result arrives later in onResp.
    */
   public final void shareToWeChat(int scene, String webpageUrl, String title, String description) {
      if (!wxApi.isWXAppInstalled()) {
         runOnUiThread(() -> ToastHelper.showError(activity, getString(R.string.not_install_wx)));
         return;
      }

      WXWebpageObject webpageObject = new WXWebpageObject();
      webpageObject.webpageUrl = webpageUrl;
      WXMediaMessage msg = new WXMediaMessage(webpageObject);
      msg.title = title;
      msg.description = description;
      // The thumbnail is the launcher icon, turned into PNG bytes by MiscUtils.bitmapToPngBytes.
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
      msg.thumbData = MiscUtils.bitmapToPngBytes(bitmap, true);

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = MiscUtils.appendTimestamp("webpage");
      req.message = msg;
      req.scene = scene;
      wxApi.sendReq(req);
   }

   public final void shareInvitation(boolean toWeChat) {
      // Nothing is shared here. The flag travels with the invitation request into
      // ClassInviteCallback, which receives the server's answer.
      requestClassDetail(toWeChat);
   }

   public final void updateFreeStatus(TeacherClassDTO classDTO, Byte freeStatus, String toastHint) {

      // Only the local DTO is updated before the redraw, so the list shows the new status without
      // a refetch.
      classDTO.setFree(freeStatus);
      classAdapter.notifyDataSetChanged();

      ToastHelper.showSuccess(activity, toastHint);
   }

   public final void requestFreeStatus(Byte freeStatus) {
      // selectedIndex must lie within classList at call time, or get throws
      // IndexOutOfBoundsException. Both the DTO and the requested status are handed to
      // ClassManagerDeleteCallback.
      TeacherClassDTO classDTO = classList.get(selectedIndex);
      RequestTeacherClassFreeStatusSet requestTeacherClassFreeStatusSet =
         new RequestTeacherClassFreeStatusSet();
      requestTeacherClassFreeStatusSet.setClassId(classDTO.getId());
      requestTeacherClassFreeStatusSet.setFreeStatus(freeStatus);
      ApiClient.getInstance()
         .setClassFreeStatus(
            requestTeacherClassFreeStatusSet,
            new ClassManagerDeleteCallback(this, activity, false, classDTO, freeStatus));
   }

   /**
    * quanquan is passed unchanged as the last ClassInviteCallback argument. The share popup passes
    * true for its first item and false for its second.
    */
   public void requestClassDetail(boolean quanquan) {
      TeacherClassDTO classDTO = classList.get(selectedIndex);
      ApiClient.getInstance().createClassInvitation(classDTO.getId(),
         new ClassInviteCallback(this, this, false, quanquan));
   }

   public final void requestSelectedClass() {
      // Same index precondition as requestFreeStatus. The chosen DTO goes to
      // ClassManagerTeacherCallback together with the request.
      TeacherClassDTO classDTO = classList.get(selectedIndex);
      RequestClassId requestClassId = new RequestClassId();
      requestClassId.setId(classDTO.getId());
      ApiClient.getInstance().deleteUnpassedJoinApply(requestClassId,
         new ClassManagerTeacherCallback(this, activity, false, classDTO));
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_class_manager;
   }

   @Override
   public void initData() {
      /* 微信分享 */
      wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
      // If the launching intent carries a WeChat result, handleIntent routes it to this activity's
      // onReq or onResp.
      wxApi.handleIntent(getIntent(), this);
      wxApi.registerApp(wxAppId);

      /* QQ分享 */
      qqApi = Tencent.createInstance(qqAppId, getApplicationContext());

      // First fetch of the class list. onResume and pull-to-refresh call refreshData again.
      refreshData();
   }

   @Override
   public void initListener() {
      initRefresh();
      initAdapter();
   }

   @SuppressWarnings("unchecked")
   @Override
   public void initViews() {
      // A spinning HUD labelled with the invitation-picture text. It is reachable by the callbacks
      // through getProgressHud.
      progressHud = KProgressHUD.create(activity);
      progressHud.setLabel(activity.getString(R.string.toast_create_invitation_picture));
      progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

      /* 底部分享弹出框 */
      sharePopup = AppHelper.createIconMenuPopup(ClassManagerActivity.this, R.layout.pop_menu,
         R.layout.item_pop_menu,
         (List) Arrays.asList(R.string.class_manager_menu_invitation_wechat_title,
            R.string.class_manager_menu_invitation_qq_title),
         (List) Arrays.asList(R.mipmap.wechat, R.mipmap.qq),
         (View.OnClickListener) (v) -> {
            // Tag 0 dismisses the popup and calls shareInvitation(true), and tag 1 does the same
            // with false. Any other tag is ignored.
            int tag = (int) v.getTag();
            switch (tag) {
               case 0:
                  sharePopup.dismiss();
                  shareInvitation(true);
                  break;
               case 1:
                  sharePopup.dismiss();
                  shareInvitation(false);
                  break;
            }
         });

      /* 底部更多弹出框 */
      morePopup = AppHelper.createIconMenuPopup(ClassManagerActivity.this, R.layout.pop_menu,
         R.layout.item_pop_menu,
         (List) Arrays.asList(R.string.class_manager_menu_more_create_title,
            R.string.class_manager_menu_more_join_title),
         (List) Arrays.asList(R.drawable.pop_menu_icon_create_class_selector,
            R.drawable.pop_menu_icon_join_class_selector),
         new ClassManagerAddClickListener(this));

   }

   public final void initRefresh() {
      // Pulling down reloads the whole list. Load-more is switched off because one request returns
      // every class.
      refreshLayout.setOnRefreshListener(v -> refreshData());

      refreshLayout.setEnableLoadMore(false);
   }

   public final void initAdapter() {
      // The adapter receives classList itself, which is why list changes elsewhere need only
      // notifyDataSetChanged.
      classAdapter = new ClassAdapter(activity, classList);
      stickyListHeadersListView.setAreHeadersSticky(false);
      classAdapter.setListener(new ClassManagerItemListener(this));
      stickyListHeadersListView.setAdapter(classAdapter);
   }

   public final void loadClassList() {
      ApiClient.getInstance().fetchTeacherClasses(new ClassManagerClassesCallback(this, activity, false));
   }

   public final void refreshData() {
      loadClassList();
   }

   /**
    * Classes with a null schoolType or a schoolType of 2 are skipped. The first created class
    * wins, then the first joined class with joinStatus 1, then the first with joinStatus 0,
    * otherwise null. For example, [X joined status 1, Y created schoolType 2, Z created] returns
    * Z, because Y is skipped.
    */
   public final TeacherClassDTO findDefaultClass() {
      TeacherClassDTO defaultClass = null;

      TeacherClassDTO createClass = null;
      TeacherClassDTO selectedClass = null;
      TeacherClassDTO unselectedClass = null;
      for (int i = 0; i < classList.size(); i++) {
         TeacherClassDTO classDTO = classList.get(i);
         /* 跳过学校类型为空或为2的班级 */
         if (classDTO.getSchoolType() == null || classDTO.getSchoolType() == 2) {
            continue;
         }

         /* 发现创建班级 */
         if (classDTO.getCreatorStatus() && createClass == null) {
            createClass = classDTO;
         }

         // A joined class whose joinStatus is neither 0 nor 1 never becomes a candidate.
         if (!classDTO.getCreatorStatus() && classDTO.getJoinStatus() == 1 && selectedClass == null) {
            selectedClass = classDTO;
         }

         if (!classDTO.getCreatorStatus() && classDTO.getJoinStatus() == 0 && unselectedClass == null) {
            unselectedClass = classDTO;
         }
      }

      /* 默认返回创建班级 */
      if (createClass != null) {
         defaultClass = createClass;
         return defaultClass;
      }

      /* 返回选中的班级 */
      if (selectedClass != null) {
         defaultClass = selectedClass;
         return defaultClass;
      }

      /* 返回未选中的班级 */
      if (unselectedClass != null) {
         defaultClass = unselectedClass;
         return defaultClass;
      }

      return defaultClass;
   }

   /**
    * 微信终端发送到第三方应用程序的请求。
    *
    * @param req 具体请求内容
    */
   @Override
   public void onReq(BaseReq req) {
   }

   /**
    * 微信处理完第三方的app的请求后回调函数
    */
   @Override
   public void onResp(BaseResp resp) {
      String result = "发送返回";
      // Error codes other than these three keep the default text.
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
      }

      // Every WeChat response, including a cancel, ends in an info toast.
      ToastHelper.showInfo(this, result);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      /* 设置状态栏颜色 */
      StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
   }

   @Override
   public void onResume() {
      super.onResume();

      // The list is fetched again each time the screen returns, so changes made on the create or
      // join screens appear.
      refreshData();
   }

   @OnClick({ R.id.llBack, R.id.ivMore, R.id.btnCreateClass, R.id.btnJoinClass })
   public void onViewClicked(View view) {
      // Clicks that AppConfig.isFastClick reports as rapid repeats are dropped before any action
      // runs.
      if (AppConfig.isFastClick()) {
         return;
      }

      switch (view.getId()) {
         case R.id.ivMore:
            /* 更多操作弹出框 */
            BasePopup menuPopup = morePopup;
            // Shows the more-actions menu anchored to ivMore, shifted horizontally by the icon's
            // current width.
            menuPopup.showAtAnchorView(ivMore, 2, 1, ivMore.getWidth(), 0);
            break;
         case R.id.llBack:
            finish();
            break;

         case R.id.btnCreateClass:
            /* 打开创建班级界面 */
            CreateClassActivity.start(activity);
            break;
         case R.id.btnJoinClass:
            /* 打开加入班级界面 */
            JoinClassActivity.start(activity);
            break;
      }
   }
}
