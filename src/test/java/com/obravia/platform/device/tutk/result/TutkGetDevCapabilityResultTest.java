/*
 * Builds capability replies as TutkGetDevCapabilityResult objects and parses them with
 * DevCapParser into DevCap objects. The reply's capability type picks a JSON layout (101, 102 or
 * 103). Each layout reads its own keys, and a flag counts as supported only when it is 1. Layout 0
 * and a failed query both give no DevCap.
 */
package com.obravia.platform.device.tutk.result;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.util.DevCapParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The capability reply as DeviceConnection builds it: the reply's code names the layout, the
 * outcome is what the listeners check, and the layout decides which flags the DevCap gets.
 */
@RunWith(RobolectricTestRunner.class)
public class TutkGetDevCapabilityResultTest {

    private static DevCap devCap(int layout, String json) {
        // Response code 0 marks a successful query. The layout number is carried as the capability
        // type that the parser then reads.
        TutkGetDevCapabilityResult result = new TutkGetDevCapabilityResult(1, 0, layout, json);
        assertEquals(0, result.getResponseCode());
        assertEquals(layout, result.getCapabilityType());
        return DevCapParser.fromCapabilityResult("A99762CAM000001", result);
    }

    @Test
    public void theReplyCodePicksTheLayoutAndOnlyAOneCountsAsSupported() {
        // Layout 101 keys have no "c_" prefix. ptz_flag 2 still gives hasPtz false, and motion
        // detection comes out true with no key for it.
        DevCap a = devCap(101, "{\"pir_flag\":1,\"ptz_flag\":2,\"mic_flag\":1,\"speaker_flag\":0,\"temperature_flag\":1}");
        assertTrue(a.hasPir && a.hasMic && a.hasTemp && a.hasMotionDetection);
        assertFalse(a.hasPtz || a.hasSpeaker || a.hasSdCard);

        // Layout 102 uses "c_" keys. The single encrypted-IC flag turns on the LED switch, the
        // stream password and the camera switch together, and ethernet_flag 2 gives no battery
        // level here.
        DevCap b = devCap(102, "{\"c_sd_flag\":1,\"c_night_vison_flag\":1,\"c_encrypted_ic_flag\":1,"
                + "\"c_motion_detection_flag\":0,\"ethernet_flag\":2}");
        assertTrue(b.hasSdCard && b.hasNightVison && b.isSupportLedSw && b.isSupportStreamPsw && b.isSupportCamSw);
        assertFalse(b.hasMotionDetection || b.isSupportBatteryLevel);

        // layout 103 keeps ethernet as a number: 2 is a battery camera on a mobile link
        DevCap c = devCap(103, "{\"c_speaker_flag\":1,\"c_light_flag\":1,\"c_voice_detection_flag\":1,\"ethernet_flag\":2}");
        assertTrue(c.isSupportLullaby && c.hasLightFlag && c.hasVoiceDetection);
        assertTrue(c.isSupportBatteryLevel && c.isSupportNetlinkSignal);

        // Layout 0 is not one the parser knows, so it yields null even with a flag set.
        assertNull(devCap(0, "{\"c_pir_flag\":1}"));
    }

    @Test
    public void aFailedQueryCarriesItsErrorAndNoCapability() {
        // A failed query carries response code -1, capability type -1 and no JSON.
        TutkGetDevCapabilityResult failed = new TutkGetDevCapabilityResult(1, -1, -1, null);
        assertEquals(-1, failed.getResponseCode());
        assertNull(failed.getDevCapability());
        assertNull(DevCapParser.fromCapabilityResult("A99762CAM000001", failed));
    }
}
