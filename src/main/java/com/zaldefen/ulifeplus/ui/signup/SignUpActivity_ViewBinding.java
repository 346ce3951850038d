/*
 * Looks up every sign-up view by id in the inflated layout, stores each in the activity's fields,
 * and connects the back, sign-up and get-code views to onViewClicked through debouncing listeners.
 * Those three views are also kept here, so unbind can remove their listeners after clearing the
 * activity's fields. The target field serves as the already-unbound marker.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first.
   */
  private SignUpActivity target;

  private View viewBackImg;

  private View viewGetVerifyCode;

  private View viewSignUp;

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the description in its message, when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView throws if the view it finds is not an ImageView.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The back view uses the named BackImgClickListener, while sign-up and get-code below use
    // anonymous listeners. All three end in target.onViewClicked.
    view.setOnClickListener(new BackImgClickListener(this, target));
    // Views that take no clicks are bound with findRequiredViewAsType, which finds and casts in
    // one step.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_inputPwd, "field 'mEtInputPwd'", EditText.class);
    target.mEtInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_inputPwdAgain, "field 'mEtInputPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signUp, "field 'mBtnSignUp' and method 'onViewClicked'");
    target.mBtnSignUp = Utils.castView(view, R.id.btn_signUp, "field 'mBtnSignUp'", Button.class);
    viewSignUp = view;
    // target is declared final in the constructor so that this anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", Button.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtVerifyCode'", EditText.class);
    target.mCboxReadAgreement = Utils.findRequiredViewAsType(source, R.id.cbox_readAgreement, "field 'mCboxReadAgreement'", CheckBox.class);
    target.mTvReadAgreement = Utils.findRequiredViewAsType(source, R.id.tv_readAgreement, "field 'mTvReadAgreement'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind use the
    // activity while the binding is already marked as cleared.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtAccount = null;
    target.mEtInputPwd = null;
    target.mEtInputPwdAgain = null;
    target.mBtnSignUp = null;
    target.mBtnGetVerifyCode = null;
    target.mEtVerifyCode = null;
    target.mCboxReadAgreement = null;
    target.mTvReadAgreement = null;

    // Listeners are detached through the stored view references, because the activity's view
    // fields were nulled above.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
  }
}
