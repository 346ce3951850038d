package com.obravia.platform.device.result;

import com.google.gson.Gson;

/**
 * Base of every device command result. The constructor stores the codes and hands the reply text
 * to parserJson, which subclasses override to read their own fields.
 */
public class DevResult {
    protected static final Gson gson = new Gson();

    protected int requestId;
    protected DevCmd devCmd;
    protected int errorCode;
    /**
     * The code the listeners check: 0 means the command succeeded.
     */
    protected int responseCode;
    /**
     * The result the device reports inside its reply (update progress, reset result ...).
     */
    protected int resultCode;
    protected String content;

    public DevResult(int requestId, DevCmd devCmd, int errorCode, int responseCode, String content) {
        this.requestId = requestId;
        this.devCmd = devCmd;
        this.errorCode = errorCode;
        this.responseCode = responseCode;
        this.content = content;
        parserJson(content);
    }

    /**
     * Reads the reply text. The base result carries no fields of its own.
     */
    protected void parserJson(String json) {
    }

    public DevCmd getDevCmd() {
        return devCmd;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    protected static double celToFah(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    protected static double fahToCel(double fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{devCmd=" + devCmd + ", requestId=" + requestId
                + ", errorCode=" + errorCode + ", responseCode=" + responseCode
                + ", resultCode=" + resultCode + ", content=" + content + "}";
    }

    /**
     * Every command a device result can answer.
     */
    public enum DevCmd {
        // connection, streams, talk, download
        connect, startVideo, stopVideo, startTalk, sendSpeakFile, startRecPlay, recStreamCtrl,
        download, createDevChn, getDevChnNum, setLocalStoreCfg, setStreamQuality, ptz,
        // device information
        getDevInfo, getDevParamInfo, getDevCapability, getDevSdInfo, formatDevSdCard,
        getTimeInfo, resetDevTime, getWifiInfo, setWifiInfo, getDevWifiList, getNetlinkSignal,
        getBatteryLevel, setUpdate, cancelUpdate, getAlarm,
        // records and files
        getFileForMonth, getFileForDay, getAllRecordList, getAllAlarmList, getRefreshRecordList,
        getRefreshAlarmRecordList, getRefreshOldestTime, deleteDeviceRecordFileByTime,
        deleteFileFromDev, getFileDeleteState, getNvrRecFile, setDevRecord, setDevRecordDuration,
        getDevRecordDuration,
        // stream password and video
        setStreamPsw, getStreamPsw, modifyStreamPsw, setVideoMode, getVideoMode,
        setStreamBitRateLevel, getStreamBitRateLevel,
        // switches
        setDevSwitch, getDevSwitch, setDevMicSwitch, setDevLedSwitch, getDevLedSwitch,
        setDevNightSwitch, getDevNightSwitch, setDevNtscPal, getDevNtscPal,
        // detection
        setMotionDetect, getMotionDetect, setAudioDetect, getAudioDetect, setPirDetect,
        getPirDetect, setChannelPirdetect, getSensorState,
        // temperature, humidity, wbgt
        setDevTemperature, getDevTemperature, setHumidity, getHumidity, setDevWbgt, getDevWbgt,
        setTempHumWbgt, getTempHumWbgt,
        // ring and music
        setDevRing, getDevRing, startDevRing, stopDevRing, getDevRingTime, getDevRingRecord,
        getCountdown,
        // lights
        setLightSwitch, getLightState, getLightTime, setLightTimeInfo, getLightTimeInfo,
        setProjectionLight, setTlightSwitch, getTlightSwitch, setTlightTime, getTlightTime,
        getTlightStatus, setVoiceOperatedSwitch, getVoiceOperatedSwitch,
        // network and strobe
        getNetwork, getStrobe,
        // feeder
        setManualFeed, getManualFeed, setAutoFeedPlan, getAutoFeedPlan, setBowlSetting, getBowlSetting,
        setDeductWeight, setFeedCalibration, getFeeding, setBowlSwitch,
        // iot sensors and sirens
        addNewIotSensor, deleteIotSensor, setIotSensorState, getIotSensorState,
        pairIotStrobeSiren, stopIotStrobeSiren, setIotStrobeSirenState, getIotStrobeSirenState,
        setPrepareNewIotSensor, setCheckNewIotSensor, stopIotSensorAlarm, setDeleteAllSensor,
        // cry and sound-light alarm
        setCryAlarmInfo, getCryAlarmInfo, setSoundLightAlarm, getSoundLightAlarm,
        getSoundLightAlarmManual,
        // doorbell and sub devices
        getDoorbell, setDoorbellRingRemind, setDoorbellLedRemind, checkDoorCamStatus,
        addSubDeviceSuccessfulMsg, deleteSubDeviceSuccessfulMsg, getSubDeviceInfo,
        setGatewayVolume, getGatewayVolume, getCameraSigno,
        // still camera
        setStillCamTime, getStillCamTime, setSnapDistance, getSnapDistance,
        // iot switch devices
        iotGetState, iotSetSwitch, iotSetTimeing, iotSetCountDown, iotSetReset, iotDelTimeing,
        iotGetTimeing, iotGetCountdown, iotDelCountdown, iotValidTimeing, iotGetTimeingTotal
    }
}
