/*
 * Subclass of ConfigActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

public class ConfigActivityCM extends ConfigActivity {
}
