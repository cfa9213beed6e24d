// Stand-in for DingTalk's share SDK: a web page to share, by its URL.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage {
    public String mUrl;
}
