/*
 * Extends the base sign-up binding with the confirm-password image. The super constructor binds
 * all base views first. unbind clears this class's own target and field, then delegates to the
 * base, so either level throws if it is unbound twice.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SignUpActivityCM_ViewBinding extends SignUpActivity_ViewBinding {
  private SignUpActivityCM target;

  @UiThread
  public SignUpActivityCM_ViewBinding(SignUpActivityCM target, View source) {
    super(target, source);

    this.target = target;

    target.mIvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.iv_confirm_pwd, "field 'mIvConfirmPwd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignUpActivityCM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfirmPwd = null;

    super.unbind();
  }
}
