/*
 * Tests the message center against alarms sent with the Alarms rule, reading its list through
 * Alarms.rows, where each row reads as device name, time and an "(unread)" mark until opened. Each
 * test opens the center from the main screen, sends alarms, polls with AppDriver.await since
 * delivery is asynchronous, and checks rows, type icons or posted notifications. Helpers read
 * notification texts and row icons from Robolectric shadows, fake a left swipe with touch events
 * and find a button by its text. Reopening the center checks what was stored.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseCloud;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.message.Alarms;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alarm pushes of the account's cameras and the message center that lists them, reached from the
 * main screen's menu, on the stand-in platform and push service.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    @Rule
    public final Alarms alarms = new Alarms(driver);

    /**
     * Collects the body text (EXTRA_TEXT) of every notification the shadowed NotificationManager
     * holds, in the order it returns them; String.valueOf turns a missing text into the string
     * "null" instead of throwing.
     */
    static List<String> notifications() {
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    /**
     * Gives the resource id that the row's type icon was created from, as Robolectric's drawable
     * shadow records it, so icons are compared by id rather than by pixels.
     */
    static int typeIcon(Activity center, int position) {
        return shadowOf(((ImageView) Alarms.row(center, position).findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void alarmsAreStoredNotifiedAndListedNewestFirst() throws Exception {
        Activity main = AppDriver.mainScreen();
        Activity center = Alarms.messageCenter(main);
        assertEquals(Arrays.asList(), Alarms.rows(center));

        alarms.send(StandIns.CAMERA, 1, "20240102030405");
        alarms.send(StandIns.OFFLINE_CAMERA, 2, "20240102040506");
        // Newest first: Garage's alarm has the later time string, so it leads although it was sent
        // second; the 14-digit string is shown with dashes and colons.
        List<String> expected = Arrays.asList("Garage 2024-01-02 04:05:06 (unread)", "Living room 2024-01-02 03:04:05 (unread)");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(expected)));
        // The icon follows the alarm type: row 0 holds the type 2 alarm, row 1 the type 1 alarm.
        assertEquals(R.drawable.message_type2_image, typeIcon(center, 0));
        assertEquals(R.drawable.message_type1_image, typeIcon(center, 1));
        // Notifications keep the sending order, oldest first, unlike the list, and their text
        // joins the device name with a phrase chosen by the alarm type.
        assertEquals(Arrays.asList("Living room detected motion", "Garage detected a person (PIR)"), notifications());

        // kept for the user: the list is read again from the store
        Activity reopened = Alarms.reopen(center, main);
        assertTrue(AppDriver.await(() -> Alarms.rows(reopened).equals(expected)));
    }

    @Test
    public void withoutAPushTokenAlarmsComeOverThePlatformLinkWithTheirType() throws Exception {
        // a phone without Google's push service: the platform reaches it over its link only
        FirebaseCloud.detach();
        Activity center = Alarms.messageCenter(AppDriver.mainScreen());
        // The same type 2 alarm as in the first test must give the same row and icon when it comes
        // over the platform link.
        alarms.send(StandIns.OFFLINE_CAMERA, 2, "20240102040506");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(Arrays.asList("Garage 2024-01-02 04:05:06 (unread)"))));
        assertEquals(R.drawable.message_type2_image, typeIcon(center, 0));
    }

    @Test
    public void backBeforeTheListHasLoadedClosesTheScreen() {
        AppDriver.mainScreen();
        // opened without idling the main looper, so the list's load has not landed yet
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).create().start().resume().get();
        // Back is pressed while the load is still pending; the screen must finish anyway rather
        // than wait for the list.
        center.onBackPressed();
        assertTrue(center.isFinishing());
    }

    /** Drags the row from its right edge to its left edge, as a finger swipes it. */
    static void swipeLeft(View row) {
        // For a row 300 px wide: ACTION_DOWN at x 299, then fifteen ACTION_MOVE events at x 299,
        // 279 and so on down to 19, each 20 px and 10 ms apart, and ACTION_UP at x 0, all at the
        // row's vertical middle.
        long time = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.getWidth() - 1, y, 0));
        for (int x = row.getWidth() - 1; x > 0; x -= 20) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 0, y, 0));
        AppDriver.run(500);
    }

    /** The button under the row that shows the text. */
    static View withText(ViewGroup row, String text) {
        // Searches depth first: each child is tested, then its own subtree, before the next
        // sibling, so the first match in layout order wins; the row itself is never tested, and
        // null comes back when nothing matches.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            View found = child instanceof ViewGroup ? withText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void openingAMessageClearsItsUnreadMarkForGood() throws Exception {
        Activity main = AppDriver.mainScreen();
        Activity center = Alarms.messageCenter(main);
        alarms.send(StandIns.CAMERA, 1, "20240102030405");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(Arrays.asList("Living room 2024-01-02 03:04:05 (unread)"))));

        Alarms.row(center, 0).performClick();
        Activity detail = AppDriver.next(center);
        assertTrue(detail instanceof NotificationDetailActivityCM);
        detail.finish();
        List<String> read = Arrays.asList("Living room 2024-01-02 03:04:05");
        // No await here: the unread mark is already gone from the center's row when the detail
        // screen has finished.
        assertEquals(read, Alarms.rows(center));
        Activity reopened = Alarms.reopen(center, main);
        assertTrue(AppDriver.await(() -> Alarms.rows(reopened).equals(read)));
    }

    @Test
    public void deletionsBySwipeAndBySelectionLastAfterReopening() throws Exception {
        Activity main = AppDriver.mainScreen();
        Activity center = Alarms.messageCenter(main);
        // Four alarms one second apart give, newest first, Garage :04, Living room :03, :02 and
        // :01, so row 1, which the swipe removes, is Living room :03.
        alarms.send(StandIns.CAMERA, 1, "20240102030401");
        alarms.send(StandIns.CAMERA, 1, "20240102030402");
        alarms.send(StandIns.CAMERA, 1, "20240102030403");
        alarms.send(StandIns.OFFLINE_CAMERA, 1, "20240102030404");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).size() == 4));

        // the swipe menu's delete button of the second row
        View row = Alarms.row(center, 1);
        swipeLeft(row);
        withText((ViewGroup) row, center.getString(R.string.message_delete)).performClick();
        AppDriver.run(500);
        assertEquals(Arrays.asList("Garage 2024-01-02 03:04:04 (unread)", "Living room 2024-01-02 03:04:02 (unread)",
                "Living room 2024-01-02 03:04:01 (unread)"), Alarms.rows(center));

        // edit: the first and the last row selected, then deleted
        center.findViewById(R.id.right_text).performClick();
        // Lets edit mode take effect before the rows are tapped, so the taps select rows instead
        // of opening them.
        AppDriver.run(100);
        // Of the three rows left, row 0 is Garage :04 and row 2 is Living room :01, so only Living
        // room :02 should remain.
        Alarms.row(center, 0).performClick();
        Alarms.row(center, 2).performClick();
        center.findViewById(R.id.btn_delete).performClick();
        List<String> left = Arrays.asList("Living room 2024-01-02 03:04:02 (unread)");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(left)));

        Activity reopened = Alarms.reopen(center, main);
        assertTrue(AppDriver.await(() -> Alarms.rows(reopened).equals(left)));
    }

    @Test
    public void removingADeviceDeletesItsMessages() throws Exception {
        Activity main = AppDriver.mainScreen();
        Activity center = Alarms.messageCenter(main);
        alarms.send(StandIns.CAMERA, 1, "20240102030401");
        alarms.send(StandIns.OFFLINE_CAMERA, 1, "20240102030402");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).size() == 2));
        center.finish();

        RecyclerView devices = main.findViewById(R.id.recycler_view);
        // Row 0 of the device list is checked to be Living room before its settings button is
        // used, so the right device is removed.
        View livingRoom = devices.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Living room", ((TextView) livingRoom.findViewById(R.id.tv_device_name)).getText().toString());
        livingRoom.findViewById(R.id.ibtn_setting).performClick();
        Activity settings = AppDriver.next(main);
        settings.findViewById(R.id.siv_del_dev).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal moves on to another screen, and the center is opened again from there.
        Activity listed = AppDriver.next(settings);

        Activity reopened = Alarms.messageCenter(listed);
        // Only Garage's alarm is left: removing Living room also deleted its stored message.
        assertTrue(AppDriver.await(() -> Alarms.rows(reopened).equals(Arrays.asList("Garage 2024-01-02 03:04:02 (unread)"))));
    }
}

