package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The access-point Wi-Fi screen SetWifiActivity.start opens; it adds nothing to SetWifiActivity.
 */
public class SetWifiActivityCM extends SetWifiActivity {
}
