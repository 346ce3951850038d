/*
 * Holds the settings gathered while a device is being added, as one shared instance reached
 * through getInfo and discarded by release. Callers fill the public fields: the chosen add method
 * from the TYPE_ constants, network credentials, device identity and capability flags. Later steps
 * read them back from the same instance. release closes the session of any held LAN device before
 * dropping the instance, so the next getInfo call starts again from field defaults.
 */
package com.zaldefen.ulifeplus.entity;

import app.lan.LanDevice;

public class AddDeviceInfo
{
    private AddDeviceInfo()
    {
    }

    private static AddDeviceInfo addDeviceInfo;

    public static boolean isAddByAp = false;

    /**
     * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
     * test inside the lock stops two threads that both saw null from each creating one.
     */
    public static AddDeviceInfo getInfo()
    {
        if(addDeviceInfo == null)
        {
            synchronized(AddDeviceInfo.class)
            {
                if(addDeviceInfo == null)
                {
                    addDeviceInfo = new AddDeviceInfo();
                }
            }
        }
        return addDeviceInfo;
    }

    /**
     * Closes the held LAN device's session before dropping the instance; isAddByAp is static and
     * keeps its value across release.
     */
    public static void release()
    {
        if(AddDeviceInfo.addDeviceInfo != null) {
            if(addDeviceInfo.mLanDevice != null) {
                addDeviceInfo.mLanDevice.getSession().close();
                addDeviceInfo.mLanDevice = null;
            }
        }
        addDeviceInfo = null;
    }

    public static final int TYPE_WIFI = 1;

    public static final int TYPE_CODE = 2;

    public static final int TYPE_LAN = 3;

    public static final int TYPE_SHARE = 4;

    public static final int TYPE_SETTING_WIFI = 5;
    public static final int TYPE_VOICE = 6;

    public static final int TYPE_AP = 7;

    /**
     * Starts as TYPE_SETTING_WIFI (5) until a caller picks another TYPE_ constant.
     */
    public int addType = TYPE_SETTING_WIFI;
    public String devUid;

    public String devName;

    public int smartWifiModule;

    public int devType = 1;
    /** wifi ssid */
    public String ssid;
    public String wifiPsw;
    public String apSSID;

    public String bssid;

    public int localIp;
    public String phoneMac;
    public int voiceHZ;
    public LanDevice mLanDevice;

    public boolean isSupportWIFI;
    public boolean isSupportQR;
    public boolean isSupportLAN;
    public boolean isSupportAP;
    public boolean isSupportVOICE;

    public boolean isShareAdd;

    @Override
    public String toString()
    {
        return "AddDeviceInfo{" +"addType=" + addType + ", devUid='" + devUid + '\'' + ", devName='" + devName + '\'' + ", smartWifiModule=" + smartWifiModule + ", devType=" + devType + ", ssid='" + ssid + '\'' + ", wifiPsw='" + wifiPsw + '\'' + ", bssid='" + bssid + '\'' + ", localIp=" + localIp + ", phoneMac='" + phoneMac + '\'' + ", voiceHZ=" + voiceHZ + ", isSupportWIFI=" + isSupportWIFI + ", isSupportQR=" + isSupportQR + ", isSupportLAN=" + isSupportLAN + ", isSupportAP=" + isSupportAP + ", isSupportVOICE=" + isSupportVOICE + ", isShareAdd=" + isShareAdd + '}';
    }
}
