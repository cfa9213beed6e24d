/*
 * In-app web page viewer that lets the loaded page open a share sheet and sends a report link to
 * WeChat, QQ, DingTalk or the clipboard. Launch extras give the title and page URL and,
 * optionally, the id, title and message of the item to share. JavaScript in the page calls the
 * AndroidNative bridge, which hands a dialog-showing task to the UI thread. The chosen option
 * reaches share(int), which builds a platform-tagged link and calls the matching sender. The three
 * SDK clients are created in initListener and must exist before any share method runs, because
 * each sender uses them without a null check.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.teltator.teacher.R;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.callback.WebBrowserChromeClient;
import app.callback.WebBrowserDialogCallback;
import app.callback.WebBrowserDialogShowTask;
import app.callback.WebBrowserInstallTipTask;
import app.callback.WebBrowserLoadTask;
import app.callback.WebBrowserQqRunnable;
import app.callback.WebBrowserViewClient;
import app.callback.WebBrowserWechatRunnable;
import app.dialog.ShareBottomDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.util.MiscUtils;
import app.util.ToastHelper;
import com.tencent.tauth.Tencent;

@RuntimeTypeMarker
public class WebBrowserActivity extends BaseActivity {
    /**
     * Annular determinate progress indicator set up in initViews; its maximum is 100, so progress
     * runs from 0 to 100.
     */
    public KProgressHUD progressHud;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;

    // QQ
    public String qqAppId = "YOUR_QQ_APP_ID";
    public Tencent tencent;

    // 微信
    public String wxAppId = "YOUR_WECHAT_APP_ID";
    public IWXAPI wxApi;
    /**
     * Data for the shared link: dataId becomes the id in the link, and dataTitle and dataMsg
     * become its title and body. dataId is -1 when the activity was opened through startBrowser,
     * which sets no data extras.
     */
    public long dataId;
    public String dataTitle;
    public String dataMsg;

    //钉钉
    public IDDShareApi ddShareApi;
    public String ddAppId = "YOUR_DINGTALK_APP_ID";
    /**
     * Holds the WebBrowserDialogCallback created in initViews, typed as the share dialog.
     */
    public ShareBottomDialog downloader;

    public static ShareBottomDialog getDownloader(WebBrowserActivity activity) {
        return activity.downloader;
    }

    /**
     * Opens a plain page; the share extras stay unset, so dataTitle and dataMsg read back as null.
     */
    public static void startBrowser(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Adds the share data under the keys that initData reads.
     */
    public static void startBrowserWithData(Activity activity, String title, String url, long dataId, String dataTitle, String dataMsg) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("data_id", dataId);
        intent.putExtra("data_title", dataTitle);
        intent.putExtra("data_msg", dataMsg);
        activity.startActivity(intent);
    }

    public static void share(WebBrowserActivity activity, int shareType) {
        activity.share(shareType);
    }

    public static KProgressHUD getProgressHud(WebBrowserActivity activity) {
        return activity.progressHud;
    }

    public static Tencent getTencent(WebBrowserActivity activity) {
        return activity.tencent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleUpdateData(final UrlListHolder messageEvent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    @Override
    public void initData() {
        // 获取标题和分享参数
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // -1 is the fallback when no data_id extra was passed.
        dataId = getIntent().getLongExtra("data_id", -1L);
        dataTitle = getIntent().getStringExtra("data_title");
        dataMsg = getIntent().getStringExtra("data_msg");

        // 初始化Web视图
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for page scripts to reach the AndroidNative bridge; DOM storage
        // gives the page localStorage and sessionStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(false);

        // 加载网页
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebBrowserViewClient(this));
        webView.setWebChromeClient(new WebBrowserChromeClient(this));
        // Exposes ShareBridge to page scripts as window.AndroidNative; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new ShareBridge(), "AndroidNative");
    }

    @Override
    public void initListener() {
        // 微信注册
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        // Hands the launch intent to the WeChat API with a null handler, then registers the app id
        // with WeChat before any share is sent.
        wxApi.handleIntent(getIntent(), null);
        wxApi.registerApp(wxAppId);

        // QQ注册
        tencent = Tencent.createInstance(qqAppId, this);

        // 钉钉注册
        ddShareApi = DDShareApiFactory.createDDShareApi(this, ddAppId, true);
    }

    /**
     * 页面控件初始化
     */
    @Override
    public void initViews() {
        // 初始化进度条
        progressHud = KProgressHUD.create(activity);
        progressHud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHud.setLabel(activity.getString(R.string.dialog_web_downloading));
        progressHud.setMaxProgress(100);

        downloader = new WebBrowserDialogCallback(this, this);
    }

    @OnClick({R.id.llBack})
    public void onViewClicked() {
        // Fast repeated taps on back are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }
        // 返回
        finish();
    }

    /**
     * Bridge object handed to the WebView; its activity field keeps a reference to the enclosing
     * activity.
     */
    public class ShareBridge {
        public final WebBrowserActivity activity = WebBrowserActivity.this;

        @JavascriptInterface
        public void shareToParent() {
            // WebView calls bridge methods on a background thread rather than the main thread, so
            // showing the dialog is posted to the UI thread.
            runOnUiThread(new WebBrowserDialogShowTask(ShareBridge.this));
        }
    }

    public final void copyLink(String text) {
        // ClipboardManager.setText replaces the clipboard contents with plain text, and a success
        // toast then confirms the copy.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        ToastHelper.showSuccess(this, "链接已复制");
    }

    public final void shareToDingTalk(String textUrl, String title, String content) {
        // When DingTalk is not installed, a tip task is posted to the UI thread and nothing is
        // sent.
        if (!ddShareApi.isDDAppInstalled()) {
            runOnUiThread(new WebBrowserInstallTipTask(this));
            return;
        }
        // 初始化一个DDWebpageMessage对象
        DDWebpageMessage webpage = new DDWebpageMessage();
        // The link is wrapped in a webpage object, then in a media message with title, content and
        // a fixed logo thumbnail URL, and finally in a request.
        webpage.mUrl = textUrl;

        // 用DDWebpageMessage对象初始化一个DDMediaMessage对象
        DDMediaMessage msg = new DDMediaMessage();
        msg.mMediaObject = webpage;
        msg.mTitle = title;
        msg.mContent = content;
        String thumbUrl = String.format("%s/images/logo_teacher_release.png", "https://static-pages.school.example");
        msg.mThumbUrl = thumbUrl;

        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = msg;

        // 调用api接口，发送数据到钉钉
        ddShareApi.sendReq(req);
    }

    /**
     * Maps shareType to a platform: 1 WeChat, 2 QQ, 3 DingTalk, 4 copy link; any other value does
     * nothing. Every link has the same shape and differs only in the platform tag; for example,
     * shareType 2 with dataId 42 gives webBaseUrl + "/#/shareReport?id=42&platform=qq".
     */
    public final void share(int shareType) {
        String title = dataTitle;
        String content = dataMsg;

        String url;
        if (shareType == 1) {
            // 微信
            url = String.format("%s/#/shareReport?id=%s&platform=wx", AppConfig.webBaseUrl, dataId + "");
            shareToWeChat(url, title, content);
        } else if (shareType == 2) {
            // QQ
            url = String.format("%s/#/shareReport?id=%s&platform=qq", AppConfig.webBaseUrl, dataId + "");
            shareToQq(url, title, content);
        } else if (shareType == 3) {
            // 钉钉
            url = String.format("%s/#/shareReport?id=%s&platform=dd", AppConfig.webBaseUrl, dataId + "");
            shareToDingTalk(url, title, content);
        } else if (shareType == 4) {
            // 复制链接
            url = String.format("%s/#/shareReport?id=%s&platform=web", AppConfig.webBaseUrl, dataId + "");
            copyLink(url);
        }
    }

    public void shareToQq(String textUrl, String title, String content) {
        Runnable task;
        // When tencent.isQQInstalled(activity) is false, the fallback task runs instead of sharing.
        if (!tencent.isQQInstalled(activity)) {
            task = new WebBrowserQqRunnable(this);
        } else {
            // The bundle carries the title, summary, target link, the logo URL as both imageUrl
            // and imageLocalUrl, and the app name, and WebBrowserLoadTask receives it.
            final Bundle bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", title);
            bundle.putString("summary", content);
            bundle.putString("targetUrl", textUrl);
            String imageUrl = String.format("%s/images/logo_teacher_release.png", "https://static-pages.school.example");
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("imageLocalUrl", imageUrl);
            bundle.putString("appName", getString(R.string.app_name));
            task = new WebBrowserLoadTask(this, bundle);
        }
        // Both branches end here, so the install fallback and the share itself both run on the UI
        // thread.
        runOnUiThread(task);
    }

    public final void shareToWeChat(String textUrl, String title, String content) {
        // Without WeChat installed, a notice task is posted to the UI thread and the method
        // returns before building the request.
        if (!wxApi.isWXAppInstalled()) {
            runOnUiThread(new WebBrowserWechatRunnable(this));
            return;
        }

        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = textUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is the launcher icon decoded from resources and converted to PNG bytes for
        // thumbData.
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = MiscUtils.bitmapToPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于标识一个请求
        req.transaction = MiscUtils.appendTimestamp("webpage");
        req.message = msg;
        // 发送到聊天界面
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }
}
