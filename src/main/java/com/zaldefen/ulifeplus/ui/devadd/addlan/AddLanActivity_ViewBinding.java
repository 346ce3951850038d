/*
 * Wires AddLanActivity's fields and click handling to the views under a given layout root, and
 * clears them again. The constructor looks up each required view by id, failing if it is absent or
 * of the wrong type. It attaches debounced listeners to the back image and the scan button, and
 * both call the activity's onClick. Those two views are kept so unbind can detach their listeners.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddLanActivity_ViewBinding implements Unbinder {
  private AddLanActivity target;

  private View backImgView;
  private View scanButtonView;

  @UiThread
  public AddLanActivity_ViewBinding(AddLanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg =
        Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept only so unbind can remove this listener.
    backImgView = view;
    view.setOnClickListener(new AddLanBackClickListener(this, target));
    target.mTextTitle =
        Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg =
        Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_lan_scan, "field 'mBtnLanScan' and method 'onClick'");
    target.mBtnLanScan =
        Utils.castView(view, R.id.btn_lan_scan, "field 'mBtnLanScan'", Button.class);
    scanButtonView = view;
    view.setOnClickListener(new AddLanScanClickListener(this, target));
    target.mTvErrorMsg =
        Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
    target.mTvTagMsg =
        Utils.findRequiredViewAsType(source, R.id.tv_tag_msg, "field 'mTvTagMsg'", TextView.class);
    target.mTvTagMsg1 =
        Utils.findRequiredViewAsType(source, R.id.tv_tag_msg_1, "field 'mTvTagMsg1'", TextView.class);
  }

  /**
   * Can run only once, because a second call finds target null and throws IllegalStateException.
   * Afterwards every bound field on the activity is null, so any later use of those fields from
   * the activity fails with a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddLanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnLanScan = null;
    target.mTvErrorMsg = null;
    target.mTvTagMsg = null;
    target.mTvTagMsg1 = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
