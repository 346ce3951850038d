/*
 * Posts alarm push messages as status-bar notifications through one lazily created instance. Each
 * showNotification call raises notificationSeq by one, builds the text with
 * AlarmTextHelper.getAlarmMessage, and points the click and delete broadcasts at
 * UlifePushMsgBroadReceiver with the message's uid as NOTIFY_TAG. It then posts the notification.
 * cancel and cancelAll remove entries by id or all at once. UlifeplusApp.instance must be set
 * before the first getInstance call.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.goscam.R;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver;

import debug.log.core.impl.AppLogger;

/**
 * 手机通知栏通知帮助类
*/
public class PushNotifier {
    private NotificationManager notificationManager;
    /**
     * Built by getInstance, which is synchronized so that concurrent first calls create only one
     * instance.
     */
    private static PushNotifier instance = null;
    /**
     * Starts at 0, or at the highest active id on Android M and later.
     */
    int notificationSeq = 0;
    private String packageName;

    private PushNotifier() {
        Context context = UlifeplusApp.instance;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        packageName = context.getPackageName();
        // Continues after the ids still shown from an earlier process, so they are not replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActiveNotifications lists only this app's posted notifications. For example, with
            // ids 3 and 7 still shown the counter starts at 7, so the next post uses 8.
            for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
                notificationSeq = Math.max(notificationSeq, shown.getId());
            }
        }
    }

    /**
     * 取单例
     */
    public synchronized static PushNotifier getInstance() {
        // Lazy creation under the class lock; later calls reuse the same counter and manager.
        if (instance == null) {
            instance = new PushNotifier();
        }
        return instance;
    }

    /**
     * 清除所有通知
     */
    public void cancelAll() {
        notificationManager.cancelAll();
    }

    /**
     * 清除指定ID的通知
     *
     * @param notificationId
     */
    public void cancel(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    /**
     * 在通知栏显示消息
     *
     * @param context
     * @param msg
     */
    public void showNotification(Context context, PushMessage msg, int badgeCount, int requestCode) {
        // The counter is both the click PendingIntent request code and the notification id, so
        // each call gets its own entry and click intent. It continues after the ids still shown.
        ++notificationSeq;

        // The id stored on the message comes from msg.id, not from the notificationSeq value used
        // to post below.
        msg.notificationId = msg.id;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //IMPORTANCE_DEFAULT : 默认 ,有提示音,不会弹窗
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Channel id and visible name are both the package name. Once the channel exists,
            // calling this again does not change its importance, so the importance set here
            // applies only when the channel is first created.
            NotificationChannel channel = new NotificationChannel(packageName, packageName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        Intent it = new Intent(context, UlifePushMsgBroadReceiver.class);
        it.setAction("com.zaldefen.pushmsg.notify.clicked");
        // putExtra accepts the message only because PushMessage is Parcelable or Serializable.
        it.putExtra("EXTRA_PUSH_MSG", msg);
        it.putExtra("EXTRA_PUSH_SHOW_TYPE", 10);
        it.putExtra("NOTIFY_TAG",msg.uid);

        // Each call uses a distinct request code, so each notification keeps its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the earlier
        // extras, and every notification would deliver the latest message.
        PendingIntent cIt = PendingIntent.getBroadcast(
                context,
                notificationSeq,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent = new Intent(context,
                UlifePushMsgBroadReceiver.class);
        intent.setAction("com.zaldefen.pushmsg.notify.deleted");
        intent.putExtra("NOTIFY_TAG",msg.uid);
        // The delete intent uses the caller's requestCode. Calls passing the same code share one
        // PendingIntent, and its NOTIFY_TAG is replaced by the latest uid.
        PendingIntent dIt = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String alarmTypeText = AlarmTextHelper.getAlarmMessage(context, msg.alarmType,msg.name);//报警名字
        String title = context.getString(R.string.app_name);
        // Joins the app name and the message on two lines, e.g. title "Cam" and text "Motion" give
        // "Cam:\nMotion".
        String ticker = title+":\n"+alarmTypeText;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(alarmTypeText);
        builder.setTicker(ticker);
        builder.setWhen(System.currentTimeMillis());
        //设置优先权
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        //非常驻通知
        builder.setOngoing(false);
        //默认声音提醒
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                com.projectnursery.smartcameraplus.R.drawable.app_logo));
        builder.setSmallIcon(com.projectnursery.smartcameraplus.R.drawable.app_logo_notification);
        // A count of 0 or 1 leaves the number unset, so a single alarm shows no count.
        if (badgeCount > 1) {
            builder.setNumber(badgeCount);
        }
        //点击消息时的意图
        builder.setContentIntent(cIt);
        //删除消息时的意图
        builder.setDeleteIntent(dIt);

        // Must match the channel id created above for the notification to be shown on Android O
        // and later.
        builder.setChannelId(packageName);

        Notification notification = builder.build();
        // Plain assignment replaces any flags the builder set with auto-cancel alone, so tapping
        // removes the entry.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        AppLogger.log("PushMsgDao", "----::" + msg);
        // To remove this entry, cancel(int) must be given this sequence value, not msg.id.
        notificationManager.notify(notificationSeq, notification);
    }
}
