package com.zaldefen.ulifeplus.ui.backplay.date;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * SD-card playback of a camera, opened with the playback button of its live view: the days that
 * hold files on the stand-in camera's card.
 */
@RunWith(RobolectricTestRunner.class)
public class BackPlayDatesActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Logs in, opens the camera's live view and taps its playback button; the days screen. */
    public static Activity openDays() {
        PlayActivity play = PlayActivityTest.openCamera("Living room");
        play.findViewById(R.id.ibtn_play_back_file).performClick();
        return AppDriver.next(play);
    }

    /** The day of the record files the stand-in camera made days ago, as the list shows it. */
    static String day(int daysAgo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - daysAgo * 86400_000L));
    }

    @Test
    public void listsTheDaysWithFilesNewestFirst() {
        RecyclerView list = openDays().findViewById(R.id.lrv_view);
        assertTrue(AppDriver.await(() -> list.getChildCount() == 3));
        for (int i = 0; i < 3; i++) {
            assertEquals(day(i), ((TextView) list.getChildAt(i).findViewById(R.id.tv_date)).getText().toString());
        }
    }

    @Test
    public void cameraWithoutSdCardShowsTheDialogThatClosesTheScreen() {
        CameraNetwork.find(StandIns.CAMERA).set("sd.state", 0);
        BackPlayDatesActivity days = (BackPlayDatesActivity) openDays();
        Dialog dialog = days.noSdDialog;
        assertTrue(AppDriver.await(dialog::isShowing));
        assertEquals(0, ((RecyclerView) days.findViewById(R.id.lrv_view)).getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_no_sd_sure_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(days.isFinishing());
    }
}
