package com.zaldefen.ulifeplus.ui.setting.night;

import android.app.Activity;
import android.widget.RadioButton;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivityTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Night vision: automatic or switched on, set on the camera at once and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNightActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void modeIsSetOnTheCameraAndReadBack() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        Activity night = openEntry(main, R.id.siv_night);
        assertTrue(night instanceof SettingNightActivityCM);
        assertTrue(((RadioButton) night.findViewById(R.id.radioBtn_night_audio)).isChecked());
        assertFalse(((RadioButton) night.findViewById(R.id.radioBtn_night_switch)).isChecked());

        night.findViewById(R.id.radioBtn_night_switch).performClick();
        // Integer.valueOf(1).equals keeps the wait from failing on null while the camera has no
        // value yet; the camera gets switch 1 and auto 0 straight from the radio tap.
        assertTrue(AppDriver.await(() -> Integer.valueOf(1).equals(camera.get("night.switch"))));
        assertEquals(0, camera.get("night.auto"));
        // finish closes the screen directly, because no save step is needed.
        night.finish();

        Activity again = openEntry(main, R.id.siv_night);
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtn_night_switch)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.radioBtn_night_audio)).isChecked());
    }
}
