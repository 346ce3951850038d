/*
 * Drives QR configuration of a new camera through the app's own screens, from the Wi-Fi step to
 * the account. Each test registers a new camera on the rule's server, opens the Wi-Fi step with
 * AddDeviceSteps.addBy, and goes through the notice with throughNotice to the screen that shows
 * the configuration code. The first test shows the code to the camera and follows the app through
 * the waiting screen to the main screen, where the device manager must end up holding the bound
 * camera. The second never shows the code and advances the main looper two minutes, so the search
 * gives up and offers the failure.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps.NEW_CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR configuration of a new camera: the Wi-Fi screen, the configuration code the phone shows the
 * camera, the wait for it on the LAN and its bind to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AddQrActivityTest {

    /**
     * Each test gets its own driver, and both register the new camera on driver.server before any
     * screen is opened.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void theCameraReadsTheCodeComesOnlineAndIsAddedToTheAccount() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        Activity wifi = AddDeviceSteps.addBy(0x1F, R.id.btn_add_dev_qr_scan);
        // the phone is on no Wi-Fi yet: no name, and the step refuses to go on
        AddDeviceSteps.type(wifi, R.id.et_wifi_psw, "secret123");
        wifi.findViewById(R.id.btn_add_dev_next_step).performClick();
        assertTrue(ShadowToast.showedToast(wifi.getString(R.string.ssid_empty)));
        // Nothing was started, so the test is still on the same Wi-Fi step when the phone later
        // joins the home Wi-Fi.
        assertNull(AppDriver.startedScreen());

        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        // Joining fills the name field from the phone's current network, and that filled name is
        // what lets the same next step go through inside throughNotice.
        assertEquals(AddDeviceSteps.HOME_WIFI, ((TextView) wifi.findViewById(R.id.et_wifi_ssid)).getText().toString());
        Activity qr = AddDeviceSteps.throughNotice(wifi, "secret123");
        // showTo reports whether the camera took the code; the checks after it confirm the camera
        // stored exactly the name and password entered on the Wi-Fi step.
        assertTrue(AddDeviceSteps.showTo(camera, qr));
        assertTrue(camera.isOnline());
        assertEquals(AddDeviceSteps.HOME_WIFI, camera.get("wifi.ssid"));
        assertEquals("secret123", camera.get("wifi.password"));

        qr.findViewById(R.id.btn_can_listen).performClick();
        Activity waiting = AppDriver.next(qr);
        Activity main = AppDriver.next(waiting);
        assertTrue(main instanceof MainActivityCM);
        // The bind finishes only after the main screen is open, so the lookup is polled, and the
        // device is fetched again once it is there.
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(NEW_CAMERA) != null));
        Device added = DeviceManager.getInstance().getDevice(NEW_CAMERA);
        assertEquals("Camera", added.deviceName); // the default name of the scan screen
        assertTrue(added.isOwn);
        assertTrue(added.isOnline);
    }

    @Test
    public void aCameraThatNeverReadsTheCodeIsNotFoundAndTheFailureIsOffered() throws Exception {
        AddDeviceSteps.newCamera(driver.server);
        Activity wifi = AddDeviceSteps.addBy(0x1F, R.id.btn_add_dev_qr_scan);
        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        Activity qr = AddDeviceSteps.throughNotice(wifi, "secret123");
        // The listen button is waited for because tapping it while it is still disabled would
        // start no waiting screen.
        assertTrue(AppDriver.await(() -> qr.findViewById(R.id.btn_can_listen).isEnabled()));
        qr.findViewById(R.id.btn_can_listen).performClick();
        Activity waiting = AppDriver.next(qr);
        Button scan = waiting.findViewById(R.id.btn_lan_scan);
        assertFalse(scan.isEnabled());

        // two minutes of searching
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // After the idle the search is over: a time-out toast, the scan button enabled again with
        // its retry label, and a dialog still showing.
        assertTrue(ShadowToast.showedToast(waiting.getString(R.string.scan_dev_time_out)));
        assertTrue(scan.isEnabled());
        assertEquals(waiting.getString(R.string.retry_scan_add_connect), scan.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The camera never read the code, so the device manager holds nothing under its id.
        assertNull(DeviceManager.getInstance().getDevice(NEW_CAMERA));
    }
}
