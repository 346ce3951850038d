package com.zaldefen.ulifeplus.ui.devadd.configwifi;

/**
 * The Wi-Fi step the add-device screens open; it adds nothing to ConfigWifiActivity.
 */
public class ConfigWifiActivityCM extends ConfigWifiActivity {
}
