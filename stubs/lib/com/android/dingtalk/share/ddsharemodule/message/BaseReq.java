// Stand-in for DingTalk's share SDK: a request sent to DingTalk.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseReq {
}
