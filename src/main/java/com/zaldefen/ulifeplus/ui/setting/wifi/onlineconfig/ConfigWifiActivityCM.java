/*
 * Subclass of the online ConfigWifiActivity that adds no fields or methods.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

public class ConfigWifiActivityCM extends ConfigWifiActivity {
}
