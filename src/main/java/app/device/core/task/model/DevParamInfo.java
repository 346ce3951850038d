/*
 * Carries one device's identity strings and its switch and setting values as public fields, with a
 * toString that lists every field for logs.
 */
package app.device.core.task.model;

/**
 * Parameters of a device: identity and versions, and the current value of its switches
 * (1 = on).
 */
public class DevParamInfo {
    /**
     * The strings stay null until something sets them.
     */
    public String deviceId;
    public String macAddr;
    public String softVer;
    public String firmVer;
    public String modelNum;
    public String wifiSsid;
    /**
     * The switches use 1 for on; the sensitivities, video mode and quality are plain numbers whose
     * range this class does not check.
     */
    public int camSwitch;
    public int micSwitch;
    public int ledSwitch;
    public int pirDetect;
    public int recordSwitch;
    public int videoMode;
    public int motionDetectSensitivity;
    public int videoQuality;
    public int audioAlarmSensitivity;

    /**
     * Prints the raw values, not labels, so 0 and unset look the same.
     */
    @Override
    public String toString() {
        return "DevParamInfo{deviceId=" + deviceId + ", macAddr=" + macAddr + ", softVer=" + softVer
                + ", firmVer=" + firmVer + ", modelNum=" + modelNum + ", wifiSsid=" + wifiSsid
                + ", camSwitch=" + camSwitch + ", micSwitch=" + micSwitch + ", ledSwitch=" + ledSwitch
                + ", pirDetect=" + pirDetect + ", recordSwitch=" + recordSwitch + ", videoMode=" + videoMode
                + ", motionDetectSensitivity=" + motionDetectSensitivity + ", videoQuality=" + videoQuality
                + ", audioAlarmSensitivity=" + audioAlarmSensitivity + "}";
    }
}
