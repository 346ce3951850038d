/*
 * Subclass of WifiSettingActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

public class WifiSettingActivityCM extends WifiSettingActivity {
}
