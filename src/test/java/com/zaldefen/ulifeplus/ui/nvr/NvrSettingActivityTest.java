/*
 * Robolectric tests that drive the NVR settings screen through the running app. Each test first
 * adds an NVR to the driver's server, and openSettings then opens the four-way view and clicks its
 * right image to reach NvrSettingActivity. One test sets the NVR's model and firmware and
 * publishes a newer firmware. It then reads the device screen's rows through texts and confirms
 * the update. The other deletes the NVR and checks that it is gone both from DeviceManager and
 * from the main screen's list.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.UpdateProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings of an NVR, opened from its four-way view, and its device screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NvrSettingActivityTest {

    /**
     * JUnit builds a fresh AppDriver for each test; its server is where the NVR is added before
     * any screen opens.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Both tests add the NVR to the server before calling this. The cast fails if the click on
     * mRightImg starts any screen other than the settings.
     */
    static NvrSettingActivity openSettings() {
        NvrFourActivity four = NvrFourActivityTest.openNvr();
        four.mRightImg.performClick();
        return (NvrSettingActivity) AppDriver.next(four);
    }

    /** The texts shown under the view, in order. */
    static List<String> texts(View view) {
        // Collects texts in the order that NvrFourActivityTest.find visits the views. isShown
        // counts a view only if it and all its ancestors are visible, so texts of hidden rows are
        // left out.
        List<String> texts = new ArrayList<>();
        NvrFourActivityTest.find(view, v -> {
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
            // The visitor returns false for every view because it only gathers texts and never
            // picks a match.
            return false;
        });
        return texts;
    }

    @Test
    public void theDeviceScreenShowsTheNvrAndStartsItsFirmwareUpdate() {
        SimCamera nvr = NvrFourActivityTest.addNvr(driver.server);
        // Set before the settings open, so the device screen has these values to read.
        nvr.set("model", "NVR-4");
        nvr.set("firmware", "3.0.1.2");
        driver.server.setNewestFirmware(NvrFourActivityTest.NVR, "3.0.2.0", "app.bin", "fw.bin", "app notes", "fw notes");
        NvrSettingActivity settings = openSettings();
        assertTrue(settings.mSivShare.isShown());
        settings.mSivDevInfo.performClick();
        NvrDevActivity info = (NvrDevActivity) AppDriver.next(settings);

        // Only this first check waits, for the rows to fill in; once the type is shown, the
        // remaining rows are read directly.
        assertTrue(AppDriver.await(() -> texts(info.mSivDevType).contains("NVR-4")));
        assertTrue(texts(info.mSivYySoft).contains("3.0.1.2"));
        assertTrue(texts(info.mSivDevId).contains(NvrFourActivityTest.NVR));
        assertTrue(texts(info.mSivWifiName).contains("HomeNet"));
        assertTrue(texts(info.mSivDevName).contains("Shop"));

        // a newer firmware marks the version with the red dot; the user confirms its update
        assertTrue(AppDriver.await(() -> info.mSivYySoft.getChildAt(2).isShown()));
        info.mSivYySoft.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An update.progress of 0 on the NVR is how the test sees that the confirmed update
        // reached the device.
        assertTrue(AppDriver.await(() -> Integer.valueOf(0).equals(nvr.get("update.progress"))));
        assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void deletingTheNvrRemovesItFromTheAccount() {
        NvrFourActivityTest.addNvr(driver.server);
        NvrSettingActivity settings = openSettings();

        settings.mSivDelDev.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity main = AppDriver.next(settings);
        assertTrue(main instanceof MainActivityCM);
        // The device must be gone from the app's own manager, and not only from the screen.
        assertNull(DeviceManager.getInstance().getDevice(NvrFourActivityTest.NVR));
        // the platform lists it no more
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        // The list is read only after the refresh has ended, so it reflects the account after the
        // deletion.
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        List<String> names = texts(main.findViewById(R.id.recycler_view));
        // Passing the names as the message shows the whole list if the assertion fails.
        assertTrue(names.toString(), names.contains("Living room"));
        assertFalse(names.contains("Shop"));
    }
}
