/*
 * Binds the CM screen's two radio buttons and radio group on top of the base bindings. The super
 * constructor sets up the base bindings first, including the click listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;

public class SettingNightActivityCM_ViewBinding extends SettingNightActivity_ViewBinding {
  private SettingNightActivityCM target;

  @UiThread
  public SettingNightActivityCM_ViewBinding(SettingNightActivityCM target, View source) {
    super(target, source);

    this.target = target;

    target.mRadioNightAudio = Utils.findRequiredViewAsType(source, R.id.radioBtn_night_audio, "field 'mRadioNightAudio'", RadioButton.class);
    target.mRadioNightSwitch = Utils.findRequiredViewAsType(source, R.id.radioBtn_night_switch, "field 'mRadioNightSwitch'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_night, "field 'mRadioGroup'", RadioGroup.class);
  }

  /**
   * Clears this class's fields first, then super.unbind clears the base fields and click
   * listeners. A second call throws here before reaching the base, since target is already null.
   */
  @Override
  public void unbind() {
    SettingNightActivityCM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioNightAudio = null;
    target.mRadioNightSwitch = null;
    target.mRadioGroup = null;

    super.unbind();
  }
}
