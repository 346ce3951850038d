/*
 * View interface of the WiFi settings screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

interface WifiSettingView  {
}
