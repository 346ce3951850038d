/*
 * Binds the Wi-Fi adding screen's views by id into the activity's fields and attaches debounced
 * listeners to the back image, scan button and timeout text, each of which forwards to the
 * activity's onClick. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind clears every field and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.BindStatusView;
import com.projectnursery.smartcameraplus.R;

public class AddWifiActivity_ViewBinding implements Unbinder {
  private AddWifiActivity target;

  private View backView;
  private View lanScanView;
  private View timeoutView;

  @UiThread
  public AddWifiActivity_ViewBinding(AddWifiActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws, using the given description, if the layout lacks the id; the view
    // is also stored in backView so unbind can remove its listener.
    view1 = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view1, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view1;
    view1.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(view, R.id.right_img, "field 'mRightImg'", ImageView.class);

    view1 = Utils.findRequiredView(view, R.id.btn_lan_scan, "field 'mBtnLanScan' and method 'onClick'");
    target.mBtnLanScan = Utils.castView(view1, R.id.btn_lan_scan, "field 'mBtnLanScan'", Button.class);
    lanScanView = view1;
    view1.setOnClickListener(new LanScanClickListener(this, target));
    target.mBsvWifiStep1 = Utils.findRequiredViewAsType(view, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
    target.mBsvWifiStep2 = Utils.findRequiredViewAsType(view, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
    target.mBsvWifiStep3 = Utils.findRequiredViewAsType(view, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
    view1 = Utils.findRequiredView(view, R.id.tv_time_out, "field 'mTvTimeOut' and method 'onClick'");
    target.mTvTimeOut = Utils.castView(view1, R.id.tv_time_out, "field 'mTvTimeOut'", TextView.class);
    timeoutView = view1;
    view1.setOnClickListener(new TimeoutClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    AddWifiActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnLanScan = null;
    target.mBsvWifiStep1 = null;
    target.mBsvWifiStep2 = null;
    target.mBsvWifiStep3 = null;
    target.mTvTimeOut = null;

    // Detaching the listeners stops these views from keeping references to the activity through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    lanScanView.setOnClickListener(null);
    lanScanView = null;
    timeoutView.setOnClickListener(null);
    timeoutView = null;
  }
}
