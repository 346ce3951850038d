/*
 * Callbacks the presenter uses to read the back setting and to show the scanned device ID and
 * name.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

/**
 * 描述：扫描设备信息接口
 */
interface ScanDevInfoView {

    boolean isBackEnabled();

    void setDeviceId(String text);

    void setDeviceName(String devName);
}
