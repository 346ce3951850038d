/*
 * Callbacks the night presenter uses to update both setting items.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

interface SettingNightView {
	void setSwitchChecked(boolean checked);

	void setAutoChecked(boolean checked);

	void setRightTextHidden(boolean hidden);
}
