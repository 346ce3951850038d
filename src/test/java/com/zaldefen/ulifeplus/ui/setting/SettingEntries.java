package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.view.View;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import static org.junit.Assert.assertTrue;

/**
 * Reaches an entry of a device's settings screen as a user does: logs in, taps the settings button
 * of the camera's row in the device list, then the entry.
 */
public class SettingEntries {

    /** Logs in and opens the settings screen of the camera with the name. */
    public static Activity settings(String cameraName) {
        return DevSettingActivityTest.tapSettings(AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD), cameraName);
    }

    /** Taps the entry of the settings screen once it shows; the screen it opens. */
    public static Activity open(Activity settings, int entryId) {
        View entry = settings.findViewById(entryId);
        assertTrue(AppDriver.await(() -> entry.isShown()));
        entry.performClick();
        return AppDriver.next(settings);
    }

    /** Logs in, opens the camera's settings and taps the entry; the screen it opens. */
    public static Activity entry(String cameraName, int entryId) {
        return open(settings(cameraName), entryId);
    }
}
