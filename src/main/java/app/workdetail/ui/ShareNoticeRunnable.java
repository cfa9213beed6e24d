/*
 * Runnable that builds a work-notice web link for one share platform and starts that share.
 * Platform values 1, 2 and 3 pick the WeChat, QQ and DingTalk branches. Each branch formats the
 * link from AppConfig.webBaseUrl, the work id and the encoded class-name list. It stores the link
 * with setShareUrl and then calls the matching invoke method. Any other value matches no case, so
 * nothing is stored or shared.
 */
package app.workdetail.ui;

import android.net.Uri;

import app.core.AppConfig;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class ShareNoticeRunnable implements Runnable {

    public final WorkDetailActivity activity;
    /**
     * Selects the branch in run. Only 1, 2 and 3 have cases.
     */
    public final int platform;


    public ShareNoticeRunnable(WorkDetailActivity activity, int platform) {
        this.activity = activity;
        this.platform = platform;
    }


    @Override
    public void run() {
        String shareUrlWx;
        switch (platform) {
            case 1:     //微信
                // The three URLs differ only in the platform suffix wx, qq or dd. e.g. work id 42
                // gives
                // "<webBaseUrl>/#/workNotice?id=42&className=<getClassNameList(), encoded>&platform=wx".
                shareUrlWx = String.format("%s/#/workNotice?id=%s&className=%s&platform=wx", AppConfig.webBaseUrl,
                        "" + WorkDetailActivity.getWorkId(activity), Uri.encode(activity.workDetailVo.getClassNameList()));
                // The link is stored on the activity before the share call starts.
                WorkDetailActivity.setShareUrl(activity, shareUrlWx);
                WorkDetailActivity.invokeShareWeChat(activity);
                break;
            case 2:     //QQ
                // Uri.encode percent-encodes reserved characters so a class name cannot break the
                // query string. For example, a class name A&B becomes A%26B and a space becomes
                // %20.
                String shareUrlQq = String.format("%s/#/workNotice?id=%s&className=%s&platform=qq", AppConfig.webBaseUrl,
                        "" + WorkDetailActivity.getWorkId(activity), Uri.encode(activity.workDetailVo.getClassNameList()));
                WorkDetailActivity.setShareUrl(activity, shareUrlQq);
                WorkDetailActivity.invokeShareQq(activity);
                break;
            case 3:     //钉钉
                String shareUrlDt = String.format("%s/#/workNotice?id=%s&className=%s&platform=dd", AppConfig.webBaseUrl,
                        "" + WorkDetailActivity.getWorkId(activity), Uri.encode(activity.workDetailVo.getClassNameList()));
                WorkDetailActivity.setShareUrl(activity, shareUrlDt);
                WorkDetailActivity.invokeShareDingTalk(activity);
                break;
        }
    }
}
