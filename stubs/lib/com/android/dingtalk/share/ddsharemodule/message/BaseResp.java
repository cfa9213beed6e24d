// Stand-in for DingTalk's share SDK: DingTalk's answer to a request (0 = done, -2 = cancelled).
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseResp {
    public int mErrCode;
    public String mErrStr;
}
