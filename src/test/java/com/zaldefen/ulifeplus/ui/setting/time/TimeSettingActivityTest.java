package com.zaldefen.ulifeplus.ui.setting.time;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device time screen: the camera's clock and time zone follow the phone's.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The texts of the icon toasts shown so far, the latest last. The screen toasts a failure for
     * every reply of the camera it does not handle, such as the answer to the status query that the
     * main screen sends when the platform tells it the device's status, so a result is looked for
     * among the toasts shown since the tap, not only in the latest.
     */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(AppDriver.app()).getShownToasts()) {
            if (toast.getView() instanceof ViewGroup) {
                texts.add(((TextView) ((ViewGroup) toast.getView()).getChildAt(1)).getText().toString());
            }
        }
        return texts;
    }

    /** Whether a toast with the text was shown after the first ones. */
    static boolean shownSince(int first, String text) {
        List<String> texts = toasts();
        return texts.subList(first, texts.size()).contains(text);
    }

    @Test
    public void resetSetsTheCameraToThePhonesTimeAndZone() {
        // the phone is three hours east of UTC; the camera's clock is an hour ahead, in zone +8
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-3"));
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        camera.set("time.offset", 3600);
        Activity time = DevSettingActivityTest.open(DevSettingActivityTest.openSettings(), R.id.siv_time_setting);
        assertTrue(time instanceof TimeSettingActivityCM);

        int shown = toasts().size();
        time.findViewById(R.id.btn_reset_time).performClick();
        String success = time.getString(R.string.time_setting_reset_time_success);
        assertTrue(AppDriver.await(() -> shownSince(shown, success)));
        assertEquals(0, camera.get("time.offset"));
        assertEquals(3, camera.get("time.zone"));

        // a camera that refuses shows the failure
        camera.setOnline(false);
        AppDriver.run(100);
        int before = toasts().size();
        time.findViewById(R.id.btn_reset_time).performClick();
        String failed = time.getString(R.string.time_setting_reset_time_failed);
        assertTrue(AppDriver.await(() -> shownSince(before, failed)));
    }
}
