/*
 * Callbacks a presenter uses to update the device settings screen: capabilities for a device,
 * several on/off flags, the name, a video mode number, and ending a loading state.
 */
package com.zaldefen.ulifeplus.ui.setting;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;

interface DevSettingView {
    public void showDevCap(Device device, DevCap cap);

    public void setPirEnabled(boolean b);

    public void setMicEnabled(boolean b);

    public void setDeviceName(String name);

    public void setRecordEnabled(boolean b);

    public void setVideoMode(int mode);

    public void setLedEnabled(boolean b);

    public void setSwitchEnabled(boolean b);
    public void setDevSwitch(boolean b);

    public void hideLoading();
}
