/*
 * Connects AddWaySelectActivity's fields to views in its layout. The back image and the four add
 * buttons each get a listener that forwards to the activity's onClick(), which branches on view
 * id. The title, toolbar, right image and four row layouts are looked up without listeners.
 * unbind() may run only once: it nulls every field and detaches the five listeners kept in this
 * object's view fields.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddWaySelectActivity_ViewBinding implements Unbinder {
  private AddWaySelectActivity target;

  /**
   * These five clickable views are used only by unbind(), to remove their listeners; other views
   * are reached through the target's fields.
   */
  private View backView;

  private View qrScanView;

  private View wifiSmartView;

  private View lanView;

  private View shareView;

  @UiThread
  public AddWaySelectActivity_ViewBinding(final AddWaySelectActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and cast into its field, so the same object is both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new AddWayBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev_qr_scan, "field 'mBtnAddDevQrScan' and method 'onClick'");
    target.mBtnAddDevQrScan = Utils.castView(view, R.id.btn_add_dev_qr_scan, "field 'mBtnAddDevQrScan'", Button.class);
    qrScanView = view;
    view.setOnClickListener(new AddWayQrScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_dev_wifi_smart, "field 'mBtnAddDevWifiSmart' and method 'onClick'");
    target.mBtnAddDevWifiSmart = Utils.castView(view, R.id.btn_add_dev_wifi_smart, "field 'mBtnAddDevWifiSmart'", Button.class);
    wifiSmartView = view;
    view.setOnClickListener(new AddWayWifiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_dev_lan, "field 'mBtnAddDevLan' and method 'onClick'");
    target.mBtnAddDevLan = Utils.castView(view, R.id.btn_add_dev_lan, "field 'mBtnAddDevLan'", Button.class);
    lanView = view;
    view.setOnClickListener(new AddWayLanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_dev_share, "field 'mBtnAddDevShare' and method 'onClick'");
    target.mBtnAddDevShare = Utils.castView(view, R.id.btn_add_dev_share, "field 'mBtnAddDevShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new AddWayShareClickListener(this, target));
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // AddWaySelectActivityCM hides the LAN option through the llAddByLan field bound here.
    target.llAddByQr = Utils.findRequiredViewAsType(source, R.id.ll_add_by_qr, "field 'llAddByQr'", LinearLayout.class);
    target.llAddByWifi = Utils.findRequiredViewAsType(source, R.id.ll_add_by_wifi, "field 'llAddByWifi'", LinearLayout.class);
    target.llAddByLan = Utils.findRequiredViewAsType(source, R.id.ll_add_by_lan, "field 'llAddByLan'", LinearLayout.class);
    target.llAddByShare = Utils.findRequiredViewAsType(source, R.id.ll_add_by_share, "field 'llAddByShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWaySelectActivity target = this.target;
    // The first call clears target, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mToolBar = null;
    target.mBtnAddDevQrScan = null;
    target.mBtnAddDevWifiSmart = null;
    target.mBtnAddDevLan = null;
    target.mBtnAddDevShare = null;
    target.mRightImg = null;
    target.llAddByQr = null;
    target.llAddByWifi = null;
    target.llAddByLan = null;
    target.llAddByShare = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    backView.setOnClickListener(null);
    backView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    wifiSmartView.setOnClickListener(null);
    wifiSmartView = null;
    lanView.setOnClickListener(null);
    lanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
