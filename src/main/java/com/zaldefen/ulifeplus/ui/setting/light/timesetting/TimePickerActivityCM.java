/*
 * Subclass of TimePickerActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

public class TimePickerActivityCM extends TimePickerActivity {
}
