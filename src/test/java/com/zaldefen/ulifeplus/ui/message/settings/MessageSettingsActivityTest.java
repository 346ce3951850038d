package com.zaldefen.ulifeplus.ui.message.settings;

import android.app.Activity;

import com.obravia.platform.device.camera.CameraNetwork;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.message.Alarms;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * The push settings of a platform with its own push (push type 0): each camera's push, kept by the
 * app and told to the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    @Rule
    public final Alarms alarms = new Alarms(driver);

    @Test
    public void pushSwitchedOffIsKeptToldToTheCameraAndHidesItsAlarms() throws Exception {
        driver.server.setPushType(0);
        Activity center = Alarms.messageCenter(AppDriver.mainScreen());
        Activity settings = Alarms.pushSettings(center);
        assertTrue(settings instanceof MessageSettingsActivityCM);
        assertTrue(AppDriver.await(() -> Alarms.switches(settings).equals(Arrays.asList("Garage on", "Living room on"))));

        Activity reopened = Alarms.switchAndReopen(settings, "Living room", center);
        assertTrue(AppDriver.await(() -> Alarms.switches(reopened).equals(Arrays.asList("Garage on", "Living room off"))));
        reopened.finish();
        // the connected camera is told that this phone takes no pushes now
        assertTrue(AppDriver.await(() -> Integer.valueOf(0).equals(CameraNetwork.getSetting(StandIns.CAMERA, "client.type"))));

        alarms.send(StandIns.CAMERA, 1, "20240102030401");
        alarms.send(StandIns.OFFLINE_CAMERA, 1, "20240102030402");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(Arrays.asList("Garage 2024-01-02 03:04:02 (unread)"))));
    }
}
