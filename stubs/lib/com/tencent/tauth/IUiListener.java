// Stand-in for QQ's open SDK IUiListener (com.tencent.tauth.IUiListener): told how a QQ call
// ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
