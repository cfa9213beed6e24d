// Stand-in for DingTalk's share SDK (com.android.dingtalk.share.ddsharemodule, not on Maven
// Central): the share API. This device has no DingTalk, so it reports the app as not installed
// and sends nothing.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    boolean isDDSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
