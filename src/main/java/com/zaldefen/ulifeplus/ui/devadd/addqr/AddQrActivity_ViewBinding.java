/*
 * Wires the QR layout into AddQrActivity. The constructor looks up six required views, stores them
 * in the activity's fields, and gives the back image and both buttons debouncing delegates that
 * forward to the activity's onClick. References to the three clickable views are kept so unbind
 * can detach their listeners. unbind also nulls the activity fields and works only once.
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

public class AddQrActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private AddQrActivity target;

  private View backImgView;

  private View canListenView;

  private View noNoiseView;

  @UiThread
  public AddQrActivity_ViewBinding(final AddQrActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Each delegate holds this binding and the activity, so the view keeps both reachable until
    // its listener is removed.
    view.setOnClickListener(new BackClickDelegate(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_can_listen, "field 'mBtnCanListen' and method 'onClick'");
    target.mBtnCanListen = Utils.castView(view, R.id.btn_can_listen, "field 'mBtnCanListen'", Button.class);
    canListenView = view;
    view.setOnClickListener(new CanListenClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.btn_no_noise, "field 'mBtnNoNoise' and method 'onClick'");
    target.mBtnNoNoise = Utils.castView(view, R.id.btn_no_noise, "field 'mBtnNoNoise'", Button.class);
    noNoiseView = view;
    view.setOnClickListener(new NoNoiseClickDelegate(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call fails at the check above.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mIvQrcode = null;
    target.mBtnCanListen = null;
    target.mBtnNoNoise = null;

    // Removing the listeners drops the views' references to the delegates, which point back to
    // this binding and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    canListenView.setOnClickListener(null);
    canListenView = null;
    noNoiseView.setOnClickListener(null);
    noNoiseView = null;
  }
}
