/*
 * Extends the night screen with a radio group that mirrors the two setting items. The presenter's
 * setters update both, and choosing a radio button sends an exclusive request.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.os.Bundle;
import android.widget.RadioButton;

import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;

public class SettingNightActivityCM extends SettingNightActivity implements RadioGroup.OnCheckedChangeListener {

	RadioButton mRadioNightAudio;
	RadioButton mRadioNightSwitch;
	RadioGroup mRadioGroup;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mRadioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void setSwitchChecked(boolean checked) {
		super.setSwitchChecked(checked);
		mRadioNightSwitch.setChecked(checked);
	}

	@Override
	public void setAutoChecked(boolean checked) {
		super.setAutoChecked(checked);
		mRadioNightAudio.setChecked(checked);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each choice sends one flag set and the other cleared, such as (false, true) for the
		// audio button; other ids send nothing.
		switch (checkedId) {
			case R.id.radioBtn_night_audio:
				presenter.requestNightMode(false, true);
				break;
			case R.id.radioBtn_night_switch:
				presenter.requestNightMode(true, false);
				break;
		}
	}
}
