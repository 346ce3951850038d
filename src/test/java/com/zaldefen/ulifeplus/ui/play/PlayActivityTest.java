/*
 * Robolectric tests of the live-view screen. Each one logs in with the StandIns account and opens
 * a camera from the main screen's device list through openCamera. The tests act as a user would,
 * through clicks, touch events built with MotionEvent.obtain, and a fake microphone. They check
 * both sides: the screen's views and player statuses, and the SimCamera found through
 * CameraNetwork, whose streamCount and get keys show what reached the camera. withText, showing
 * and findEdit search the view tree depth first. Most waits go through AppDriver.await, with
 * assertTrue on its result.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.media.player.PlayerView;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.TemperatureView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Live view of a camera, opened from the device list of the main screen, on the stand-in cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * A fresh AppDriver for each test; its server is where extra cameras are added.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /** Logs in and taps the camera in the device list; the live view it opens. */
    public static PlayActivity openCamera(String name) {
        // The cast fails if the tapped row opens any screen other than PlayActivity.
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        AppDriver.deviceRow(main, name).performClick();
        return (PlayActivity) AppDriver.next(main);
    }

    /** The live picture of the screen (the single view). */
    static PlayerView player(PlayActivity play) {
        // Every player check in this file reads this single view of the multi-view.
        return play.mMutilViewPlayView.getSingleView();
    }

    /** The first view under root that shows the text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, so a styled text that is not a String
        // still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth first, children in index order, so the first match in that order is returned.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view with the text is on screen under root (it and all its parents visible). */
    static boolean showing(View root, String text) {
        // Climbs from the match through each parent that is a View and stops at the top of the
        // hierarchy, whose parent is not a View. An INVISIBLE or GONE view at any step gives
        // false.
        View view = withText(root, text);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // When no view has the text, the loop never runs, and this null check gives false.
        return view != null;
    }

    /**
     * Returns the first EditText found depth first, or null if there is none.
     */
    static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean playing(PlayActivity play) {
        // playing is taken to mean that the single view's video status is 22.
        return player(play).getVideoStatus() == 22;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, and the event is recycled into the
        // pool after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Each touch takes its own time, so the up event carries its own down time rather than the
        // down event's.
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void doubleTap(View view, float x, float y) {
        // Same four events at 50 ms steps as NvrSinglePlayActivityTest.doubleTap, but at the given
        // point.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 50 * i, actions[i], x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A finger swipe on the view from (x0, y0) to (x1, y1) within 100 ms. */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Four MOVE events at 20 ms steps, each a quarter of the way further. For example, from x0
        // 20 to x1 300, they land at 90, 160, 230 and 300, and the UP follows at t+100.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static String toastPath(String prefix) {
        String toast = ShadowToast.getTextOfLatestToast();
        // Fails with a clear message when no toast has been shown, rather than a
        // NullPointerException at startsWith.
        assertNotNull(toast);
        assertTrue(toast, toast.startsWith(prefix));
        return toast.substring(prefix.length());
    }

    @Test
    public void openingACameraPlaysItsLiveStream() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertEquals("Living room", play.mTextTitle.getText().toString());
        assertTrue(AppDriver.await(() -> playing(play)));
        // The controls are enabled on the main thread after the first picture, so a short run
        // follows the wait before they are checked.
        AppDriver.run(500);

        // Neither the loading text nor Retry may remain over a playing picture.
        assertFalse(showing(player(play), play.getString(R.string.play_load_ing)));
        assertFalse(showing(player(play), play.getString(R.string.retry)));
        assertTrue(play.mSbCapture.isEnabled());
        assertTrue(play.mIbtnPlayRecord.isEnabled());
        assertTrue(play.mTvVideoQuality.isEnabled());
        assertTrue(play.mSbSpeaker.isEnabled());
        // picture and sound
        assertEquals(2, camera.streamCount());
    }

    @Test
    public void aLongerTemperatureWidensItsLabel() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        // Set before opening, so the first reading is 9.
        camera.set("temp.value", 9.0);
        PlayActivity play = openCamera("Living room");
        // Reaches the private statusView of the player's statusPanel by reflection.
        TemperatureView label = ReflectionHelpers.getField(ReflectionHelpers.getField(player(play), "statusPanel"), "statusView");
        // A width above 0 means the label has been laid out, so it can serve as the baseline.
        assertTrue(AppDriver.await(() -> "9℃".equals(ReflectionHelpers.getField(label, "text")) && label.getWidth() > 0));
        int narrow = label.getWidth();

        // the label is polled every 10 s
        camera.set("temp.value", 12.0);
        assertTrue(AppDriver.await(() -> "12℃".equals(ReflectionHelpers.getField(label, "text"))));
        // The width changes only after layout, which follows the new text, so a short run comes
        // before the comparison.
        AppDriver.run(500);
        assertTrue(label.getWidth() > narrow);
    }

    @Test
    public void anOfflineCameraShowsItIsOffline() {
        PlayActivity play = openCamera("Garage");
        // A fixed wait, since there is no stream whose start could be awaited.
        AppDriver.run(1000);

        assertTrue(play.mRlDevSwitch.isShown());
        assertEquals(play.getString(R.string.dev_camera_already_offline), play.mTvCameraStatus.getText().toString());
        assertFalse(play.mSbCapture.isEnabled());
        assertFalse(play.mIbtnPlayRecord.isEnabled());
        // A count of 0 shows that the app never opened a stream to the offline camera.
        assertEquals(0, CameraNetwork.get(StandIns.OFFLINE_CAMERA).streamCount());
    }

    @Test
    public void aCameraThatDoesNotAnswerOffersRetryWhichPlaysOnceItIsBack() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        // Offline before the screen opens, so the first connection already fails.
        camera.setOnline(false);
        PlayActivity play = openCamera("Living room");
        String retry = play.getString(R.string.retry);
        assertTrue(AppDriver.await(() -> showing(player(play), retry)));
        assertFalse(showing(player(play), play.getString(R.string.play_load_ing)));
        assertFalse(playing(play));

        camera.setOnline(true);
        // the user presses Retry (again, if a failure of the device layer's own reconnects, which
        // wait 2 s each, comes in after the press)
        assertTrue(AppDriver.await(() -> {
            if (showing(player(play), retry)) {
                // The click sits inside the awaited condition, so every poll that finds Retry
                // shown presses it again.
                withText(player(play), retry).performClick();
            }
            return playing(play);
        }));
        assertFalse(showing(player(play), retry));
        assertTrue(camera.streamCount() > 0);
    }

    @Test
    public void aWrongStreamPasswordOffersRetryAndAsksForThePassword() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        // The camera's stream password is changed, so the password the app holds is refused.
        camera.set("stream.password", "changed1");
        PlayActivity play = openCamera("Living room");
        // the screen's password prompt and the player's retry each follow the camera's refusal
        assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof PlayConfirmDialog
                && showing(player(play), play.getString(R.string.retry))));
        assertFalse(playing(play));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's decor view is searched, because its content is not under the activity's
        // views.
        View content = dialog.getWindow().getDecorView();
        findEdit(content).setText("changed1");
        // The OK button is found by the platform's ok text, not by an id.
        withText(content, play.getString(android.R.string.ok)).performClick();
        assertTrue(AppDriver.await(() -> playing(play)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theQualityButtonSwitchesTheCamerasStream() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        // the label shows the quality of the stream: SD for the camera's small picture
        assertTrue(AppDriver.await(() -> playing(play) && play.mTvVideoQuality.getVideoQuality() == 1));

        play.mTvVideoQuality.performClick();
        AppDriver.run(100);
        // The label's new quality, whatever it is, must be the value that reaches the camera's
        // video.quality.
        int first = play.mTvVideoQuality.getVideoQuality();
        assertTrue(AppDriver.await(() -> Integer.valueOf(first).equals(camera.get("video.quality"))));
        play.mTvVideoQuality.performClick();
        AppDriver.run(100);
        int second = play.mTvVideoQuality.getVideoQuality();
        // A second click must switch to another quality, not stay on the first one.
        assertNotEquals(first, second);
        assertTrue(AppDriver.await(() -> Integer.valueOf(second).equals(camera.get("video.quality"))));
    }

    @Test
    public void theSoundButtonMutesAndUnmutes() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertTrue(AppDriver.await(() -> playing(play) && camera.streamCount() == 2));

        play.mSbAudio.performClick();
        AppDriver.run(100);
        // After muting, the test expects audio status 31 and one stream; the picture keeps
        // playing.
        assertEquals(31, player(play).getAudioStatus());
        assertTrue(AppDriver.await(() -> camera.streamCount() == 1));
        assertTrue(playing(play));

        play.mSbAudio.performClick();
        AppDriver.run(100);
        // Unmuting gives audio status 30 and brings the count back to two streams.
        assertEquals(30, player(play).getAudioStatus());
        assertTrue(AppDriver.await(() -> camera.streamCount() == 2));
    }

    /** The phone's microphone: 40 ms of a quiet tone per read, as fast as a real one. */
    public static void microphoneHearsATone() {
        // Applies to every AudioRecord created afterwards, so it must be installed before the
        // screen opens.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // At most 640 bytes every 40 ms, which is 16,000 bytes a second.
                int size = Math.min(sizeInBytes, 640);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 bytes instead of throwing.
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Fills only the requested range, starting at offsetInBytes, with the
                    // repeating ramp 0 to 15.
                    audioData[offsetInBytes + i] = (byte) (i % 16);
                }
                return size;
            }
        });
    }

    @Test
    public void holdingTheTalkButtonSendsTheVoiceToTheCamera() {
        microphoneHearsATone();
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertTrue(AppDriver.await(() -> playing(play) && play.mSbSpeaker.isEnabled()));

        // Holding the button down starts the talk; the status view must show the talking text
        // while it is held.
        touch(play.mSbSpeaker, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(play.mTalkStatusView.isShown());
        assertTrue(play.mTalkStatusView.getText().toString().startsWith(play.getString(R.string.talk_status_talking)));
        AppDriver.run(1000);
        touch(play.mSbSpeaker, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(play.mTalkStatusView.isShown());

        // One talk file with some bytes means the voice of the single press reached the camera.
        assertTrue(AppDriver.await(() -> ((Number) camera.get("talk.files")).intValue() == 1));
        assertTrue(((Number) camera.get("talk.bytes")).longValue() > 0);
    }

    @Test
    public void theSnapshotButtonSavesThePicture() {
        PlayActivity play = openCamera("Living room");
        assertTrue(AppDriver.await(() -> playing(play)));
        AppDriver.run(500);

        play.mSbCapture.performClick();
        AppDriver.run(200);
        File picture = new File(toastPath(play.getString(R.string.save_pic_path)));
        assertTrue(AppDriver.await(picture::isFile));
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        // 64 by 36 is the size of the picture the camera streams.
        assertEquals(64, bitmap.getWidth());
        assertEquals(36, bitmap.getHeight());
    }

    @Test
    public void theRecordButtonRecordsAVideoUntilPressedAgain() {
        PlayActivity play = openCamera("Living room");
        assertTrue(AppDriver.await(() -> playing(play)));
        // Recordings are stored under the external files dir, in a folder per account and per
        // camera.
        File dir = new File(play.getExternalFilesDir(null), StandIns.ACCOUNT + "/" + StandIns.CAMERA + "/video");

        play.mIbtnPlayRecord.performClick();
        AppDriver.run(100);
        assertTrue(play.mIbtnPlayRecord.isSelected());
        assertEquals(40, player(play).getRecordStatus());
        // the recording grows while the stream plays
        assertTrue(AppDriver.await(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0));
        assertTrue(AppDriver.await(() -> player(play).getRecordTime() > 0));

        play.mIbtnPlayRecord.performClick();
        assertFalse(play.mIbtnPlayRecord.isSelected());
        assertEquals(41, player(play).getRecordStatus());
        File video = new File(toastPath(play.getString(R.string.save_video_path)));
        // The toast names the same file that the folder holds.
        assertEquals(dir.listFiles()[0], video);
        long size = video.length();
        // The size is read once, then checked again after three seconds; an unchanged length shows
        // that writing stopped with the second click.
        AppDriver.run(3000);
        assertEquals(size, video.length());
    }

    @Test
    public void leavingTheScreenWhileRecordingKeepsTheVideo() {
        PlayActivity play = openCamera("Living room");
        assertTrue(AppDriver.await(() -> playing(play)));
        File dir = new File(play.getExternalFilesDir(null), StandIns.ACCOUNT + "/" + StandIns.CAMERA + "/video");
        play.mIbtnPlayRecord.performClick();
        // more than a second of the camera's stream (about 52 KB/s): a shorter one is not kept
        assertTrue(AppDriver.await(() -> dir.listFiles() != null && dir.listFiles().length == 1
                && dir.listFiles()[0].length() > 64 * 1024));

        play.mBackImg.performClick();
        AppDriver.next(play);
        // Leaving the screen ends the recording with status 41 as well, and the file stays on
        // disk.
        assertEquals(41, player(play).getRecordStatus());
        File video = dir.listFiles()[0];
        assertTrue(video.isFile());
        long size = video.length();
        AppDriver.run(3000);
        assertEquals(size, video.length());
    }

    @Test
    public void theStreamPausesInTheBackgroundAndPlaysAgainWhenTheScreenComesBack() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertTrue(AppDriver.await(() -> playing(play) && camera.streamCount() == 2));

        AppDriver.background(play);
        // Going to the background must close both streams.
        assertTrue(AppDriver.await(() -> camera.streamCount() == 0));
        assertFalse(playing(play));

        AppDriver.foreground(play);
        // the controls are enabled on the main thread once the first picture has come
        assertTrue(AppDriver.await(() -> playing(play) && camera.streamCount() > 0 && play.mSbCapture.isEnabled()));
    }

    @Test
    public void panAndTiltReachTheCamera() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertTrue(AppDriver.await(() -> playing(play) && play.mIbtnPlayPtz.isEnabled()));

        play.mIbtnPlayPtz.performClick();
        AppDriver.run(100);
        assertTrue(play.mLlPtzRooter.isShown());
        View pad = play.mRlPlayPtzContent;
        float cx = pad.getWidth() / 2f;
        float cy = pad.getHeight() / 2f;
        // r is a quarter of the pad's shorter side. On a 400 by 300 pad, cx is 200, cy is 150 and
        // r is 75, so the up tap lands at (200, 75).
        float r = Math.min(cx, cy) / 2;
        // The cast reaches isPtzReady, which only PlayActivityCM has.
        PlayActivityCM cm = (PlayActivityCM) play;

        // each arrow turns the camera its own way (y grows upwards, x to the right), one turn per 600 ms
        tap(pad, cx, cy - r); // the upper quarter
        // The camera keeps a position that each tap moves by one step: up takes ptz.y to 1, down
        // takes it back to 0, and right and left do the same for ptz.x.
        assertTrue(AppDriver.await(() -> Integer.valueOf(1).equals(camera.get("ptz.y"))));
        assertEquals(0, camera.get("ptz.x"));
        // Each next tap waits for isPtzReady, so it is not sent within that interval.
        assertTrue(AppDriver.await(cm::isPtzReady));
        tap(pad, cx, cy + r); // the lower quarter
        assertTrue(AppDriver.await(() -> Integer.valueOf(0).equals(camera.get("ptz.y"))));
        assertTrue(AppDriver.await(cm::isPtzReady));
        tap(pad, cx + r, cy); // the right quarter
        assertTrue(AppDriver.await(() -> Integer.valueOf(1).equals(camera.get("ptz.x"))));
        assertTrue(AppDriver.await(cm::isPtzReady));
        tap(pad, cx - r, cy); // the left quarter
        assertTrue(AppDriver.await(() -> Integer.valueOf(0).equals(camera.get("ptz.x"))));
        assertEquals(0, camera.get("ptz.y"));

        // dragging the picture to the right turns the camera to the left
        assertTrue(AppDriver.await(cm::isPtzReady));
        View picture = player(play);
        // A horizontal drag at mid height from 20 px in from the left edge to 20 px in from the
        // right edge.
        swipe(picture, 20, picture.getHeight() / 2f, picture.getWidth() - 20, picture.getHeight() / 2f);
        assertTrue(AppDriver.await(() -> Integer.valueOf(-1).equals(camera.get("ptz.x"))));
    }

    @Test
    public void anotherCameraIsChosenFromTheDeviceStrip() {
        // A second camera on the same account, so the device strip has a row to pick.
        SimCamera porch = StandIns.addCamera(driver.server, "A99762CAM000003", "Porch", true);
        SimCamera living = CameraNetwork.get(StandIns.CAMERA);
        PlayActivity play = openCamera("Living room");
        assertTrue(AppDriver.await(() -> playing(play)));

        // full screen shows four panes; an empty one offers to add a camera from the strip
        play.mIvChangeScreen.performClick();
        // The test expects screen type 10 after the switch, and 11 once a pane becomes the live
        // view.
        assertEquals(10, play.mMutilViewPlayView.getScreenType());
        ViewGroup panes = play.mMutilViewPlayView;
        PlayerView empty = (PlayerView) panes.getChildAt(1);
        String add = play.getString(R.string.add_device);
        assertTrue(showing(empty, add));
        withText(empty, add).performClick();
        AppDriver.run(300);
        // The strip slides in, so its translation is checked rather than its visibility.
        assertTrue(play.mLlAddDevContent.getTranslationX() > 0);
        // withText returns the TextView inside the row; the loop climbs to the recycler's direct
        // child, the item view that takes the click.
        View porchRow = withText(play.mRvAddDev, "Porch");
        assertNotNull(porchRow);
        while (porchRow.getParent() != play.mRvAddDev) {
            porchRow = (View) porchRow.getParent();
        }
        porchRow.performClick();
        // The pane that was empty now plays the chosen camera.
        assertTrue(AppDriver.await(() -> empty.getVideoStatus() == 22));

        // a double tap on the pane makes it the live view
        doubleTap(empty, 10, 10);
        AppDriver.run(300);
        assertEquals(11, play.mMutilViewPlayView.getScreenType());
        assertEquals("Porch", play.mTextTitle.getText().toString());
        // The single view now holds the Porch device, not only its title.
        assertEquals("A99762CAM000003", player(play).getDevice().deviceUid);
        // The first camera's streams must close once Porch becomes the live view.
        assertTrue(AppDriver.await(() -> living.streamCount() == 0 && porch.streamCount() > 0));
    }

    @Test
    public void leavingTheScreenClosesTheStream() {
        PlayActivity play = openCamera("Living room");
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        assertTrue(AppDriver.await(() -> playing(play) && camera.streamCount() == 2));

        play.mBackImg.performClick();
        assertTrue(AppDriver.next(play) instanceof MainActivityCM);
        // The screen finishes rather than staying behind the main screen.
        assertTrue(play.isFinishing());
        // Leaving the screen must close every stream to the camera.
        assertTrue(AppDriver.await(() -> camera.streamCount() == 0));
    }
}
