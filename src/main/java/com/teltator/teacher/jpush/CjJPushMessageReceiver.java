/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations and forwards
 * each one, with its context, to the shared JPushOperatorHelper instance before letting the base
 * receiver handle it as usual.
 */
package com.teltator.teacher.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.shared.core.helper.JPushOperatorHelper;

public class CjJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the superclass method runs, and every callback here
        // keeps that same order.
        JPushOperatorHelper.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHelper.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHelper.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHelper.getInstance().handleMobileResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
