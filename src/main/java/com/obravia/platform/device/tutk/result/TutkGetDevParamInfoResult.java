/*
 * Turns a device parameter reply into a DevParamInfo. It covers identity strings such as id, MAC,
 * versions, model and Wi-Fi SSID, plus recording and detection settings. The parent parsing runs
 * first, and then the info object is built only for response code 0.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.DevParamInfo;

import com.obravia.platform.device.result.GetDevParamInfoResult;

/**
 * Get device param info.
 */
public class TutkGetDevParamInfoResult extends GetDevParamInfoResult {
    public TutkGetDevParamInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        // The parent runs first, so the info object built below replaces any info it set.
        super.parserJson(json);
        // For any non-zero response code, info is left as the parent set it.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            info = new DevParamInfo();
            info.deviceId = response.device_id;
            info.macAddr = response.macaddr;
            info.softVer = response.soft_ver;
            info.firmVer = response.firm_ver;
            info.modelNum = response.model_num;
            info.wifiSsid = response.wifi_ssid;
            // Several JSON names map to shorter field names. For example, video_mirror_mode is
            // stored as videoMode.
            info.videoMode = response.video_mirror_mode;
            info.recordSwitch = response.manual_record_switch;
            info.motionDetectSensitivity = response.motion_detect_sensitivity;
            info.pirDetect = response.pir_detect_switch;
            info.videoQuality = response.video_quality;
            info.audioAlarmSensitivity = response.audio_alarm_sensitivity;
        }
    }

    /**
     * These are the device parameter values as read from the JSON. The identity values are strings
     * and the settings are integers.
     */
    class Response {
        public int video_mirror_mode;
        public String device_id;
        public String macaddr;
        public String soft_ver;
        public String model_num;
        public String wifi_ssid;
        public String firm_ver;
        public int manual_record_switch;
        public int motion_detect_sensitivity;
        public int pir_detect_switch;
        public int video_quality;
        public int audio_alarm_sensitivity;
    }
}
