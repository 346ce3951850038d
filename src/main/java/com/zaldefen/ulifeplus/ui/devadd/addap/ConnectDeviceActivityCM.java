package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The access-point connect screen ConnectDeviceActivity.start opens; it adds nothing to ConnectDeviceActivity.
 */
public class ConnectDeviceActivityCM extends ConnectDeviceActivity {
}
