/*
 * Tests smart Wi-Fi set-up from the Wi-Fi step onward. wifiStep puts the phone on the home Wi-Fi
 * and opens the step, and send enters the password, passes the notice and checks that the sending
 * screen opened. One test lets the camera join and be listed online, one keeps the camera from
 * listening until the wait runs out and then retries on the same screen, and one checks that an
 * empty name and an empty password are each refused with their own toast.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a camera by smart Wi-Fi set-up, from the app's start on the stand-in platform and cameras:
 * the phone sends the Wi-Fi settings, the camera joins, says it is online and is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWifiActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The Wi-Fi step of the smart set-up, the phone on the home Wi-Fi. */
    static Activity wifiStep() throws Exception {
        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        // The name field is filled from the phone's network, so callers only have to supply the
        // password.
        return AddDeviceSteps.addBy(AddDeviceSteps.SMART_WIFI, R.id.btn_add_dev_wifi_smart);
    }

    /** Enters the Wi-Fi password and passes the notice; the smart set-up screen, sending. */
    static Activity send(Activity wifiStep, String password) {
        Activity add = AddDeviceSteps.throughNotice(wifiStep, password);
        // The cast to this screen is checked here, so the retry test can read its failureDialog
        // field without failing on a cast later.
        assertTrue(add instanceof AddWifiActivityCM);
        return add;
    }

    @Test
    public void theCameraTakesThePhonesWifiComesOnlineAndIsBound() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        Activity wifiStep = wifiStep();
        assertEquals("HomeNet", ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).getText().toString());

        AddDeviceSteps.listedOnline(send(wifiStep, "home-secret"));
        assertEquals("HomeNet", camera.get("wifi.ssid"));
        assertEquals("home-secret", camera.get("wifi.password"));
    }

    @Test
    public void withNoCameraAnsweringInTimeTheRetryStartsAgain() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        camera.set("setup", false); // not yet reset: it does not listen
        Activity add = send(wifiStep(), "home-secret");

        // Idling the main looper for 120 seconds runs the timed work of the sending screen, after
        // which the failure state is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // failureDialog is a field of the screen, not found through Robolectric's dialog tracking,
        // so it is polled until it has been set.
        assertTrue(AppDriver.await(() -> ((AddWifiActivity) add).failureDialog != null));
        assertTrue(((AddWifiActivity) add).failureDialog.isShowing());
        View retry = add.findViewById(R.id.btn_lan_scan);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(add.getString(R.string.retry_scan_add_connect), ((Button) retry).getText().toString());

        camera.set("setup", true); // the user resets the camera
        // The retry runs on the same screen: listedOnline is given add itself, not a newly started
        // screen, and succeeds now that the camera listens.
        retry.performClick();
        AddDeviceSteps.listedOnline(add);
    }

    @Test
    public void anEmptyWifiNameOrPasswordIsRefused() throws Exception {
        AddDeviceSteps.newCamera(driver.server);
        Activity wifiStep = wifiStep();
        ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).setText("");
        ((EditText) wifiStep.findViewById(R.id.et_wifi_psw)).setText("home-secret");
        wifiStep.findViewById(R.id.btn_add_dev_next_step).performClick();
        assertTrue(ShadowToast.showedToast(wifiStep.getString(R.string.ssid_empty)));
        // Queued work is run before the fields change, so the first refusal is fully handled
        // before the second attempt.
        AppDriver.run(100);

        ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).setText("HomeNet");
        ((EditText) wifiStep.findViewById(R.id.et_wifi_psw)).setText("");
        wifiStep.findViewById(R.id.btn_add_dev_next_step).performClick();
        assertTrue(ShadowToast.showedToast(wifiStep.getString(R.string.psw_empty)));
        // Neither refusal started a screen, which is checked once after both taps.
        assertNull(AppDriver.startedScreen());
    }
}
