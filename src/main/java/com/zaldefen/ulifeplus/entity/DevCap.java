package com.zaldefen.ulifeplus.entity;

import app.device.core.task.model.CapabilityA;
import app.device.core.task.model.CapabilityB;
import app.device.core.task.model.CapabilityC;
import app.device.core.task.model.CapabilityFlags;

import com.zaldefen.ulifeplus.manager.DeviceManager;

/**
 * 设备能力集: what a device supports, built from the capability the device reports (layout A, B
 * or C) and, for cloud support, from the device's platform record. Stored per device as JSON.
 */
public class DevCap {
    public String uid;
    public boolean hasPir;
    public boolean hasPtz;
    public boolean hasMic;
    public boolean hasSpeaker;
    public boolean hasTemp;
    public boolean hasSdCard;
    public boolean hasNightVison;
    public boolean hasMotionDetection;
    public boolean hasVoiceDetection;
    public boolean hasLightFlag;
    public boolean isSupportTimeZone;
    public boolean isSupportRecord;
    public boolean isSupportStreamPsw;
    public boolean isSupportCloud;
    public boolean isSupportCamSw;
    public boolean isSupportMicSw;
    public boolean isSupportLedSw;
    public boolean isSupportLullaby;
    /**
     * Which lullaby set the device plays (1 or 2), 0 without lullabies.
     */
    public int lullabyType;
    public boolean isSupportNetlinkSignal;
    public boolean isSupportBatteryLevel;
    public boolean isSupportAlexaSkills;
    public boolean isSupportEhco;
    public boolean isSupportShow;

    public DevCap parseDevCap(String uid, CapabilityA cap) {
        this.uid = uid;
        hasPir = cap.pir;
        hasPtz = cap.ptz;
        hasMic = cap.mic;
        hasSpeaker = cap.speaker;
        hasTemp = cap.temperature;
        // the oldest devices always detect motion and have no other switches
        hasMotionDetection = true;
        parseCommon(uid);
        return this;
    }

    public DevCap parseDevCap(String uid, CapabilityB cap) {
        parseFlags(uid, cap);
        parseCommon(uid);
        return this;
    }

    public DevCap parseDevCap(String uid, CapabilityC cap) {
        parseFlags(uid, cap);
        hasVoiceDetection = cap.voiceDetection;
        hasLightFlag = cap.light;
        // lullabies are played through the speaker
        isSupportLullaby = cap.speaker;
        lullabyType = cap.speaker ? 1 : 0;
        // ethernet 2: a battery camera on a mobile link, which reports battery and signal
        isSupportNetlinkSignal = cap.ethernet == 2;
        isSupportBatteryLevel = cap.ethernet == 2;
        parseCommon(uid);
        return this;
    }

    /**
     * The flags layouts 102 and 103 share.
     */
    private void parseFlags(String uid, CapabilityFlags cap) {
        this.uid = uid;
        hasPir = cap.pir;
        hasPtz = cap.ptz;
        hasMic = cap.mic;
        hasSpeaker = cap.speaker;
        hasTemp = cap.temperature;
        hasSdCard = cap.sd;
        hasNightVison = cap.nightVision;
        hasMotionDetection = cap.motionDetection;
        isSupportTimeZone = cap.timezone;
        isSupportRecord = cap.recordDuration;
        isSupportStreamPsw = cap.encryptedIc;
        isSupportCamSw = true;
        isSupportMicSw = cap.mic;
        isSupportLedSw = cap.nightVision;
    }

    private void parseCommon(String uid) {
        Device device = DeviceManager.getInstance().getDevice(uid);
        isSupportCloud = device != null && device.isSuportCloud;
    }

    @Override
    public String toString() {
        return "DevCap{uid=" + uid + ", pir=" + hasPir + ", ptz=" + hasPtz + ", mic=" + hasMic
                + ", speaker=" + hasSpeaker + ", temp=" + hasTemp + ", sd=" + hasSdCard
                + ", night=" + hasNightVison + ", motion=" + hasMotionDetection
                + ", voice=" + hasVoiceDetection + ", light=" + hasLightFlag
                + ", timeZone=" + isSupportTimeZone + ", record=" + isSupportRecord
                + ", streamPsw=" + isSupportStreamPsw + ", cloud=" + isSupportCloud
                + ", lullaby=" + isSupportLullaby + "/" + lullabyType
                + ", signal=" + isSupportNetlinkSignal + ", battery=" + isSupportBatteryLevel + "}";
    }
}
