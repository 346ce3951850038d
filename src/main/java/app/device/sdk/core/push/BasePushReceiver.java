package app.device.sdk.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.task.alarm.AlarmInfo;

/**
 * Receives the alarm pushes the push services forward as "com.zaldefen.pushmsg.action" broadcasts
 * (the AlarmInfo in the "EXTRA_PUSH_MSG" extra) and hands each one to onPushMessage.
 */
public abstract class BasePushReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MSG = "com.zaldefen.pushmsg.action";

    public abstract void onPushMessage(Context context, AlarmInfo alarmInfo);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MSG.equals(intent.getAction())) {
            AlarmInfo info = (AlarmInfo) intent.getSerializableExtra("EXTRA_PUSH_MSG");
            if (info != null) {
                onPushMessage(context, info);
            }
        }
    }
}
