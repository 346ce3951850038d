/*
 * Looks up ConfigWifiActivity's views in the inflated layout, fills its four view fields and gives
 * the three clickable views their listeners; unbind undoes all of it. The clicked views are kept
 * here so their listeners can be cleared later. The constructor must run before the activity uses
 * its fields, and unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

/**
 * Binds ConfigWifiActivity's views. Back, the show-password box and the next button all go to its
 * onClick.
 */
public class ConfigWifiActivity_ViewBinding implements Unbinder {
  private ConfigWifiActivity target;

  private View backImgView;

  private View showPwdView;

  private View nextStepView;

  @UiThread
  public ConfigWifiActivity_ViewBinding(ConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field or method
    // in its message.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new ConfigWifiClickListener1(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    // The check box is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onClick'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    showPwdView = view;
    view.setOnClickListener(new ConfigWifiClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new ConfigWifiClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mEtWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mCboxShowPwd = null;

    // Clearing the listeners stops the views from referring back to the binding or the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
