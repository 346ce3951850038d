/*
 * Tests the first step of adding a camera, the scan screen. A label is fed to the scan screen
 * through AddDeviceSteps.scan, the app asks the platform about the camera, and the device id field
 * and next button follow the answer. A free camera leads on to the add-way screen, while a camera
 * bound to another account or a text that is not a camera label is refused with its own toast. The
 * name test checks the default name the screen proposes and the name picker, which refuses a name
 * already used on the account.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps.NEW_CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The first step of adding a camera: its label read through the phone's camera, its bind status
 * asked of the platform, and its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDevInfoActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Reads a text view's content as a string; the tests use it for the id and name fields.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeCamerasLabelGivesItsIdAndLeadsOnToTheWaysOfAdding() throws Exception {
        AddDeviceSteps.newCamera(driver.server);
        Activity scan = AddDeviceSteps.scanScreen();
        // Next stays disabled until a device id has been filled in.
        assertFalse(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());

        // The label is built from the camera id and a capability value, the same way the other
        // add-device tests build it.
        AddDeviceSteps.scan(scan, AddDeviceSteps.label(NEW_CAMERA, 0x02));
        // The id appears only after the platform answers, so it is polled rather than checked
        // once.
        assertTrue(AppDriver.await(() -> NEW_CAMERA.equals(text(scan, R.id.et_device_id))));
        assertTrue(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());
        scan.findViewById(R.id.btn_add_dev_next_step).performClick();
        assertTrue(AppDriver.next(scan) instanceof AddWaySelectActivity);
    }

    @Test
    public void aCameraOfAnotherAccountAndACodeThatIsNoCamerasAreRefused() throws Exception {
        // The camera is registered under another account before scanning, so the platform reports
        // it as already bound.
        driver.server.addDevice("neighbour@example.com", NEW_CAMERA, "Their camera", true);
        Activity scan = AddDeviceSteps.scanScreen();

        AddDeviceSteps.scan(scan, AddDeviceSteps.label(NEW_CAMERA, 0x02));
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(scan.getString(R.string.dev_already_bind))));
        // On refusal the id field stays empty, and so next stays disabled.
        assertEquals("", text(scan, R.id.et_device_id));
        assertFalse(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());

        // A link that merely ends in the camera id is not taken as a label and gets a different
        // toast from the bound case.
        AddDeviceSteps.scan(scan, "https://example.com/" + NEW_CAMERA);
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(scan.getString(R.string.add_dev_qr_error))));
        assertFalse(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());
    }

    @Test
    public void theNameIsPickedFromTheListAndANameInUseIsRefused() {
        // The account already has a camera named Camera2, so the screen proposes the next free
        // default name.
        driver.server.addDevice(StandIns.ACCOUNT, "Z99762CAM000004", "Camera2", true);
        Activity scan = AddDeviceSteps.scanScreen();
        // the next free default name after the account's Camera2
        assertEquals("Camera3", text(scan, R.id.et_device_name));

        scan.findViewById(R.id.et_device_name).performClick();
        Activity names = AppDriver.next(scan);
        assertEquals("Camera3", text(names, R.id.et_dev_name));
        RecyclerView list = names.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Living room", the account's camera
        assertTrue(ShadowToast.showedToast(names.getString(R.string.dev_name_chong_fu)));
        // A name in use keeps the picker open, while a free one closes it at once.
        assertFalse(names.isFinishing());
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // "Bedroom"
        assertTrue(names.isFinishing());
        AppDriver.returnResult(scan, names);
        // The name field is compared with the string resource, so the check follows whatever text
        // the app's resources hold.
        assertEquals(names.getString(R.string.wo_shi), text(scan, R.id.et_device_name));
    }
}
