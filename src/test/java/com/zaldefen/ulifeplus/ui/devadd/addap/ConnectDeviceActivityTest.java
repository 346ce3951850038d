package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraLan;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Adding a camera over its hotspot (AP mode), from the app's start on the stand-in platform and
 * cameras, with the phone's Wi-Fi on Robolectric's Wi-Fi manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceActivityTest {
    static final String HOTSPOT = "IPC-" + AddDeviceSteps.NEW_CAMERA;

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Logged in at home, the phone joins the camera's hotspot; the screen to give the camera Wi-Fi. */
    static Activity setWifiScreen() throws Exception {
        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        Activity description = AddDeviceSteps.addBy(AddDeviceSteps.AP, R.id.btn_add_dev_ap);
        // as the description says, the user joins the camera's hotspot
        AddDeviceSteps.phoneSees("Office", -70, "HomeNet", -45, HOTSPOT, -30, "Guest", -85);
        AddDeviceSteps.phoneJoins(HOTSPOT);
        description.findViewById(R.id.next_btn).performClick();
        Activity connect = AppDriver.next(description);
        TextView found = connect.findViewById(R.id.ap_wifi_tv);
        assertTrue(AppDriver.await(() -> AddDeviceSteps.NEW_CAMERA.equals(found.getText().toString())));
        found.performClick();
        return AppDriver.next(connect);
    }

    @Test
    public void theCameraOnItsHotspotIsGivenTheHomeWifiAndBound() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        Activity setWifi = setWifiScreen();
        // the networks the phone sees, strongest first
        List<String> networks = new ArrayList<>();
        for (Object network : ((SetWifiActivity) setWifi).wifiAdapter.getData()) {
            networks.add(((ScanResult) network).SSID);
        }
        assertEquals(Arrays.asList(HOTSPOT, "HomeNet", "Office", "Guest"), networks);
        RecyclerView list = setWifi.findViewById(R.id.recycler_view);
        AppDriver.run(100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("HomeNet", ((EditText) setWifi.findViewById(R.id.et_wifi_ssid)).getText().toString());
        ((EditText) setWifi.findViewById(R.id.et_wifi_psw)).setText("home-secret");
        setWifi.findViewById(R.id.right_text).performClick();

        assertTrue(AppDriver.await(camera::isOnline));
        assertEquals("HomeNet", camera.get("wifi.ssid"));
        assertEquals("home-secret", camera.get("wifi.password"));
        // Android joins the network the app configured
        AddDeviceSteps.phoneJoins("HomeNet");
        Activity lan = AppDriver.next(setWifi);
        assertTrue(lan instanceof AddLanActivityCM);
        AddDeviceSteps.listedOnline(lan);
    }

    @Test
    public void anEmptyWifiNameLeavesTheCameraUnsetAndAsksToChangeTheWifi() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        Activity setWifi = setWifiScreen();
        ((EditText) setWifi.findViewById(R.id.et_wifi_psw)).setText("home-secret");
        TextView save = setWifi.findViewById(R.id.right_text);
        save.performClick();

        // the camera refuses the empty name; the phone stays on the hotspot
        String changeWifi = setWifi.getString(R.string.change_wifi_tips);
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(changeWifi)));
        assertEquals(setWifi.getString(R.string.next_step), save.getText().toString());
        assertTrue(CameraLan.inSetup(camera));
        assertFalse(camera.isOnline());
        // next goes on to the LAN search
        save.performClick();
        assertTrue(AppDriver.next(setWifi) instanceof AddLanActivityCM);
    }
}
