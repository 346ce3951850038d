/*
 * Connects ScanDevInfoActivity's view fields to views in the inflated layout. It also sends clicks
 * on the QR scan button, the name field and the next-step button to the activity's onClick. The
 * constructor finds each view by id, failing if a view is missing or has the wrong type, and keeps
 * the three clickable views so unbind can detach their listeners. unbind clears the fields and
 * listeners and may run only once for each binding.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ScanDevInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; a later unbind call uses this to detect that the bindings
   * were already cleared.
   */
  private ScanDevInfoActivity activity;

  private View qrScanView;

  private View deviceNameView;

  private View nextStepView;

  @UiThread
  public ScanDevInfoActivity_ViewBinding(final ScanDevInfoActivity target, View source) {
    this.activity = target;

    View view;
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mEtDeviceId = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'mEtDeviceId'", TextView.class);
    // Each clickable view is found, cast to its field type, kept for unbind, and then given a
    // debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ibtn_qr_scan, "field 'mIbtnQrScan' and method 'onClick'");
    target.mIbtnQrScan = Utils.castView(view, R.id.ibtn_qr_scan, "field 'mIbtnQrScan'", ImageButton.class);
    qrScanView = view;
    view.setOnClickListener(new QrScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_device_name, "field 'mEtDeviceName' and method 'onClick'");
    target.mEtDeviceName = Utils.castView(view, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    deviceNameView = view;
    view.setOnClickListener(new DeviceNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
    target.mBtnAddDevNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new NextStepClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDevInfoActivity target = this.activity;
    // A second call finds the activity reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mEtDeviceId = null;
    target.mIbtnQrScan = null;
    target.mEtDeviceName = null;
    target.mBtnAddDevNextStep = null;

    // Listeners are removed so the views no longer hold listeners that point back at the activity.
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    deviceNameView.setOnClickListener(null);
    deviceNameView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
