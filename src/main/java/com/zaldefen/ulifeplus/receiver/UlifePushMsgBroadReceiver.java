/*
 * Receives device alarm pushes, filters them, stores them and posts status-bar notifications. It
 * also handles clicks on those notifications and their dismissal. onPushMessage drops a message
 * when the user is logged out, push is disabled for the device, or the state and server-type rules
 * reject it. Otherwise it saves the message through DataModule, bumps the per-device count in
 * sentCounts, posts a PushEvent and shows a notification. onReceive handles the click and delete
 * actions, clearing that count and opening the app or the detail screen. Any other action goes to
 * the base class.
 */
package com.zaldefen.ulifeplus.receiver;

import app.constant.StateConstants;
import app.device.task.DeviceConnection;
import app.device.task.alarm.AlarmInfo;
import app.device.sdk.core.push.BasePushReceiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.event.PushEvent;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.util.AppForegroundChecker;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.util.PushNotifier;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>功能描述：</b>推送消息接收类
 */
public class UlifePushMsgBroadReceiver extends BasePushReceiver {

    /**
     * Unread notification count per device uid, shared by every receiver instance because it is
     * static. It goes up by one for each shown push and is removed when a notification with that
     * tag is clicked while the app is on top, or when it is deleted. The count is passed to
     * PushNotifier.
     */
    public static Map<String, Integer> sentCounts = new HashMap<>();

    private Context context;

    @Override
    public void onPushMessage(Context context, AlarmInfo devAlarmInfo) {
        if (AppLogger.debugEnabled) {
            ToastUtils.showToast(context, "PushType=" + devAlarmInfo.state + "," + FirebaseInstanceId.getInstance().getToken(), Toast.LENGTH_LONG);
        }
        // The default of true means that, with no stored login state, every push is dropped.
        boolean isLogout = Preferences.getBoolean(Preferences.PrefKey.IS_LOGOUT, true);
        boolean isPushEnable = DeviceManager.isPushEnabled(devAlarmInfo.devId);
        String serType = Preferences.getString(Preferences.PrefKey.SERVER_TYPE, null);
        this.context = context;
        DeviceConnection.log("", "APP receiveMsg:isLogout:" + isLogout + ",isPushEnable:" + isPushEnable + ",serType:" + serType + "," + devAlarmInfo);

        if (isLogout) {
            return;
        }

        if (!isPushEnable) {
            return;
        }

        // An unknown device id still gets a fresh Device, so the name lookup and hashCode below
        // work. Its isOwn comes from that new object.
        Device device = DeviceManager.getInstance().getDevice(devAlarmInfo.devId);
        if (device == null) {
            device = new Device(devAlarmInfo.devId);
        }

        // Alarm type 30 only updates the platform's enabled state for the device and never
        // notifies or stores a message.
        if (devAlarmInfo.type == 30) {
            PlatformManager.getInstance().setDeviceEnabled(devAlarmInfo.devId, device.isOwn);
            return;
        }
        AppLogger.debug("c", "devAlarmInfo=" + devAlarmInfo + ", token=" + TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()) + ", serType=" + serType);
        // State flagTwo is kept only on the "EN_URL" server type, while flagOne is dropped there
        // once a Firebase token exists. For example, flagOne on "EN_URL" with an empty token still
        // goes through.
        if (devAlarmInfo.state == StateConstants.flagTwo && !TextUtils.equals(serType, "EN_URL")) {
            return;
        }
        if (devAlarmInfo.state == StateConstants.flagOne && TextUtils.equals(serType, "EN_URL") && !TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
            return;
        }
        PushMessage pushMessage = new PushMessage();
        pushMessage.alarmType = devAlarmInfo.type;
        try {
            if (!TextUtils.isEmpty(devAlarmInfo.msg)) {
                // A numeric msg is read as seconds and turned into milliseconds, so "1600" becomes
                // 1600000. A non-numeric msg, such as a URL, throws, and the catch falls back to
                // the current time.
                pushMessage.tsDisplay = Long.parseLong(devAlarmInfo.msg) * 1000;
            } else {
                pushMessage.tsDisplay = System.currentTimeMillis();
            }
        } catch (Exception e) {
            pushMessage.tsDisplay = System.currentTimeMillis();
        }
        // msg is stored as the url whether or not it was numeric, so the type-63 branch below
        // reads its path from here.
        pushMessage.url = devAlarmInfo.msg;
        pushMessage.uid = devAlarmInfo.devId;
        // When the device has no name, the name is looked up in Preferences under the device uid,
        // and is empty if nothing is stored there.
        pushMessage.name = TextUtils.isEmpty(device.deviceName) ? Preferences.getString(device.deviceUid, "") : device.deviceName;
        DataModule dataModule = DataModule.getInstance();
        if (dataModule == null) {
            // With no DataModule the message is dropped before it is saved, counted or shown.
            return;
        }
        dataModule.savePushMessage(pushMessage);
        // The first push for a uid stores 1 and the second stores 2. The incremented value is the
        // one logged and shown.
        int count = sentCounts.get(pushMessage.uid) == null ? 0 : sentCounts.get(pushMessage.uid);
        sentCounts.put(pushMessage.uid, ++count);
        EventBus.getDefault().post(new PushEvent());
        AppLogger.info("push_msg", "uid = " + pushMessage.uid + ",id_code=" + device.hashCode() + ",count=" + count);
        // device.hashCode() is passed as the id code. For a device created above, that is a new
        // object for each push.
        PushNotifier.getInstance().showNotification(context, pushMessage, count, device.hashCode());
        // Alarm type 22 also opens the detail screen at once with show type 11.
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an Activity.
        if (pushMessage.alarmType == 22) {

            Intent intent2 = new Intent(context, NotificationDetailActivityCM.class);
            intent2.putExtra("EXTRA_PUSH_MSG", pushMessage);
            intent2.putExtra("EXTRA_PUSH_SHOW_TYPE", 11);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);

        }
        String packageName = context.getPackageName();
        if (pushMessage.alarmType == 63) {
            AppLogger.debugArgs(new Object[]{"wh 11", "receiver========" + pushMessage.uid});
            Preferences.putString(pushMessage.uid + "SOS", pushMessage.uid);
            // The sensor id is the last path segment of url with its first 14 characters cut off.
            // For a 20-character segment, the last 6 characters are sent.
            String[] split = pushMessage.url.split("/");
            String senceId = split[split.length - 1].substring(14);
            Intent intent2 = new Intent();
            intent2.setAction("send_sensor_id");
            intent2.putExtra("sensorID", senceId);
            // An explicit component delivers the broadcast only to PlayActivity's nested receiver
            // class inside this package.
            intent2.setComponent(new ComponentName(packageName, "com.zaldefen.ulifeplus.ui.play.PlayActivity$GetSenserIdBroadCastReceive"));
            context.sendBroadcast(intent2);

            // This second broadcast is handled by SOSBroadcastReceiver, which calls
            // setCamSwitch(0, 1) on the device and caches a camSwitchStatus of 0.
            Intent sosIntent = new Intent();
            sosIntent.setAction("close_privice_mode");
            sosIntent.putExtra("id", pushMessage.uid);
            sosIntent.setComponent(new ComponentName(packageName, "com.zaldefen.ulifeplus.receiver.SOSBroadcastReceiver"));
            context.sendBroadcast(sosIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The click action either starts the app or opens the detail screen, depending on whether
        // the app is on top.
        if (TextUtils.equals(action, "com.zaldefen.pushmsg.notify.clicked")) {
            PushMessage pushMsg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
            if (!AppForegroundChecker.isAppOnTop(context)) {
                // A click while the app is not on top sets the "isGoogleLanunch" flag and starts
                // the launcher activity of the package chosen by the is_rca or is_voxx resource,
                // passing the message as EXTRA_INTENT_MSG.
                Preferences.putBoolean("isGoogleLanunch", true);
                AppLogger.info("push_msg", "action = " + action + ", isAppRunning------" + AppForegroundChecker.isAppOnTop(context));
                String packageName = "";
                if (context.getResources().getBoolean(R.bool.is_rca)) {
                    packageName = "com.RCASmartView.wifi";
                } else if (context.getResources().getBoolean(R.bool.is_voxx)) {
                    packageName = "com.projectnursery.smartcameraplus";
                }
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtra("EXTRA_INTENT_MSG", pushMsg);
                context.startActivity(launchIntent);
            } else {
                // A click while the app is on top clears the notification's count first, so the
                // next push for that uid starts again at 1.
                String notifyTag = intent.getStringExtra("NOTIFY_TAG");
                AppLogger.info("push_msg", "notifyTag = " + notifyTag);
                if (!TextUtils.isEmpty(notifyTag)) {
                    sentCounts.remove(notifyTag);
                }
                // A click without a message still clears the count but opens nothing.
                if (pushMsg == null)
                    return;
                Intent notificationDetail = new Intent(context, NotificationDetailActivityCM.class);
                notificationDetail.putExtra("EXTRA_IS_TO_TF", false);
                notificationDetail.putExtra("EXTRA_PUSH_MSG", pushMsg);
                notificationDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(notificationDetail);
            }
        } else if (TextUtils.equals(action, "com.zaldefen.pushmsg.notify.deleted")) {
            // Dismissing a notification resets its count in the same way a foreground click does.
            String notifyTag = intent.getStringExtra("NOTIFY_TAG");
            AppLogger.info("push_msg", "notifyTag = " + notifyTag);
            if (!TextUtils.isEmpty(notifyTag)) {
                sentCounts.remove(notifyTag);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

}
