/*
 * Robolectric tests for the single-camera screen of an NVR, reached by double-tapping the third
 * pane of the four-way view once that pane plays. The first test checks the title and waits for
 * the camera's own stream. It then takes a picture, records for about two seconds and opens the
 * gallery. The second takes the NVR offline before the double tap and checks that the same buttons
 * then show no toast. doubleTap builds the raw touch events, and toastFile turns a saved-file
 * toast into a File; PlayBackActivityTest also uses toastFile.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.media.player.nvr.NvrPlayerView;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One camera of an NVR on its own, opened by a double tap on its pane of the four-way view.
 */
@RunWith(RobolectricTestRunner.class)
public class NvrSinglePlayActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Sends down, up, down, up from one down time t, at t, t+50, t+100 and t+150 ms, all at (10,
     * 10). Each event is recycled after dispatch because MotionEvent.obtain takes it from a pool.
     */
    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 50 * i, actions[i], 10, 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The path the latest toast names after the text of the string resource. */
    static File toastFile(int prefix) {
        // The toast must begin with the resource's text, and everything after it is taken as the
        // path. For example, with a prefix "Saved: " and a toast "Saved: /a/b.jpg", the result is
        // /a/b.jpg.
        String toast = ShadowToast.getTextOfLatestToast();
        String start = AppDriver.app().getString(prefix);
        assertTrue(toast, toast.startsWith(start));
        return new File(toast.substring(start.length()));
    }

    @Test
    public void aDoubleTapShowsTheCameraAloneWhereItIsRecordedAndPhotographed() {
        NvrFourActivityTest.addNvr(driver.server);
        NvrFourActivity four = NvrFourActivityTest.openNvr();
        // Index 2 is the third pane; the test waits for it to play before the double tap.
        NvrPlayerView third = NvrFourActivityTest.pane(four, 2);
        assertTrue(AppDriver.await(() -> NvrFourActivityTest.playing(third)));

        doubleTap(third);
        NvrSinglePlayActivity single = (NvrSinglePlayActivity) AppDriver.next(four);
        assertEquals("Shop", ((TextView) single.findViewById(R.id.text_title)).getText().toString());
        // the camera's own stream, on session channel 4 + its pane
        NvrPlayerView view = single.mNvrPlayView.getSingleView();
        assertTrue(AppDriver.await(() -> NvrFourActivityTest.playing(view)));

        // A click on mSpeakTv is what saves the picture here, as the picture-path toast that
        // follows shows.
        single.mSpeakTv.performClick();
        File picture = toastFile(R.string.save_pic_path);
        assertTrue(AppDriver.await(picture::isFile));
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        // 64 is the same width that the live-view snapshot test in PlayActivityTest expects.
        assertEquals(64, bitmap.getWidth());

        // a click is taken after the one before has settled
        AppDriver.run(100);
        single.mRecordTv.performClick();
        // The test expects record status 40 while recording and 41 after the second click.
        assertTrue(single.mRecordTips.isShown());
        assertEquals(40, view.getRecordStatus());
        AppDriver.run(2000);
        single.mRecordTv.performClick();
        assertEquals(41, view.getRecordStatus());
        File video = toastFile(R.string.save_video_path);
        assertTrue(video.length() > 0);
        // The size is read once, then checked again two seconds later; an unchanged length shows
        // that nothing is still written to the file after the stop.
        long size = video.length();
        AppDriver.run(2000);
        assertEquals(size, video.length());

        AppDriver.run(100);
        single.mPhoneTv.performClick();
        assertTrue(AppDriver.next(single) instanceof GalleryActivityCM);
    }

    @Test
    public void beforeThePictureComesNoPhotoOrVideoIsSaidToBeSaved() {
        SimCamera nvr = NvrFourActivityTest.addNvr(driver.server);
        NvrFourActivity four = NvrFourActivityTest.openNvr();
        NvrPlayerView third = NvrFourActivityTest.pane(four, 2);
        assertTrue(AppDriver.await(() -> NvrFourActivityTest.playing(third)));

        // Taken offline only after the third pane already plays, so only the new stream of the
        // single screen is refused.
        nvr.setOnline(false);
        doubleTap(third);
        NvrSinglePlayActivity single = (NvrSinglePlayActivity) AppDriver.next(four);
        AppDriver.run(1000);
        assertFalse(NvrFourActivityTest.playing(single.mNvrPlayView.getSingleView()));
        // The toast count is taken before the clicks; an equal count at the end means none of the
        // three clicks showed a toast.
        int toasts = ShadowToast.shownToastCount();
        single.mSpeakTv.performClick();
        // The same settling pauses as in the first test, so that the clicks are not ignored for
        // coming too soon.
        AppDriver.run(100);
        single.mRecordTv.performClick();
        AppDriver.run(1000);
        single.mRecordTv.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
