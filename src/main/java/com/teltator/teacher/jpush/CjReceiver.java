/*
 * Handles JPush broadcast intents by their action. It logs each received intent with its extras,
 * stores the registration id, forwards custom messages inside the app while the main screen is in
 * the foreground, and on a notification tap opens either the login screen or the main screen. For
 * a tapped notification the JSON extra is parsed into a JPushActionDTO; when token info exists,
 * the main screen is brought up and an event carrying the assignment date and the user and work
 * ids is posted on the default EventBus. Exceptions raised while handling are caught and printed,
 * so a malformed intent ends handling without crashing the receiver.
 */
package com.teltator.teacher.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.dto.push.JPushActionDTO;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;
import app.event.ProgressInfo;
import app.http.ApiClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CjReceiver extends BroadcastReceiver {
    private static final String TAG = "CjReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extras are logged before dispatch. If the intent has no extras, bundleToString
            // throws on the null bundle and the catch below ends handling.
            Logger.d(TAG, "[CjReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[CjReceiver] 接收Registration Id : " + regId);
                // The registration id is kept both in AppConfig.appCacheDir for the running
                // process and through PreferenceUtil under "registration_id".
                AppConfig.appCacheDir = regId;
                PreferenceUtil.putObject(context, "registration_id",regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[CjReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                forwardMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[CjReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[CjReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[CjReceiver] 用户点击打开了通知");

                String json = bundle.getString("cn.jpush.android.EXTRA");
                if(TextUtils.isEmpty(json)) {
                    return;
                }

                // Malformed JSON makes Gson throw, which the outer catch absorbs. A null result
                // also ends handling without opening any screen.
                JPushActionDTO jPushActionDTO = ApiClient.getGson().fromJson(json, JPushActionDTO.class);
                if(jPushActionDTO == null) {
                    return;
                }

                // With no token info held, the tap leads to the login screen, which clears the
                // task. Otherwise the main screen is reused and the assignment event is posted.
                if(AppConfig.tokenInfo == null) {
                    openLoginPage(context, jPushActionDTO);
                } else {
                    openMainWithAssignment(context, jPushActionDTO);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[CjReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[CjReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.d(TAG, "[CjReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 打开登录页
     *
     */
    public final void openLoginPage(Context context, JPushActionDTO jPushActionDTO) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK removes
        // the existing task so that login becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开主页
     *
     */
    public final void openMainWithAssignment(Context context, JPushActionDTO jPushActionDTO) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes activities above an existing MainActivity, which (singleTop in the
        // manifest) gets this intent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            // The pattern has no zone, so the time is read in the device's default time zone. If
            // the text does not match, the current time is used instead, so an event is still
            // posted.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jPushActionDTO.getWorkAssignTime());
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date(System.currentTimeMillis());
        }
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a March time gives 2 here and the +1 makes it 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        ProgressInfo progressInfo = new ProgressInfo(jPushActionDTO.getAction(), year, month, day, jPushActionDTO.getUserId(), jPushActionDTO.getUserName(), jPushActionDTO.getWorkId());
        // The event is posted right after startActivity returns, and EventBus delivers it only to
        // subscribers registered at that moment.
        EventBus.getDefault().post(progressInfo);
    }

    // 把所有的 intent extra 数据拼成字符串
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing unless MainActivity reports being in the foreground. The message is always put
     * on the intent, but extras are added only when they parse as a JSON object with at least one
     * key; a parse failure just drops them. The broadcast goes through LocalBroadcastManager, so
     * only receivers in this process see it.
     */
    public final void forwardMessage(Context context, Bundle bundle) {
        if(MainActivity.isForeground) {
            String messge = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", messge);
            if (!TextUtils.isEmpty(extras)) {
                try {
                    JSONObject obj = new JSONObject(extras);
                    if (obj.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

}
