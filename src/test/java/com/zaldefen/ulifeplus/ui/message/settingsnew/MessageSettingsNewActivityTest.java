/*
 * Tests the settings screen that the message center opens when the push type is left at its
 * default. The screen must be the new settings activity, list both cameras with push on, and show
 * a switch turned off again after a reopen. Alarms from both cameras are then sent to check that
 * only the camera with push on reaches the list.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import android.app.Activity;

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
 * The push settings of a platform that pushes through Firebase (its push type 1, the stand-in's
 * default): each camera's push for this phone, kept by the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsNewActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    @Rule
    public final Alarms alarms = new Alarms(driver);

    @Test
    public void pushSwitchedOffOnThePlatformIsReadBackAndHidesThatCamerasAlarms() throws Exception {
        Activity center = Alarms.messageCenter(AppDriver.mainScreen());
        Activity settings = Alarms.pushSettings(center);
        // No push type is set here, unlike the other settings test, so the default decides which
        // activity opens.
        assertTrue(settings instanceof MessageSettingsNewActivityCM);
        assertTrue(AppDriver.await(() -> Alarms.switches(settings).equals(Arrays.asList("Garage on", "Living room on"))));

        Activity reopened = Alarms.switchAndReopen(settings, "Living room", center);
        assertTrue(AppDriver.await(() -> Alarms.switches(reopened).equals(Arrays.asList("Garage on", "Living room off"))));
        reopened.finish();

        alarms.send(StandIns.CAMERA, 1, "20240102030401");
        alarms.send(StandIns.OFFLINE_CAMERA, 1, "20240102030402");
        assertTrue(AppDriver.await(() -> Alarms.rows(center).equals(Arrays.asList("Garage 2024-01-02 03:04:02 (unread)"))));
    }
}
