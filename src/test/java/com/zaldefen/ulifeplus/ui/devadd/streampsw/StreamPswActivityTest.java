/*
 * Tests that a new stream password set from the device information screen is the one live view
 * then uses. The camera is added by QR, the test goes from its row through settings and device
 * information to the password screen, and enter fills and saves the three fields. Two wrong
 * entries are refused before a correct one changes the password held by the camera. Live view is
 * then opened from the same main screen and must stream from the camera without closing.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.app.Activity;
import android.view.View;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stream password of a newly added camera, changed in its device information and then asked
 * by the camera for live view.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPswActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Fills the old, new and repeated password fields in that order, saves, and runs queued work
     * so the resulting toast or finish can be checked right after.
     */
    static void enter(Activity psw, String old, String first, String again) {
        AddDeviceSteps.type(psw, R.id.et_psw_1, old);
        AddDeviceSteps.type(psw, R.id.et_psw_2, first);
        AddDeviceSteps.type(psw, R.id.et_psw_3, again);
        psw.findViewById(R.id.btn_save).performClick();
        AppDriver.run(100);
    }

    @Test
    public void theNewStreamPasswordIsTheOneLiveViewStreamsWith() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        // The camera's starting password is read before adding, so the test can enter it as the
        // old one and compare against it later.
        String original = (String) camera.get("stream.password");
        Activity main = AddDeviceSteps.addByQr(camera);

        AppDriver.deviceRow(main, "Camera").findViewById(R.id.ibtn_setting).performClick();
        Activity settings = AppDriver.next(main);
        settings.findViewById(R.id.siv_dev_info).performClick();
        Activity info = AppDriver.next(settings);
        View entry = info.findViewById(R.id.siv_stream_psw_setting);
        // The stream password entry is awaited because it is not visible as soon as the info
        // screen opens.
        assertTrue(AppDriver.await(() -> entry.getVisibility() == View.VISIBLE));
        entry.performClick();
        Activity psw = AppDriver.next(info);

        enter(psw, original, "porch-2024", "porch-2025");
        // New passwords that differ are refused with their own toast.
        assertTrue(ShadowToast.showedToast(psw.getString(R.string.psw_bu_yi_zhi)));
        enter(psw, "guessed", "porch-2024", "porch-2024");
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(psw.getString(R.string.old_psw_error))));
        // A wrong old password leaves the password the camera holds unchanged.
        assertEquals(original, camera.get("stream.password"));
        enter(psw, original, "porch-2024", "porch-2024");
        assertTrue(AppDriver.await(psw::isFinishing));
        assertEquals("porch-2024", camera.get("stream.password"));

        // Closing info and settings, then running queued work, brings the main screen back so its
        // row can be tapped.
        info.finish();
        settings.finish();
        AppDriver.run(100);
        // Robolectric hands a sticky broadcast over inside registerReceiver, so live view would hear the
        // phone's Wi-Fi in its onCreate, before it has a player (Android posts it after onResume, which
        // unregisters that receiver): the phone's sticky Wi-Fi broadcast is let go first
        Map<?, ?> sticky = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "stickyIntents");
        // Clearing the map drops every sticky intent Robolectric holds, not only the Wi-Fi one.
        sticky.clear();
        AppDriver.deviceRow(main, "Camera").performClick();
        Activity live = AppDriver.next(main);
        assertTrue(live instanceof PlayActivity);
        // Live view has to reach the camera and start a stream after the change, and the screen
        // stays open.
        assertTrue(AppDriver.await(() -> camera.streamCount() > 0));
        assertFalse(live.isFinishing());
    }
}
