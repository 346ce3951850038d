package com.zaldefen.ulifeplus.ui.nvr;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.render.gl.YuvRenderer;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.views.PickerConfig;
import com.zaldefen.ulifeplus.views.WheelsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The NVR's recordings: the search from the four-way view, its list of files and the playback of
 * one, on the stand-in NVR (its cameras keep records at 9:00 for 60 s and 15:00 for 30 s of the
 * last three days).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Opens the picker of the field, turns the given wheels to the given items and confirms. */
    static void pick(TextView field, int... wheelAndItem) {
        field.performClick();
        AppDriver.run(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof PickerConfig && picker.isShowing());
        for (int i = 0; i < wheelAndItem.length; i += 2) {
            ((WheelsView) picker.findViewById(wheelAndItem[i])).setCurrentItem(wheelAndItem[i + 1]);
        }
        picker.findViewById(R.id.btnSubmit).performClick();
        AppDriver.run(100);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Whether the renderer of the playback view holds a picture that the stand-in NVR plays in the
     * given second of a record (one each 100 ms).
     */
    static boolean shows(BackPlayActivity play, int second) {
        YuvRenderer renderer = ReflectionHelpers.getField(play, "renderer");
        byte[] y = ReflectionHelpers.getField(renderer, "yBytes");
        byte[] u = ReflectionHelpers.getField(renderer, "uBytes");
        for (int frame = second * 10; y != null && frame < second * 10 + 10; frame++) {
            byte[] picture = SimCamera.i420(frame);
            if (Arrays.equals(y, Arrays.copyOf(picture, y.length)) && u[0] == picture[y.length]) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDaysRecordsOfACameraAreFoundAndOnePlaysAndSeeks() throws InterruptedException {
        NvrFourActivityTest.addNvr(driver.server);
        NvrFourActivity four = NvrFourActivityTest.openNvr();
        four.mPlaybackImg.performClick();
        PlayBackActivity search = (PlayBackActivity) AppDriver.next(four);

        // yesterday from 8:00 to 12:00, the second camera
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        pick(search.mDayTv, R.id.year, day.get(Calendar.YEAR) - 1990, R.id.month, day.get(Calendar.MONTH),
                R.id.day, day.get(Calendar.DAY_OF_MONTH) - 1);
        pick(search.mFromTv, R.id.hour, 8, R.id.min, 0);
        pick(search.mToTv, R.id.hour, 12, R.id.min, 0);
        pick(search.mChannelTv, R.id.chn, 1);
        assertEquals(String.format("%tF", day), text(search.mDayTv));
        assertEquals("08:00", text(search.mFromTv));
        assertEquals("12:00", text(search.mToTv));
        assertEquals(search.getString(R.string.string_chn2), text(search.mChannelTv));
        search.mSearchTv.performClick();
        BackListActivity list = (BackListActivity) AppDriver.next(search);

        assertTrue(AppDriver.await(() -> list.mListView.getAdapter() != null));
        assertEquals(search.getString(R.string.string_search_number) + 1, text(list.mNumberTv));
        ListView files = list.mListView;
        assertEquals(1, files.getAdapter().getCount());
        View row = files.getAdapter().getView(0, null, files);
        assertEquals("09:00:00 - 09:01:00", text(row.findViewById(R.id.tv_sd_file_middle)));

        files.performItemClick(row, 0, 0);
        BackPlayActivity play = (BackPlayActivity) AppDriver.next(list);
        assertEquals("09:00:00-09:01:00", text(play.mTimeTv));
        assertEquals(60, play.mSeekBar.getMax());
        // the record plays as fast as it was made; the time shows each second
        assertTrue(AppDriver.await(() -> play.mSeekBar.getProgress() >= 2));
        assertTrue(AppDriver.await(() -> text(play.mPlayTime).compareTo("00:00:02") >= 0));

        // pause holds the picture and the bar (which the stream moves while it plays)
        play.mPlayImg.performClick();
        Thread.sleep(1000);
        int paused = play.mSeekBar.getProgress();
        Thread.sleep(2000);
        assertEquals(paused, play.mSeekBar.getProgress());
        // the playback view's renderer was given the record's pictures: it holds one of that second
        assertTrue(AppDriver.await(() -> shows(play, paused)));
        // the wide picture keeps its shape on the tall view: full width, bars above and below
        FloatBuffer quad = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(play, "renderer"), "drawer"), "vertexBuffer");
        assertEquals(1.0f, quad.get(2), 0.001f);
        assertEquals(36 / 64f / (1280 / 1024f), quad.get(5), 0.001f);

        // a tap three quarters along the bar plays on from there
        long t = SystemClock.uptimeMillis();
        float x = play.mSeekBar.getWidth() * 3 / 4f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            play.mSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, play.mSeekBar.getHeight() / 2f, 0));
        }
        assertTrue(AppDriver.await(() -> play.mSeekBar.getProgress() >= 45 && play.mSeekBar.getProgress() < 58));
        assertTrue(AppDriver.await(() -> text(play.mPlayTime).compareTo("00:00:45") >= 0));

        AppDriver.run(100);
        play.mPhotoImg.performClick();
        File picture = NvrSinglePlayActivityTest.toastFile(R.string.save_pic_path);
        assertTrue(AppDriver.await(picture::isFile));
    }
}
