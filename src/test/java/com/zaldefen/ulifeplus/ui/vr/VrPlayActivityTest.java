/*
 * Drives the live view of a panorama camera through its buttons, popups and touch handlers, and
 * checks the static fields of VrPlayActivity, VrSurfaceView and VrVideoView that those handlers
 * set. openVrCamera adds the camera to the account, logs in and opens it from its row on the
 * device list. playing() is what each test awaits before touching anything: frames of the camera's
 * height reached the view and the camera has a stream open. Popup entries and several buttons
 * react to touch down and up events rather than to clicks, so the tests send both through touch().
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.gl.VrSurfaceView;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.play.PlayActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live view of a panorama camera (device type 3), opened from its row on the device list. The
 * renderer draws nothing here; the view's state that it is handed is what the user's choices set.
 */
@RunWith(RobolectricTestRunner.class)
public class VrPlayActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static final String VR_CAMERA = "A99762VRC000004";
    /**
     * Set by openVrCamera and read afterwards for the camera's stream count and the talk bytes it
     * received.
     */
    SimCamera camera;

    /** Adds an online panorama camera to the account, logs in and taps its row. */
    VrPlayActivity openVrCamera() {
        // The name "Hall" is what deviceRow finds the row by and what the screen shows as its
        // title; 3 is the device type.
        camera = StandIns.addCamera(driver.server, VR_CAMERA, "Hall", true, 3);
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        AppDriver.deviceRow(main, "Hall").performClick();
        return (VrPlayActivity) AppDriver.next(main);
    }

    /** The camera's pictures (64 x 36) reach the VR view. */
    boolean playing() {
        // A frame height of 36 matches the camera's 64 x 36 pictures, and a stream count above
        // zero means the camera is sending.
        return VrVideoView.frameHeight == 36 && camera.streamCount() > 0;
    }

    /**
     * Down time and event time are both the current uptime; the event is recycled once dispatch
     * returns.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses and releases an entry of the popup a button opened. */
    static void choose(View button, int entry) {
        // The popup is taken as the latest one shown in the app, which is why each test dismisses
        // a popup before opening the next.
        button.performClick();
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View choice = popup.getContentView().findViewById(entry);
        // The entry acts on touch rather than click, so a down and an up are sent at (1, 1) inside
        // it.
        touch(choice, MotionEvent.ACTION_DOWN, 1, 1);
        touch(choice, MotionEvent.ACTION_UP, 1, 1);
        popup.dismiss();
    }

    @Test
    public void theStreamPlaysInTheVrViewUntilTheScreenCloses() {
        VrPlayActivity vr = openVrCamera();
        assertEquals("Hall", ((TextView) vr.findViewById(R.id.text_title)).getText().toString());
        assertTrue(AppDriver.await(this::playing));

        vr.finish();
        AppDriver.run(100);
        // Finishing the screen ends the camera's stream, so its count drops back to 0.
        assertTrue(AppDriver.await(() -> camera.streamCount() == 0));
    }

    @Test
    public void theModesThePopupsOfferSetTheView() {
        VrPlayActivity vr = openVrCamera();
        assertTrue(AppDriver.await(this::playing));
        View mode = vr.findViewById(R.id.mode_tv);
        View show = vr.findViewById(R.id.show_tv);

        // a 360 camera hangs from the ceiling: its pictures come as bowl, cylinder, two or four views
        VrPlayActivity.displayMode = -1;
        // displayMode is reset to -1 first, so the 1 read afterwards can only come from this
        // touch.
        show.performClick();
        PopupWindow modes = shadowOf(AppDriver.app()).getLatestPopupWindow();
        // Touch down on mode_two sets displayMode and viewAngle to 1; the following touch up
        // leaves viewAngle at -1, and both states are checked.
        touch(modes.getContentView().findViewById(R.id.mode_two), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1, VrPlayActivity.displayMode);
        assertEquals(1, VrSurfaceView.viewAngle);
        touch(modes.getContentView().findViewById(R.id.mode_two), MotionEvent.ACTION_UP, 1, 1);
        assertEquals(-1, VrSurfaceView.viewAngle);
        modes.dismiss();

        // mounted on a wall, the view choices are the other popup's
        choose(mode, R.id.side_img);
        // After side_img is chosen in the mode popup, the show button opens the popup with
        // show_two, whose press sets viewAngle to 6.
        show.performClick();
        PopupWindow side = shadowOf(AppDriver.app()).getLatestPopupWindow();
        touch(side.getContentView().findViewById(R.id.show_two), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(6, VrSurfaceView.viewAngle);
        touch(side.getContentView().findViewById(R.id.show_two), MotionEvent.ACTION_UP, 1, 1);
        side.dismiss();

        // back on the ceiling the same entry gives the 360 view angle
        choose(mode, R.id.hoist_img);
        show.performClick();
        PopupWindow ceiling = shadowOf(AppDriver.app()).getLatestPopupWindow();
        // After hoist_img, the show popup holds mode_one again, so it is the ceiling popup once
        // more.
        assertNotNull(ceiling.getContentView().findViewById(R.id.mode_one));
        ceiling.dismiss();
    }

    @Test
    public void dragPinchAndDoubleTapChangeTheView() throws InterruptedException {
        VrPlayActivity vr = openVrCamera();
        assertTrue(AppDriver.await(this::playing));
        VrVideoView view = vr.mVideoView;
        long t = SystemClock.uptimeMillis();

        // one finger drags the picture round
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        // A drag from (200, 100) to (260, 120): touchState is 1 while moving with touchX and
        // touchY at the latest point, and 2 after the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 260, 120, 0));
        assertEquals(1, VrSurfaceView.touchState);
        assertEquals(260, VrSurfaceView.touchX);
        assertEquals(120, VrSurfaceView.touchY);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 260, 120, 0));
        assertEquals(2, VrSurfaceView.touchState);

        // two fingers 100 px apart spread to 150 px: the zoom grows by 50
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids must differ; the first keeps the default id 0.
        fingers[1].id = 1;
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_DOWN, 1, fingers, 100));
        // ACTION_POINTER_DOWN with index 1 shifted by ACTION_POINTER_INDEX_SHIFT names the second
        // finger going down, which sets touchState 3.
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, 100));
        assertEquals(3, VrSurfaceView.touchState);
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_MOVE, 2, fingers, 150));
        assertEquals(4, VrSurfaceView.touchState);
        // The fingers start 100 px apart and move to 150 px apart, so pinchDelta is 150 - 100 =
        // 50.
        assertEquals(50f, VrSurfaceView.pinchDelta, 0.01f);
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, 150));
        assertEquals(5, VrSurfaceView.touchState);
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_UP, 1, fingers, 150));

        // two taps within 200 ms switch between the first two display modes
        Thread.sleep(300);
        // Reading the mode first lets the check hold from either mode: 0 becomes 1, and any other
        // value is expected to become 0.
        int before = VrSurfaceView.displayMode;
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_UP, 300, 300);
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_UP, 300, 300);
        assertEquals(before == 0 ? 1 : 0, VrSurfaceView.displayMode);

        // dragging up along the left edge brightens the screen
        int height = view.getHeight();
        // x = 5 keeps the drag on the left edge; the finger goes from 80% to 40% of the view's
        // height in two moves, after which brightness is above 0.5.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_DOWN, 5, height * 0.8f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_MOVE, 5, height * 0.6f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 540, MotionEvent.ACTION_MOVE, 5, height * 0.4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 560, MotionEvent.ACTION_UP, 5, height * 0.4f, 0));
        assertTrue(vr.getWindow().getAttributes().screenBrightness > 0.5f);
    }

    /** Pointer 0 at (100, 200), pointer 1 the given distance to its right. */
    static MotionEvent pinch(long t, int action, int count, MotionEvent.PointerProperties[] fingers, float distance) {
        // Both pointers are always built, but count decides how many the event carries, so an
        // ACTION_DOWN with count 1 has pointer 0 only; the trailing arguments are meta state 0,
        // button state 0, precisions 1 and zero device, edge flags, source and flags.
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = 200;
        at[1].x = 100 + distance;
        at[1].y = 200;
        return MotionEvent.obtain(t, t + 10, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void cruiseTurnsOffAndOnWithEachPress() {
        VrPlayActivity vr = openVrCamera();
        assertTrue(AppDriver.await(this::playing));
        // Starting from true, the first press turns interactive off and the second turns it back
        // on, and flipped follows it each time.
        VrPlayActivity.interactive = true;

        touch(vr.cruiseTv, MotionEvent.ACTION_DOWN, 1, 1);
        touch(vr.cruiseTv, MotionEvent.ACTION_UP, 1, 1);
        assertFalse(VrPlayActivity.interactive);
        assertFalse(VrSurfaceView.flipped);

        touch(vr.cruiseTv, MotionEvent.ACTION_DOWN, 1, 1);
        touch(vr.cruiseTv, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(VrPlayActivity.interactive);
        assertTrue(VrSurfaceView.flipped);
    }

    @Test
    public void talkSnapshotAndRecordReachTheCameraAndThePhone() {
        // PlayActivityTest.microphoneHearsATone runs before the screen opens; the talk button is
        // then held for 1000 ms, after which the camera reports more than zero talk bytes.
        PlayActivityTest.microphoneHearsATone();
        VrPlayActivity vr = openVrCamera();
        assertTrue(AppDriver.await(this::playing));

        touch(vr.mSpeakTv, MotionEvent.ACTION_DOWN, 1, 1);
        AppDriver.run(1000);
        touch(vr.mSpeakTv, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(AppDriver.await(() -> camera.get("talk.bytes") != null && ((Number) camera.get("talk.bytes")).longValue() > 0));

        vr.findViewById(R.id.phone_tv).performClick();
        String saved = vr.getString(R.string.save_pic_path);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(saved));
        // The toast is save_pic_path followed by the file's path, so cutting off that prefix gives
        // the file to wait for.
        File picture = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
        assertTrue(AppDriver.await(picture::isFile));

        // Recording runs for 2000 ms between the two presses; the second press toasts
        // save_video_path plus the path of a non-empty file.
        AppDriver.run(500);
        vr.mRecordTv.performClick();
        AppDriver.run(2000);
        vr.mRecordTv.performClick();
        String recorded = vr.getString(R.string.save_video_path);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(recorded));
        File video = new File(ShadowToast.getTextOfLatestToast().substring(recorded.length()));
        assertTrue(video.length() > 0);
    }
}
