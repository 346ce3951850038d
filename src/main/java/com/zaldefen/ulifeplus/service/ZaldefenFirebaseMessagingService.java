/*
 * Handles incoming Firebase messages by reading the JSON string stored under the data key "Body"
 * and taking the object named by its "Type" field. The devid, type, msg, time and channel fields
 * of that object are copied into an AlarmInfo marked with the push state, which is then broadcast
 * explicitly to the app's push-message receiver. Messages with no data or an empty Body are
 * dropped, and malformed JSON is printed as a stack trace and dropped.
 */
package com.zaldefen.ulifeplus.service;

import app.constant.StateConstants;
import app.device.task.alarm.AlarmInfo;
import debug.log.core.impl.AppLogger;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ZaldefenFirebaseMessagingService extends FirebaseMessagingService {

    private Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(getMainLooper());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // 消息到达设备
        AppLogger.log("ZaldefenMessagingService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            AppLogger.log("ZaldefenMessagingService", "Message data payload: " + remoteMessage.getData());
            String msgStr = remoteMessage.getData().get("Body");
            if (TextUtils.isEmpty(msgStr)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(msgStr);
                String msgType = json.getString("Type");
                // Payload shape, for example {"Type":"X","X":{"devid":...}}: the Type value names
                // the nested object to read. If either key is absent, getString or getJSONObject
                // throws JSONException and the message is dropped.
                JSONObject jsonObject = json.getJSONObject(msgType);
                Intent intent = new Intent("com.zaldefen.pushmsg.action");
                AlarmInfo info = new AlarmInfo();
                if (jsonObject.has("devid")) {
                    info.devId = jsonObject.getString("devid");
                }
                if (jsonObject.has("type")) {
                    info.type = jsonObject.getInt("type");
                }
                if (jsonObject.has("msg")) {
                    info.msg = jsonObject.getString("msg");
                }
                if (jsonObject.has("time")) {
                    info.time = jsonObject.getString("time");
                }
                // Channel defaults to 0 when absent; every other missing field keeps AlarmInfo's
                // default.
                if (jsonObject.has("channel")) {
                    info.channel = jsonObject.getInt("channel");
                } else {
                    info.channel = 0;
                }
                info.state = StateConstants.pushState;
                intent.putExtra("EXTRA_PUSH_MSG", info);

                String dstName = getPackageName();
                // An explicit component in this package, so the broadcast is delivered only to
                // that receiver class.
                intent.setComponent(new ComponentName(dstName, "com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver"));
                sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
