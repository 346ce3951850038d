/*
 * Tests set-up by sound, with Robolectric's audio routed through one CameraVoice object. Every PCM
 * buffer the app plays goes to room.hear, and every microphone read is answered from room.record,
 * so the phone and the camera talk only through that object. The first test enters the password on
 * the Wi-Fi step and expects the camera listed online, holding the same name and password. The
 * second expects the Wi-Fi step to refuse a blank name and an empty password without starting any
 * screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.app.Activity;
import android.widget.EditText;

import com.obravia.platform.device.camera.CameraVoice;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.devadd.AddDeviceSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Adding a camera by sound, from the app's start on the stand-in platform and cameras: the phone plays
 * the Wi-Fi settings on Robolectric's audio, the camera in the room hears them, joins and answers
 * into the phone's microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class AddVoiceScanActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The phone on the home Wi-Fi, logged in; the Wi-Fi screen of the sound set-up. */
    static Activity wifiStep() throws Exception {
        // The phone joins the home Wi-Fi first, because the tests expect the name field of the
        // Wi-Fi step to be filled with HomeNet already when it opens.
        AddDeviceSteps.phoneJoins(AddDeviceSteps.HOME_WIFI);
        Activity notice = AddDeviceSteps.addBy(AddDeviceSteps.VOICE, R.id.btn_add_dev_voice);
        notice.findViewById(R.id.btn_add_dev_next_step).performClick();
        return AppDriver.next(notice);
    }

    @Test
    public void theSettingsPlayAsSoundTheCameraAnswersAndIsBound() throws Exception {
        SimCamera camera = AddDeviceSteps.newCamera(driver.server);
        CameraVoice room = new CameraVoice();
        // Both audio hooks are set before wifiStep runs, so anything the app plays or records from
        // then on passes through the same room.
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> room.hear(pcm));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int length, boolean blocking) {
                // The value room.record returns is handed back as the read result the app's
                // recorder sees.
                return room.record(buf, offset, length);
            }
        });
        Activity wifiStep = wifiStep();
        assertEquals("HomeNet", ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).getText().toString());
        ((EditText) wifiStep.findViewById(R.id.et_wifi_psw)).setText("home-secret");
        wifiStep.findViewById(R.id.btn_add_dev_next_step).performClick();
        Activity scan = AppDriver.next(wifiStep);
        assertTrue(scan instanceof AddVoiceScanActivity);

        AddDeviceSteps.listedOnline(scan);
        assertEquals("HomeNet", camera.get("wifi.ssid"));
        assertEquals("home-secret", camera.get("wifi.password"));
    }

    @Test
    public void anEmptyWifiNameOrPasswordIsRefused() throws Exception {
        AddDeviceSteps.newCamera(driver.server);
        Activity wifiStep = wifiStep();
        ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).setText(" ");
        // A name of only a space counts as empty here: the next button is disabled, with no toast.
        assertFalse(wifiStep.findViewById(R.id.btn_add_dev_next_step).isEnabled());

        ((EditText) wifiStep.findViewById(R.id.et_wifi_ssid)).setText("HomeNet");
        ((EditText) wifiStep.findViewById(R.id.et_wifi_psw)).setText("");
        wifiStep.findViewById(R.id.btn_add_dev_next_step).performClick();
        // With a name present and the password empty, the button is enabled and the tap is refused
        // with a toast instead.
        assertTrue(ShadowToast.showedToast(wifiStep.getString(R.string.psw_empty)));
        assertNull(AppDriver.startedScreen());
    }
}
