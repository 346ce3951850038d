/*
 * Binds a ShareActivity's title text, QR image view and back view from its inflated layout, and
 * routes back clicks through ShareBackClickListener to onViewClicked. unbind clears the activity's
 * view fields and removes the click listener. It can run only once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View backImgView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from this view.
    backImgView = view;
    view.setOnClickListener(new ShareBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mIvQrcode = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
