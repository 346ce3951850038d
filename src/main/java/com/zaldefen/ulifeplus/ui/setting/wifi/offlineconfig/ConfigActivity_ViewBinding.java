/*
 * Binds ConfigActivity's view fields to its inflated layout and routes its input events back to
 * the activity. The constructor finds each required view in source, and ButterKnife throws if one
 * is missing or of the wrong type. It attaches debounced click listeners for back and next step,
 * plus a checked-change listener for the password checkbox. It keeps those three views so that
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  private View backImgView;

  private View showPwdView;

  private View nextStepView;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new ConfigBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onCheckedChanged'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    showPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ConfigCheckedChangeListener(this, target));
    // The next-step button has no activity field; nextStepView is the only reference kept, and
    // unbind needs it to remove the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new ConfigNextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mLeftText = null;
    target.mCboxShowPwd = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    ((CompoundButton) showPwdView).setOnCheckedChangeListener(null);
    showPwdView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
