/*
 * Subclass of SettingLightActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

public class SettingLightActivityCM extends SettingLightActivity {
}
