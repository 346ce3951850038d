package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.app.Activity;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.main.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Adding a wired camera by searching the local network, from the app's start on the stand-in
 * platform and cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLanActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The camera is plugged into the home network: it is online and on the LAN. */
    void plugIn(SimCamera camera) {
        camera.set("setup", false);
        camera.setOnline(true);
        driver.server.setOnline(camera.id, true);
    }

    @Test
    public void theScannedCameraIsFoundAmongTheCamerasOnTheLanAndBound() throws Exception {
        plugIn(AddDeviceSteps.newCamera(driver.server));
        // another new camera on the LAN answers the search after it
        String other = "Z99762CAM000010";
        driver.server.registerDevice(other, "", 1, true);
        CameraNetwork.addDevice(other, "<device-password>");

        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        Activity add = AddDeviceSteps.addBy(AddDeviceSteps.ETHERNET, R.id.btn_add_dev_lan);
        assertTrue(add instanceof AddLanActivityCM);
        assertFalse(add.findViewById(R.id.btn_lan_scan).isEnabled());

        // the account's two cameras and the one scanned
        assertEquals(3, MainActivityTest.rows(AddDeviceSteps.listedOnline(add)).size());
    }
}
