package com.zaldefen.ulifeplus.ui.devadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Button;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityTest;

import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A camera out of its box for the add-camera tests, the phone's Wi-Fi as Android reports it, and the
 * steps from the app's start to the screen that offers the ways to add the camera.
 */
public class NewCamera {
    public static final String ID = "Z99762CAM000009";
    /** Capability bits of the camera's label (see the QRCodec stand-in). */
    public static final int SMART_WIFI = 0x01, ETHERNET = 0x04, AP = 0x08, VOICE = 0x10;

    /**
     * Registered with the platform by its maker, unbound and offline, waiting to be set up.
     */
    public static SimCamera unpack(PlatformServer server) {
        server.registerDevice(ID, "", 1, false);
        SimCamera camera = CameraNetwork.addDevice(ID, "<device-password>");
        camera.set("stream.password", server.streamPassword(ID));
        camera.setOnline(false);
        camera.set("wifi.ssid", "");
        camera.set("setup", true);
        return camera;
    }

    /** The phone is on the Wi-Fi network (and Android has broadcast the change). */
    public static void phoneJoins(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID("02:00:00:00:00:01");
        shadow.setNetworkId(1);
        shadow.setMacAddress("02:00:00:00:00:02");
        shadowOf(wifi()).setConnectionInfo(info);
        AppDriver.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The phone's last Wi-Fi scan: name and level (dBm) pairs. */
    public static void phoneSees(Object... ssidAndLevel) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssidAndLevel.length; i += 2) {
            ScanResult result = new ScanResult();
            result.SSID = (String) ssidAndLevel[i];
            result.level = (Integer) ssidAndLevel[i + 1];
            result.capabilities = "[WPA2-PSK-CCMP][ESS]";
            results.add(result);
        }
        shadowOf(wifi()).setScanResults(results);
    }

    static WifiManager wifi() {
        return (WifiManager) AppDriver.app().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * With the phone on the home Wi-Fi: logs in, adds a device, scans the camera's label (with these
     * capability bits), goes on and picks the way; the first screen of that way.
     */
    public static Activity addBy(int capabilities, int wayButton) {
        phoneJoins("HomeNet");
        Activity main = MainActivityTest.mainScreen();
        main.findViewById(R.id.btn_add_dev).performClick();
        Activity scan = AppDriver.next(main);
        scan.findViewById(R.id.ibtn_qr_scan).performClick();
        Intent capture = AppDriver.nextStarted(scan);
        // the capture screen hands back the text it read from the label
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("EXTRA_CODE",
                "GQ1F:id=" + ID + ";dt=0;cap=" + Integer.toHexString(capabilities)));
        Button next = scan.findViewById(R.id.btn_add_dev_next_step);
        assertTrue(AppDriver.await(next::isEnabled));
        next.performClick();
        Activity way = AppDriver.next(scan);
        way.findViewById(wayButton).performClick();
        return AppDriver.next(way);
    }

    /**
     * The main screen the app opens once the camera is bound, its list come to show the new camera
     * online (with the default name the scan screen gave it).
     */
    public static Activity listedOnline(Activity addScreen) {
        Activity main = AppDriver.next(addScreen);
        assertTrue(main instanceof MainActivityCM);
        assertTrue(AppDriver.await(() -> "Online".equals(MainActivityTest.rows(main).get("Camera"))));
        return main;
    }
}
