/*
 * Subclass of TimeSettingActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

public class TimeSettingActivityCM extends TimeSettingActivity {
}
