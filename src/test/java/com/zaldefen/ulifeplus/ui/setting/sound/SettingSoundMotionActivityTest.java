package com.zaldefen.ulifeplus.ui.setting.sound;

import android.app.Activity;
import android.widget.SeekBar;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sound detection: switch and sensitivity, saved to the camera and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSoundMotionActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The user drags the sensitivity bar to the progress and lets go. */
    public static void drag(MotionLevelView level, int progress) {
        SeekBar bar = level.seekBar;
        // setProgress calls the listener's onProgressChanged with fromUser false but never
        // onStopTrackingTouch, so the release is delivered to the listener by hand.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Opens the settings entry; the screen once it shows what the camera has. */
    public static Activity openEntry(Activity main, int entry) {
        Activity screen = DevSettingActivityTest.open(DevSettingActivityTest.openSettings(main, "Living room"), entry);
        // Waits until the settings screens report they are no longer busy, by which time the entry
        // shows the camera's values.
        assertTrue(AppDriver.await(() -> !DevSettingActivityTest.busy()));
        return screen;
    }

    @Test
    public void switchAndSensitivityAreSavedAndReadBack() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        Activity sound = openEntry(main, R.id.siv_audio_motion);
        assertTrue(sound instanceof SettingSoundMotionActivityCM);
        SettingItemView on = sound.findViewById(R.id.siv_sound_switch);
        MotionLevelView level = sound.findViewById(R.id.mlv_sound);
        assertFalse(on.isChecked());
        assertEquals(50, level.getLevel());

        // The child at index 4 of the setting row takes the click that toggles the switch, from
        // off to on here.
        on.getChildAt(4).performClick();
        // The bar's progress 90 is stored on the camera as 3, and reading 3 back shows a level of
        // 100.
        drag(level, 90);
        sound.findViewById(R.id.right_text).performClick();
        // The screen finishes once the save succeeds, and the success toast has been shown by
        // then.
        assertTrue(AppDriver.await(sound::isFinishing));
        assertTrue(ShadowToast.showedToast(sound.getString(R.string.save_success)));
        assertEquals(1, camera.get("sound.switch"));
        assertEquals(3, camera.get("sound.level"));

        Activity again = openEntry(main, R.id.siv_audio_motion);
        assertTrue(((SettingItemView) again.findViewById(R.id.siv_sound_switch)).isChecked());
        assertEquals(100, ((MotionLevelView) again.findViewById(R.id.mlv_sound)).getLevel());
    }
}
