/*
 * Drives the cloud playback screen end to end. recordYesterday fills the cloud service with a plan
 * and a day of clips, and openCloud reaches the screen through a camera's live view.
 * pickYesterday, drag and pinchOut then act on its time line with synthesised touch events. Each
 * test seeds the service before opening the screen, then checks the events on the line, the time
 * at its centre, the zoom, pausing with the screen's lifecycle, saving a clip, and the prompts
 * shown without a plan or after one ran out. ScaleView.timeScale is static: drag reads it and
 * pinchOut changes it.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityTest;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;
import com.zaldefen.ulifeplus.views.timescale.view.ScaleView;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Cloud video of a camera, opened from its live view's playback button and switched to the cloud,
 * on the stand-in cloud service.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Local midnight starting yesterday, in seconds. */
    static long yesterday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Today's midnight in seconds minus one day: if today began at T, the result is T - 86400,
        // so yesterday() + 24 * 3600 is today's midnight again.
        return day.getTimeInMillis() / 1000 - 24 * 3600;
    }

    /**
     * A plan for the living-room camera since three days ago, and its recordings yesterday from
     * 01:00 to 03:00 in ten-minute clips, the one from 01:10 on motion.
     */
    static void recordYesterday() {
        long now = System.currentTimeMillis() / 1000;
        StandIns.cloud.addPlan(StandIns.CAMERA, 7, now - 3 * 24 * 3600, 30);
        // Twelve ten-minute clips start at 01:00, 01:10 and so on to 02:50, and the last ends at
        // 03:00; only the clip starting at 4200 s (01:10) gets 1 as its last argument, all others
        // 0.
        for (long t = yesterday() + 3600; t < yesterday() + 3 * 3600; t += 600) {
            StandIns.cloud.addClip(StandIns.CAMERA, t, t + 600, t == yesterday() + 4200 ? 1 : 0);
        }
    }

    /** Logs in, opens the living-room camera (cloud and SD card) and its playback, switched to the cloud. */
    static CloudPlayActivity openCloud(AppDriver driver) {
        driver.server.setDeviceCap(StandIns.CAMERA, "11");
        PlayActivity live = PlayActivityTest.openCamera("Living room");
        live.findViewById(R.id.ibtn_play_back_file).performClick();
        CloudPlayActivity screen = (CloudPlayActivity) AppDriver.next(live);
        // No wait follows this tap; the await in pickYesterday covers the screen's loading.
        screen.findViewById(R.id.ibtn_play_back_file).performClick();
        return screen;
    }

    /** Picks yesterday in the day list (today first) once today's time line shows at the current time. */
    static void pickYesterday(CloudPlayActivity screen) {
        // Today's line starts at today's midnight; the day list holds four entries with today at
        // index 0, so index 1 is yesterday.
        assertTrue(AppDriver.await(() -> screen.mTimeScaleRecyclerView.getStartTime() == yesterday() + 24 * 3600));
        AppDriver.run(1000);
        assertEquals(4, screen.mSpinner.getCount());
        screen.mSpinner.setSelection(1);
        AppDriver.run(1000);
    }

    /**
     * Drags the time line so that the time under its centre line moves by seconds (later for a
     * positive value): the finger moves the other way, past the touch slop first.
     */
    static void drag(TimeScaleRecyclerView line, long seconds) {
        // Seconds per pixel come from the current scale's duration over the width of the line's
        // second child; with, say, 7200 s over 720 px that is 10 s/px, and moving 4500 s later
        // needs dx = -450.
        float secondsPerPixel = (float) ScaleView.timeScale.getDuration() / line.getChildAt(1).getWidth();
        float dx = -seconds / secondsPerPixel;
        // The line does not scroll until the finger passes the touch slop, so the slop is added in
        // dx's direction: with a 16 px slop, -450 becomes -466 and the content still moves by 450.
        dx += ViewConfiguration.get(line.getContext()).getScaledTouchSlop() * Math.signum(dx);
        float x = line.getWidth() / 2f;
        float y = line.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {x, x + dx / 2, x + dx, x + dx};
        // The finger covers the second half over 900 ms and lifts at the same place and time as
        // the last move, so the release carries little speed to fling the line further.
        long[] ms = {0, 100, 1000, 1000};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + ms[i], actions[i], xs[i], y, 0);
            line.dispatchTouchEvent(event);
            event.recycle();
        }
        AppDriver.run(500);
    }

    /**
     * Spreads two fingers apart on the time line: past the span slop (the gesture begins), then to
     * four and a half times that span.
     */
    static void pinchOut(TimeScaleRecyclerView line, float span) {
        float x = line.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        touches(line, t, MotionEvent.ACTION_DOWN, x - span / 2);
        // Shifting 1 into the pointer-index bits makes POINTER_DOWN and POINTER_UP refer to the
        // second finger, index 1.
        int pointer = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        float[] halves = {span / 2, span, span * 9 / 2};
        int[] actions = {MotionEvent.ACTION_POINTER_DOWN | pointer, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | pointer};
        for (int i = 0; i < actions.length; i++) {
            // The fingers start span apart, then spread to 2 × span and 9 × span; the second
            // finger's lift reuses the last spread through Math.min, and the first finger then
            // lifts alone where it stood.
            float half = halves[Math.min(i, 2)];
            touches(line, t, actions[i], x - half, x + half);
        }
        touches(line, t, MotionEvent.ACTION_UP, x - halves[2]);
        AppDriver.run(500);
    }

    /**
     * Builds one event holding every finger at once, with pointer ids from 0 in the order of xs,
     * all at the view's vertical centre with full pressure; the gesture's downTime is shared and
     * the current uptime is the event time.
     */
    private static void touches(View view, long downTime, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = view.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length, properties,
                coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Picks yesterday, drags to 01:30 and waits for the cover of that point. */
    static void pointAt(CloudPlayActivity screen, long time) {
        pickYesterday(screen);
        // The offset counts from yesterday's midnight, which the centre line shows right after the
        // pick, as the first test's 01:15 check within 300 s bears out.
        drag(screen.mTimeScaleRecyclerView, time - yesterday());
        // Both the cover image and its play icon must be up before playPoint taps the cover.
        assertTrue(AppDriver.await(() -> screen.mCloudPreview.getDrawable() != null
                && screen.mImageView_cloudPreviewPlayVideo.isShown()));
    }

    /** Plays from the point shown: taps its cover; the player plays. */
    static void playPoint(CloudPlayActivity screen) {
        screen.mFlCloudPreviewRoot.performClick();
        // The tests read status 2 while playing and 3 once the screen has gone to the background.
        assertTrue(AppDriver.await(() -> screen.mVideoView.getPlayerStatus() == 2));
        AppDriver.run(500);
    }

    @Test
    public void timelineShowsTheDaysRecordingsAndAlarmsAndScrollsAndZooms() {
        recordYesterday();
        CloudPlayActivity screen = openCloud(driver);
        TimeScaleRecyclerView line = screen.mTimeScaleRecyclerView;
        pickYesterday(screen);
        assertEquals(yesterday(), line.getStartTime());
        // Asked for Normal at 02:00 the line finds a plain clip, at 4500 s (01:15) it finds the
        // motion clip that began at 01:10 with that clip's own type, and at 04:00, after the last
        // clip ended at 03:00, nothing.
        assertTrue(AppDriver.await(() -> line.getTimeEvent(AlarmType.Normal, yesterday() + 2 * 3600) != null));
        assertEquals(AlarmType.Normal, line.getTimeEvent(AlarmType.Normal, yesterday() + 2 * 3600).getEventType());
        assertEquals(AlarmType.Motion, line.getTimeEvent(AlarmType.Normal, yesterday() + 4500).getEventType());
        assertEquals(null, line.getTimeEvent(AlarmType.Normal, yesterday() + 4 * 3600));

        // scrolled to 01:15, the point shows with its time and the motion mark
        drag(line, 4500);
        TextView time = screen.mTvCloudPreviewTime;
        assertTrue(screen.mFlCloudPreviewRoot.isShown());
        long shown = screen.presenter.getIndicateTime2();
        // The drag lands within 300 s of 01:15 rather than on it, so the indicated time is read
        // back and formatted in the default time zone to compare with the label.
        assertTrue(Math.abs(shown - (yesterday() + 4500)) < 300);
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(shown * 1000)), time.getText().toString());
        assertNotNull(time.getCompoundDrawables()[0]);

        assertEquals(TimeScale.TwoHour, ScaleView.timeScale);
        pinchOut(line, 200);
        assertEquals(TimeScale.ThirtyMinute, ScaleView.timeScale);
    }

    @Test
    public void playsFromAPointOfTheTimelinePausesAndGoesOn() {
        recordYesterday();
        CloudPlayActivity screen = openCloud(driver);
        long point = yesterday() + 5400;
        pointAt(screen, point);
        playPoint(screen);
        // the pictures of the stand-in's clips move the time line on
        long started = screen.presenter.getIndicateTime2();
        // Requiring more than started + 1 means the indicated time moved on by at least two
        // seconds.
        assertTrue(AppDriver.await(() -> screen.presenter.getIndicateTime2() > started + 1));

        // Going to the background pauses the player; two seconds of run time then leave the
        // indicated time unchanged, and coming back to the foreground resumes it.
        AppDriver.background(screen);
        assertEquals(3, screen.mVideoView.getPlayerStatus());
        long paused = screen.presenter.getIndicateTime2();
        AppDriver.run(2000);
        assertEquals(paused, screen.presenter.getIndicateTime2());
        AppDriver.foreground(screen);
        assertEquals(2, screen.mVideoView.getPlayerStatus());
        assertTrue(AppDriver.await(() -> screen.presenter.getIndicateTime2() > paused + 1));
    }

    @Test
    public void savesAClipOfWhatPlaysToThePhone() {
        recordYesterday();
        CloudPlayActivity screen = openCloud(driver);
        pointAt(screen, yesterday() + 5400);
        playPoint(screen);
        screen.findViewById(R.id.btn_cloud_play_video_cut).performClick();
        Activity save = AppDriver.next(screen);
        String name = ((TextView) save.findViewById(R.id.et_save_name)).getText().toString();
        // The assertion message carries the whole default name in case it does not end in -30S.
        assertTrue(name, name.endsWith("-30S"));
        save.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(
                save.getString(R.string.save_video_path))));
        // The toast is the save_video_path text followed by the file's path, so cutting that
        // prefix leaves the path of the saved file.
        File file = new File(ShadowToast.getTextOfLatestToast().toString().substring(save.getString(R.string.save_video_path).length()));
        assertEquals(name + ".mp4", file.getName());
        assertTrue(file.length() > 0);
        assertTrue(save.isFinishing());
    }

    @Test
    public void withoutAPlanItOffersOneAndLeadsToThePackages() {
        CloudPlayActivity screen = openCloud(driver);
        // No plan was added in this test, so the screen prompts to buy one.
        assertTrue(AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cloud_play_not_purchase_cloud_service_tip), shadowMessage(prompt));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity order = AppDriver.next(screen);
        // The positive button opens an order screen, which passes straight on to the packages
        // screen.
        assertTrue(AppDriver.next(order) instanceof CloudPackageActivity);
    }

    @Test
    public void aPlanThatRanOutIsToldApart() {
        long now = System.currentTimeMillis() / 1000;
        // The only plan started 40 days ago, so the prompt speaks of expiry rather than of a
        // missing purchase.
        StandIns.cloud.addPlan(StandIns.CAMERA, 7, now - 40 * 24 * 3600, 30);
        CloudPlayActivity screen = openCloud(driver);
        assertTrue(AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(screen.getString(R.string.cloud_play_expiration_of_cloud_storage_service_tip),
                shadowMessage(ShadowAlertDialog.getLatestAlertDialog()));
    }

    private static String shadowMessage(AlertDialog dialog) {
        // String.valueOf turns a missing message into "null", so the comparison fails rather than
        // throwing.
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
    }
}
