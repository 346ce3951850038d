/*
 * Wires ScanDevInfoActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's field, and gives the four clickable views (back, scan, name and
 * next) a debounced listener that forwards to the activity's onClick. unbind reverses this by
 * nulling the fields and removing those listeners. It may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ScanDevInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private ScanDevInfoActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity fields are nulled.
   */
  private View backView;

  private View qrScanView;

  private View devNameView;

  private View nextStepView;

  @UiThread
  public ScanDevInfoActivity_ViewBinding(final ScanDevInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ScanDevInfoBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtDeviceId = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'mEtDeviceId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_qr_scan, "field 'mIbtnQrScan' and method 'onClick'");
    target.mIbtnQrScan = Utils.castView(view, R.id.ibtn_qr_scan, "field 'mIbtnQrScan'", ImageButton.class);
    qrScanView = view;
    view.setOnClickListener(new ScanDevInfoQrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_device_name, "field 'mEtDeviceName' and method 'onClick'");
    target.mEtDeviceName = Utils.castView(view, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    devNameView = view;
    view.setOnClickListener(new ScanDevInfoNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
    target.mBtnAddDevNextStep = Utils.castView(view, R.id.add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new ScanDevInfoNextClickListener(this, target));
    target.mLlDevName = Utils.findRequiredViewAsType(source, R.id.ll_dev_name, "field 'mLlDevName'", LinearLayout.class);
    target.mTvScanTag = Utils.findRequiredViewAsType(source, R.id.tv_scan_tag, "field 'mTvScanTag'", TextView.class);
    target.mIvScanDevTag = Utils.findRequiredViewAsType(source, R.id.iv_scan_dev_tag, "field 'mIvScanDevTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDevInfoActivity target = this.target;
    // Nulling target first makes any second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mToolBar = null;
    target.mEtDeviceId = null;
    target.mIbtnQrScan = null;
    target.mEtDeviceName = null;
    target.mBtnAddDevNextStep = null;
    target.mLlDevName = null;
    target.mTvScanTag = null;
    target.mIvScanDevTag = null;

    // Removing each listener drops its references to the activity and to this binding.
    backView.setOnClickListener(null);
    backView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    devNameView.setOnClickListener(null);
    devNameView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
