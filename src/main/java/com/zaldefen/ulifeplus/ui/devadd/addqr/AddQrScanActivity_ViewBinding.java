/*
 * Binds the scan layout into AddQrScanActivity. Five required views go into the activity's fields.
 * The back image, scan button and tip text each get a delegate that calls the activity's onClick,
 * where the view id picks the action. The three clickable views are kept so unbind can detach
 * their listeners after nulling the fields. unbind works once and throws on a second call.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddQrScanActivity_ViewBinding implements Unbinder {
  private AddQrScanActivity target;

  private View backImgView;

  private View lanScanButtonView;

  private View lanScanTipView;

  @UiThread
  public AddQrScanActivity_ViewBinding(final AddQrScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_img is missing or not an ImageView; the string is used only in that exception
    // message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new QrScanButtonClick(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_lan_scan, "field 'mBtnLanScan' and method 'onClick'");
    target.mBtnLanScan = Utils.castView(view, R.id.btn_lan_scan, "field 'mBtnLanScan'", Button.class);
    lanScanButtonView = view;
    view.setOnClickListener(new QrScanSecondButtonClick(this, target));
    // For tv_lan_scan the activity's onClick opens the failure dialog.
    view = Utils.findRequiredView(source, R.id.tv_lan_scan, "field 'mTvLanScan' and method 'onClick'");
    target.mTvLanScan = Utils.castView(view, R.id.tv_lan_scan, "field 'mTvLanScan'", TextView.class);
    lanScanTipView = view;
    view.setOnClickListener(new QrScanThirdButtonClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQrScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above instead of clearing again.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnLanScan = null;
    target.mTvLanScan = null;

    // Detaching the listeners drops the views' references to the delegates, which were created
    // with this binding and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    lanScanButtonView.setOnClickListener(null);
    lanScanButtonView = null;
    lanScanTipView.setOnClickListener(null);
    lanScanTipView = null;
  }
}
