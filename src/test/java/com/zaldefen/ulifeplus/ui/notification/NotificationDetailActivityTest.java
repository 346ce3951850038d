/*
 * Tests the alarm detail screen reached three ways: by tapping a row in the message center, by
 * sending the content intent of a posted notification while the app is in front or in the
 * background, and by a doorbell alarm that opens it by itself. Each test sends an alarm with the
 * Alarms rule, waits with AppDriver.await, and follows the screens started with AppDriver.next.
 * The helpers read a text view and decide whether the picture view holds the alarm's own bitmap
 * loaded by Glide.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivityCM;
import android.content.Intent;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.message.Alarms;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail of an alarm, opened from the message center and from its notification, on the
 * stand-in platform, push service and cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    @Rule
    public final Alarms alarms = new Alarms(driver);

    static String text(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows the alarm's own picture (Glide's, cross-faded in), not a placeholder. */
    static boolean showsAlarmPicture(Activity detail) {
        // Worked example for the ratio check below: for a picture of 4 by 3, a bitmap of 640 by
        // 480 passes, since 640 × 3 and 480 × 4 both give 1920; cross-multiplying avoids rounding
        // from division.
        Drawable picture = ((ImageView) detail.findViewById(R.id.iv_picture)).getDrawable();
        // A cross-faded picture is a TransitionDrawable whose last layer is the one faded in, so
        // that layer is the one checked.
        if (picture instanceof TransitionDrawable) {
            TransitionDrawable fade = (TransitionDrawable) picture;
            picture = fade.getDrawable(fade.getNumberOfLayers() - 1);
        }
        // Glide fits the picture into the view: its sides keep their ratio
        return picture instanceof GlideBitmapDrawable && ((GlideBitmapDrawable) picture).getBitmap().getWidth() * Alarms.PICTURE_HEIGHT
                == ((GlideBitmapDrawable) picture).getBitmap().getHeight() * Alarms.PICTURE_WIDTH;
    }

    @Test
    public void aMessageOpensWithItsPictureTypeTimeAndDevice() throws Exception {
        Activity main = AppDriver.mainScreen();
        Activity center = Alarms.messageCenter(main);
        alarms.send(StandIns.OFFLINE_CAMERA, 2, "20240102040506");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).size() == 1));

        Alarms.row(center, 0).performClick();
        Activity detail = AppDriver.next(center);
        assertTrue(detail instanceof NotificationDetailActivityCM);
        // The labels come from the alarm: its type 2 gives "PIR detection", its time string is
        // shown with dashes and colons, and the sender line names the camera.
        assertEquals("PIR detection", text(detail, R.id.tv_msgType));
        assertEquals("2024-01-02 04:05:06", text(detail, R.id.tv_msgTime));
        assertEquals("From: Garage", text(detail, R.id.tv_msgFrom));
        // The picture arrives after the texts, so it is polled.
        assertTrue(AppDriver.await(() -> showsAlarmPicture(detail)));
    }

    @Test
    public void tappingTheNotificationOpensTheAlarmAndItsCameraButtonTheLiveView() throws Exception {
        Activity main = AppDriver.mainScreen();
        // the app's task is on top (Robolectric keeps no task list of its own)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(AppDriver.app(), MainActivityCM.class);
        ActivityManager activities = (ActivityManager) AppDriver.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activities).setTasks(Collections.singletonList(task));
        alarms.send(StandIns.CAMERA, 1, "20240102030405");
        NotificationManager notifications = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until exactly one notification is posted for the single alarm.
        assertTrue(AppDriver.await(() -> shadowOf(notifications).size() == 1));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Sending the content intent plays the user's tap on the notification.
        notification.contentIntent.send();
        // null is passed since the detail screen is started by the intent, not from an activity
        // the test holds.
        Activity detail = AppDriver.next(null);
        assertTrue(detail instanceof NotificationDetailActivityCM);
        assertEquals("2024-01-02 03:04:05", text(detail, R.id.tv_msgTime));
        assertEquals("From: Living room", text(detail, R.id.tv_msgFrom));
        assertTrue(AppDriver.await(() -> showsAlarmPicture(detail)));

        detail.findViewById(R.id.iBtn_camera).performClick();
        Activity live = AppDriver.next(detail);
        assertTrue(live instanceof PlayActivityCM);
        assertEquals(StandIns.CAMERA, live.getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        // Opening the live view also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theCameraButtonOfACameraWithAnSdCardOpensItsRecordingAtTheAlarm() throws Exception {
        // The capability string set here changes where the camera button leads: to the recording
        // instead of the live view.
        driver.server.setDeviceCap(StandIns.CAMERA, "11");
        Activity center = Alarms.messageCenter(AppDriver.mainScreen());
        // Seconds before the push; together with arrived, read once the row shows, it brackets the
        // time the app gives the alarm: if sent is 1000 and arrived 1002, the extra must be 1000
        // to 1002.
        long sent = System.currentTimeMillis() / 1000;
        alarms.send(StandIns.CAMERA, 1, "20240102030405");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).size() == 1));
        long arrived = System.currentTimeMillis() / 1000;
        Alarms.row(center, 0).performClick();
        Activity detail = AppDriver.next(center);

        detail.findViewById(R.id.iBtn_camera).performClick();
        // nextStarted returns the started Intent rather than an activity, so the recording screen
        // is checked by its component and extras only.
        Intent recording = AppDriver.nextStarted(detail);
        assertEquals(CloudPlayActivityCM.class.getName(), recording.getComponent().getClassName());
        assertEquals(StandIns.CAMERA, recording.getStringExtra("EXTRA_DEVICE_ID"));
        // the alarm's time is when its push came (the picture's name only labels it)
        long from = recording.getLongExtra("EXTRA_AUTO_BACK_PLAY_TIME", 0);
        assertTrue(from >= sent && from <= arrived);
    }

    @Test
    public void tappingTheNotificationOfAnAppInTheBackgroundStartsItAtTheAlarm() throws Exception {
        // logged in with "remember password", so that the next start logs in by itself
        Activity login = AppDriver.loginScreen();
        ((EditText) login.findViewById(R.id.et_userName)).setText(StandIns.ACCOUNT);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandIns.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cbox_remPwd)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The main screen reached after login is sent to the background before the alarm comes.
        AppDriver.background(AppDriver.next(login));
        alarms.send(StandIns.CAMERA, 1, "20240102030405");
        NotificationManager notifications = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.await(() -> shadowOf(notifications).size() == 1));

        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        // the app starts from its launcher screen, logs in and opens the alarm
        Activity splash = AppDriver.next(null);
        assertTrue(splash instanceof SplashActivityCM);
        // Each next follows from the screen before it: splash to main, then main to the detail of
        // the tapped alarm.
        Activity main = AppDriver.next(splash);
        assertTrue(main instanceof MainActivityCM);
        Activity detail = AppDriver.next(main);
        assertTrue(detail instanceof NotificationDetailActivityCM);
        assertEquals("From: Living room", text(detail, R.id.tv_msgFrom));
        assertTrue(AppDriver.await(() -> showsAlarmPicture(detail)));
    }

    @Test
    public void aDoorbellCallOpensAtOnceAndRingsForTenSeconds() throws Exception {
        Activity main = AppDriver.mainScreen();
        // Type 22 needs no tap: the detail screen follows the main screen right after the push.
        alarms.send(StandIns.CAMERA, 22, "20240102030405");
        Activity detail = AppDriver.next(main);
        assertTrue(detail instanceof NotificationDetailActivityCM);
        assertEquals("Doorbell call", text(detail, R.id.tv_msgType));
        Vibrator vibrator = (Vibrator) AppDriver.app().getSystemService(Context.VIBRATOR_SERVICE);
        // While the call shows, the vibrator runs and the latest wake lock is held.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // After AppDriver.run for 10,000 ms both are released: the vibration stops and the wake
        // lock is no longer held.
        AppDriver.run(10_000);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
