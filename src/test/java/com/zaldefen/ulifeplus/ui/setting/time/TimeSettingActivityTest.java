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
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** The text of the latest icon toast. */
    static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        return latest == null ? "" : ((TextView) ((ViewGroup) latest.getView()).getChildAt(1)).getText().toString();
    }

    @Test
    public void resetSetsTheCameraToThePhonesTimeAndZone() {
        // the phone is three hours east of UTC; the camera's clock is an hour ahead, in zone +8
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-3"));
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        camera.set("time.offset", 3600);
        Activity time = DevSettingActivityTest.open(DevSettingActivityTest.openSettings(), R.id.siv_time_setting);
        assertTrue(time instanceof TimeSettingActivityCM);

        time.findViewById(R.id.btn_reset_time).performClick();
        String success = time.getString(R.string.time_setting_reset_time_success);
        assertTrue(AppDriver.await(() -> toast().equals(success)));
        assertEquals(0, camera.get("time.offset"));
        assertEquals(3, camera.get("time.zone"));

        // a camera that refuses shows the failure
        camera.setOnline(false);
        AppDriver.run(100);
        time.findViewById(R.id.btn_reset_time).performClick();
        String failed = time.getString(R.string.time_setting_reset_time_failed);
        assertTrue(AppDriver.await(() -> toast().equals(failed)));
    }
}
