/*
 * Checks that the QR capture screen requests the camera permission, and that a denial closes it
 * with RESULT_CANCELED, leaving the scan screen's id empty and its next button disabled.
 */
package com.zaldefen.ulifeplus.ui.devadd.capture;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan screen's camera preview when the phone's camera is not allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void withTheCameraRefusedTheScanEndsWithoutACode() {
        Activity scan = AddDeviceSteps.scanScreen();
        // The permission is denied on the application before the capture screen opens, so that
        // screen finds it missing and has to ask.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        scan.findViewById(R.id.ibtn_qr_scan).performClick();
        Activity capture = AppDriver.next(scan);
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);

        // The answer is passed back with the request code the screen recorded, so it matches the
        // request the screen itself made.
        capture.onRequestPermissionsResult(shadowOf(capture).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        // The cancelled result is handed to the scan screen, which must leave its device id field
        // untouched.
        AppDriver.returnResult(scan, capture);
        assertEquals("", ((TextView) scan.findViewById(R.id.et_device_id)).getText().toString());
        assertFalse(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());
    }
}
