/*
 * Checks the background audio entry of the settings screen in two ways. First, its switch is kept
 * for the camera when the entry is reopened. Second, with the switch on, the live view's stream
 * count stays the same while the app is in the background. Screens are reached through
 * SettingEntries, and the toggle is found by scanning the item's children.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.setting.SettingEntries;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The background audio switch of a camera, from its entry in the device's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BgAudioActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static SettingItemView item(Activity bgAudio) {
        return bgAudio.findViewById(R.id.bg_audio);
    }

    /**
     * Returns the first SwitchCompat among the item's direct children, in child order; the test
     * fails with an AssertionError if there is none.
     */
    static SwitchCompat switchOf(SettingItemView item) {
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof SwitchCompat) {
                return (SwitchCompat) item.getChildAt(i);
            }
        }
        throw new AssertionError("no switch");
    }

    @Test
    public void theSwitchIsKeptForTheCamera() {
        Activity settings = SettingEntries.settings("Living room");
        Activity bgAudio = SettingEntries.open(settings, R.id.siv_background_audio);
        assertTrue(bgAudio instanceof BgAudioActivityCM);
        assertFalse(item(bgAudio).isChecked());

        switchOf(item(bgAudio)).performClick();
        bgAudio.findViewById(R.id.back_img).performClick();
        assertTrue(bgAudio.isFinishing());
        // Gives the finish time to complete before the entry is tapped again. The newly opened
        // screen must then show the switch checked.
        AppDriver.run(100);
        assertTrue(item(SettingEntries.open(settings, R.id.siv_background_audio)).isChecked());
    }

    @Test
    public void withBackgroundAudioTheLiveStreamKeepsPlayingInTheBackground() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity settings = SettingEntries.settings("Living room");
        Activity bgAudio = SettingEntries.open(settings, R.id.siv_background_audio);
        switchOf(item(bgAudio)).performClick();
        // Leaves with onBackPressed instead of the back image; the switch is turned on before
        // this.
        bgAudio.onBackPressed();
        AppDriver.run(100);
        // Back from settings opens the live view of the same camera.
        settings.findViewById(R.id.back_img).performClick();
        Activity play = AppDriver.next(settings);
        assertTrue(play instanceof PlayActivity);
        // The camera has two streams open once playing. After 2000 in the background the count is
        // still exactly 2, so none was closed.
        assertTrue(AppDriver.await(() -> camera.streamCount() == 2));

        AppDriver.background(play);
        AppDriver.run(2000);
        assertEquals(2, camera.streamCount());
    }
}
