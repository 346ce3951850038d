/*
 * Turns a device capability reply into one of three capability objects. The layout is chosen by
 * responseCode. parserJson first runs the parent parsing, then stores responseCode in capType. It
 * then passes the same JSON to handleA, handleB or handleC, and each handler reads the matching
 * Response class and fills A, B or C. Each integer flag becomes a boolean that is true only when
 * it equals 1. A few fields keep their raw integer value.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.CapabilityA;
import app.device.core.task.model.CapabilityB;
import app.device.core.task.model.CapabilityC;

import com.obravia.platform.device.result.GetDevCapabilityResult;

/**
 * Get device capability.
 */
public class TutkGetDevCapabilityResult extends GetDevCapabilityResult {
    public TutkGetDevCapabilityResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    /**
     * Layout 101 has only five flags: pir, ptz, mic, speaker and temperature. A flag value of 2
     * gives false, just as 0 does.
     */
    private void handleA(String json) {
        ResponseA responseA = gson.fromJson(json, ResponseA.class);
        A = new CapabilityA();
        A.pir = responseA.pir_flag == 1;
        A.ptz = responseA.ptz_flag == 1;
        A.mic = responseA.mic_flag == 1;
        A.speaker = responseA.speaker_flag == 1;
        A.temperature = responseA.temperature_flag == 1;
    }

    /**
     * Layout 102 adds device type, SD card, time zone, night vision, motion detection and record
     * duration to the flags of layout 101.
     */
    private void handleB(String json) {
        ResponseB responseB = gson.fromJson(json, ResponseB.class);
        B = new CapabilityB();
        // deviceType is copied as the raw integer and is not turned into a boolean.
        B.deviceType = responseB.c_device_type;
        B.encryptedIc = responseB.c_encrypted_ic_flag == 1;
        B.pir = responseB.c_pir_flag == 1;
        B.ptz = responseB.c_ptz_flag == 1;
        B.mic = responseB.c_mic_flag == 1;
        B.speaker = responseB.c_speaker_flag == 1;
        B.sd = responseB.c_sd_flag == 1;
        B.temperature = responseB.c_temperature_flag == 1;
        B.timezone = responseB.c_timezone_flag == 1;
        B.nightVision = responseB.c_night_vison_flag == 1;
        B.ethernet = responseB.ethernet_flag == 1;
        // smartConnect keeps the raw integer, so values other than 0 and 1 can reach callers.
        B.smartConnect = responseB.c_smart_connect_flag;
        B.motionDetection = responseB.c_motion_detection_flag == 1;
        B.recordDuration = responseB.c_record_duration_flag == 1;
    }

    /**
     * Layout 103 has every field of layout 102, plus light and voice detection.
     */
    private void handleC(String json) {
        ResponseC responseC = gson.fromJson(json, ResponseC.class);
        C = new CapabilityC();
        C.deviceType = responseC.c_device_type;
        C.encryptedIc = responseC.c_encrypted_ic_flag == 1;
        C.pir = responseC.c_pir_flag == 1;
        C.ptz = responseC.c_ptz_flag == 1;
        C.mic = responseC.c_mic_flag == 1;
        C.speaker = responseC.c_speaker_flag == 1;
        C.sd = responseC.c_sd_flag == 1;
        C.temperature = responseC.c_temperature_flag == 1;
        C.timezone = responseC.c_timezone_flag == 1;
        C.nightVision = responseC.c_night_vison_flag == 1;
        // Here ethernet is copied as a raw integer, while handleB turns ethernet_flag into a
        // boolean.
        C.ethernet = responseC.ethernet_flag;
        C.smartConnect = responseC.c_smart_connect_flag;
        C.motionDetection = responseC.c_motion_detection_flag == 1;
        C.recordDuration = responseC.c_record_duration_flag == 1;
        C.light = responseC.c_light_flag == 1;
        C.voiceDetection = responseC.c_voice_detection_flag == 1;
    }

    @Override
    protected void parserJson(String json) {
        // The parent parsing runs before capType and the capability object are set.
        super.parserJson(json);
        // The response code tells which capability layout the device sent.
        capType = responseCode;
        // For example, responseCode 102 runs only handleB, so only B is built here. Any code other
        // than 101, 102 or 103, such as 0, still sets capType but builds no capability object.
        if (101 == responseCode) {
            handleA(json);
        } else if (102 == responseCode) {
            handleB(json);
        } else if (103 == responseCode) {
            handleC(json);
        }
    }

    /**
     * This is the shape for code 101. Its flag names have no c_ prefix.
     */
    class ResponseA {
        public int pir_flag;
        public int ptz_flag;
        public int resolution_0_flag;
        public int resolution_1_flag;
        public int speaker_flag;
        public int temperature_flag;
        public int mic_flag;
    }

    /**
     * This is the shape for code 102. Most of its names have the c_ prefix.
     */
    class ResponseB {
        public int c_motion_detection_flag;
        public int c_mic_flag;
        public int c_temperature_flag;
        public int c_night_vison_flag;
        public int c_ptz_flag;
        public int c_sd_flag;
        public int c_speaker_flag;
        public int c_pir_flag;
        public int c_timezone_flag;
        public int ethernet_flag;
        public int c_record_duration_flag;
        public int c_smart_connect_flag;
        public int c_encrypted_ic_flag;
        public int c_device_type;

        public int un_resolution_0_flag;
        public int un_resolution_1_flag;
        public int un_resolution_2_flag;
    }

    /**
     * This is the shape for code 103. It repeats the fields of code 102 and adds three more.
     */
    class ResponseC {
        public int c_motion_detection_flag;
        public int c_mic_flag;
        public int c_temperature_flag;
        public int c_night_vison_flag;
        public int c_ptz_flag;
        public int c_sd_flag;
        public int c_speaker_flag;
        public int c_pir_flag;
        public int c_timezone_flag;
        public int ethernet_flag;
        public int un_resolution_2_flag;
        public int un_resolution_0_flag;
        public int un_resolution_1_flag;
        public int c_record_duration_flag;
        public int c_smart_connect_flag;
        public int c_encrypted_ic_flag;
        public int c_device_type;

        public int align1;
        public int c_voice_detection_flag;
        public int c_light_flag;
    }
}
