/*
 * Connects NvrDevActivity's six row fields to views from the source layout and attaches click
 * listeners to the name, app-version and system-version rows. Each lookup is required, so a
 * missing or mistyped view fails in the constructor. unbind reverses this once and throws if
 * called again.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class NvrDevActivity_ViewBinding implements Unbinder {

  private NvrDevActivity target;
  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View sivDevNameView;
  private View sivYySoftView;
  private View sivXtSoftView;

  @UiThread
  public NvrDevActivity_ViewBinding(final NvrDevActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.siv_dev_name, "field 'mSivDevName' and method 'onViewClicked'");
    target.mSivDevName = Utils.castView(view, R.id.siv_dev_name, "field 'mSivDevName'", SettingItemView.class);
    sivDevNameView = view;
    view.setOnClickListener(new NvrDevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siv_yy_soft, "field 'mSivYySoft' and method 'onViewClicked'");
    target.mSivYySoft = Utils.castView(view, R.id.siv_yy_soft, "field 'mSivYySoft'", SettingItemView.class);
    sivYySoftView = view;
    view.setOnClickListener(new NvrDevClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.siv_xt_soft, "field 'mSivXtSoft' and method 'onViewClicked'");
    target.mSivXtSoft = Utils.castView(view, R.id.siv_xt_soft, "field 'mSivXtSoft'", SettingItemView.class);
    sivXtSoftView = view;
    view.setOnClickListener(new NvrDevClickListener3(this, target));
    // Rows without click handling are looked up and cast in one call.
    target.mSivDevType = Utils.findRequiredViewAsType(source, R.id.siv_dev_type, "field 'mSivDevType'", SettingItemView.class);
    target.mSivDevId = Utils.findRequiredViewAsType(source, R.id.siv_dev_id, "field 'mSivDevId'", SettingItemView.class);
    target.mSivWifiName = Utils.findRequiredViewAsType(source, R.id.siv_wifi_name, "field 'mSivWifiName'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    NvrDevActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields leaves the activity with no references to these views; any row field
    // read afterwards is null.
    target.mSivDevName = null;
    target.mSivYySoft = null;
    target.mSivXtSoft = null;
    target.mSivDevType = null;
    target.mSivDevId = null;
    target.mSivWifiName = null;

    // Listeners are removed through the stored views before those references are dropped, since
    // the views are the only way to reach them.
    sivDevNameView.setOnClickListener(null);
    sivDevNameView = null;
    sivYySoftView.setOnClickListener(null);
    sivYySoftView = null;
    sivXtSoftView.setOnClickListener(null);
    sivXtSoftView = null;
  }
}
