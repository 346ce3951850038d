/*
 * Presenter contract for the time picker; it declares nothing of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface TimePickerPresenterContract extends Presenter<TimePickerView> {
}
