/*
 * Connects WifiSettingActivity's view fields and click handlers to its inflated layout, and undoes
 * that on unbind. The constructor looks up each required view in source and casts it into the
 * activity field. It gives the three clickable views a debounced listener that calls
 * onViewClicked. A missing or wrongly typed view makes ButterKnife throw in the constructor. The
 * clickable views are also kept here so that unbind can detach their listeners after clearing the
 * activity fields.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class WifiSettingActivity_ViewBinding implements Unbinder {
  private WifiSettingActivity target;

  /**
   * Held only so that unbind can remove the listener from the same view it was set on.
   */
  private View backImgView;

  private View offlineView;

  private View onlineView;

  @UiThread
  public WifiSettingActivity_ViewBinding(WifiSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new WifiBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi_setting_offline, "field 'mBtnWifiSettingOffline' and method 'onViewClicked'");
    target.mBtnWifiSettingOffline = Utils.castView(view, R.id.btn_wifi_setting_offline, "field 'mBtnWifiSettingOffline'", RelativeLayout.class);
    offlineView = view;
    view.setOnClickListener(new WifiOfflineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_wifi_setting_online, "field 'mBtnWifiSettingOnline' and method 'onViewClicked'");
    target.mBtnWifiSettingOnline = Utils.castView(view, R.id.btn_wifi_setting_online, "field 'mBtnWifiSettingOnline'", RelativeLayout.class);
    onlineView = view;
    view.setOnClickListener(new WifiOnlineClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSettingActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mBtnWifiSettingOffline = null;
    target.mBtnWifiSettingOnline = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
  }
}
