/*
 * Maps the device parameter reply onto a DevParamInfo while the base constructor runs. The
 * Response holder mirrors the JSON keys, and parserJson copies each one across under the model's
 * own field names. getDevParamInfo returns null when the reply was empty or parsed to nothing.
 */
package com.obravia.platform.device.result;

import app.device.core.task.model.DevParamInfo;

import android.text.TextUtils;

/**
 * Parameters of a device, read from the flat JSON reply, e.g.
 * {"device_id":"..","macaddr":"..","soft_ver":"..","firm_ver":"..","model_num":"..","wifi_ssid":"..",
 *  "device_switch":1,"mic_switch":1,"led_switch":1,"pir_detect_switch":0,"manual_record_switch":1,
 *  "video_mirror_mode":0,"motion_detect_sensitivity":60,"video_quality":1,"audio_alarm_sensitivity":50}.
 */
public class GetDevParamInfoResult extends DevResult {
    /**
     * Declared without an initializer, since parserJson assigns it from the super constructor and
     * an initializer would reset it to null afterwards.
     */
    protected DevParamInfo info;

    public GetDevParamInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevParamInfo, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        // Android's TextUtils.isEmpty is true for null or a zero-length string, so those replies
        // return at once and leave info null.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Malformed text throws a Gson syntax exception, which leaves the constructor.
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            info = new DevParamInfo();
            info.deviceId = response.device_id;
            info.macAddr = response.macaddr;
            info.softVer = response.soft_ver;
            info.firmVer = response.firm_ver;
            info.modelNum = response.model_num;
            info.wifiSsid = response.wifi_ssid;
            // The names change here: device_switch lands in camSwitch and manual_record_switch in
            // recordSwitch, so searches by JSON key will not find the model fields.
            info.camSwitch = response.device_switch;
            info.micSwitch = response.mic_switch;
            info.ledSwitch = response.led_switch;
            info.pirDetect = response.pir_detect_switch;
            info.recordSwitch = response.manual_record_switch;
            // video_mirror_mode is stored as videoMode.
            info.videoMode = response.video_mirror_mode;
            info.motionDetectSensitivity = response.motion_detect_sensitivity;
            info.videoQuality = response.video_quality;
            // Missing numeric keys become 0, e.g. a reply without audio_alarm_sensitivity gives 0,
            // not a default sensitivity.
            info.audioAlarmSensitivity = response.audio_alarm_sensitivity;
        }
    }

    public DevParamInfo getDevParamInfo() {
        return info;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public String device_id;
        public String macaddr;
        public String soft_ver;
        public String firm_ver;
        public String model_num;
        public String wifi_ssid;
        public int device_switch;
        public int mic_switch;
        public int led_switch;
        public int pir_detect_switch;
        public int manual_record_switch;
        public int video_mirror_mode;
        public int motion_detect_sensitivity;
        public int video_quality;
        public int audio_alarm_sensitivity;
    }
}
