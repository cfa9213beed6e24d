// Stand-in for DingTalk's share SDK: the message to share, with its title, text, thumbnail and
// content object.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {
    public String mTitle;
    public String mContent;
    public String mThumbUrl;
    public DDWebpageMessage mMediaObject;
}
