/*
 * Tests the add-way screen that opens after a label is scanned. wayScreen registers a new camera,
 * scans its label with a given capability value, sets location on or off and taps next; opens taps
 * a button and returns the class name of the screen that tap started, without creating that
 * screen. The first test, with location on and the coarse location permission granted, checks
 * which rows show and that each way starts its flow, QR and smart Wi-Fi through the shared Wi-Fi
 * step and notice. The second checks the prompt for location off, the permission request after
 * returning, and the prompt and finish when the permission is refused.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.devadd.addap.DescriptionActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing how to add the scanned camera: the ways its label offers, each opening its flow, and the
 * prompts when location is off or not allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWaySelectActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Scans the new camera's label with the capabilities and goes on, location services on or off;
     * the add-way screen.
     */
    static Activity wayScreen(PlatformServer server, int capabilities, boolean locationOn) throws Exception {
        AddDeviceSteps.newCamera(server);
        Activity scan = AddDeviceSteps.scanned(capabilities);
        // Location is set after scanning and before next, because the add-way screen checks it
        // when it opens: the second test finds its prompt showing right away.
        AddDeviceSteps.gps(locationOn);
        scan.findViewById(R.id.btn_add_dev_next_step).performClick();
        return AppDriver.next(scan);
    }

    /** The screen the tap starts, by class name. */
    static String opens(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The started intent is read instead of the next activity, so the flow's screen is never
        // created and only its class name is compared.
        return AppDriver.nextStarted(screen).getComponent().getClassName();
    }

    @Test
    public void eachWayTheLabelOffersOpensItsFlow() throws Exception {
        // The permission is granted before the screen opens, so this test gets no permission
        // request and no refusal prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // smart Wi-Fi, QR, access point and sound wave; no Ethernet port
        Activity way = wayScreen(driver.server, 0x1B, true);
        // The LAN row is hidden for this label, while the four other rows are shown.
        assertEquals(View.GONE, way.findViewById(R.id.ll_add_lan).getVisibility());
        for (int row : new int[]{R.id.ll_qr_scan, R.id.ll_wifi_smart, R.id.ll_add_voice, R.id.ll_add_ap}) {
            assertEquals(View.VISIBLE, way.findViewById(row).getVisibility());
        }
        assertEquals(AddVoiceNoticeActivity.class.getName(), opens(way, R.id.btn_add_dev_voice));
        assertEquals(DescriptionActivityCM.class.getName(), opens(way, R.id.btn_add_dev_ap));

        // QR and smart Wi-Fi share the Wi-Fi step; its notice then opens the way chosen
        int[] buttons = {R.id.btn_add_dev_qr_scan, R.id.btn_add_dev_wifi_smart};
        Class<?>[] flows = {AddQrActivityCM.class, AddWifiActivityCM.class};
        // Each pass goes from the add-way screen through the Wi-Fi step and its notice, then
        // compares the screen the notice starts with the matching flow.
        for (int i = 0; i < buttons.length; i++) {
            way.findViewById(buttons[i]).performClick();
            Activity wifi = AppDriver.next(way);
            assertTrue(wifi instanceof ConfigWifiActivityCM);
            AddDeviceSteps.type(wifi, R.id.et_wifi_ssid, AddDeviceSteps.HOME_WIFI);
            AddDeviceSteps.type(wifi, R.id.et_wifi_psw, "secret123");
            wifi.findViewById(R.id.btn_add_dev_next_step).performClick();
            Activity notice = AppDriver.next(wifi);
            assertEquals(flows[i].getName(), opens(notice, R.id.btn_add_dev_next_step));
            // Both screens are closed and queued work is run, so the next pass starts again from
            // the add-way screen.
            notice.finish();
            wifi.finish();
            AppDriver.run(100);
        }
    }

    @Test
    public void locationOffAndLocationRefusedArePrompted() throws Exception {
        // Location is off and the permission is not granted, so the screen opens with the location
        // prompt.
        Activity way = wayScreen(driver.server, 0x02, false);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(way.getString(R.string.gps_msg), shadowOf(prompt).getMessage().toString());
        // The positive button sends the user to the system location settings.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(way).getNextStartedActivity().getAction());

        // location turned on there; back on the screen the app asks for the permission
        AddDeviceSteps.gps(true);
        // Backgrounding and foregrounding make the screen check location again; with location now
        // on, it asks for the coarse location permission.
        AppDriver.background(way);
        AppDriver.foreground(way);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(way).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(way).getLastRequestedPermission().requestCode;
        // The denial is passed back with the screen's own request code, as in the capture test.
        way.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A refused permission brings a second prompt, and its negative button closes the add-way
        // screen.
        assertEquals(way.getString(R.string.wifi_msg), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.run(100);
        assertTrue(way.isFinishing());
    }
}
