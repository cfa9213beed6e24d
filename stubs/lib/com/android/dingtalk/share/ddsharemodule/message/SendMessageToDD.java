// Stand-in for DingTalk's share SDK: the request that shares a message.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {
    public static class Req extends BaseReq {
        public DDMediaMessage mMediaMessage;
    }
}
