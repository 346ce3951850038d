/*
 * Looks up the login layout's views, stores them in LoginActivity's fields and attaches a listener
 * class to each clickable view; unbind undoes both. The constructor needs the inflated layout as
 * source. The private view fields keep the listened views so that unbind can still detach
 * listeners after the activity's fields are nulled.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private LoginActivity target;

  private View viewCboxShowPwd;

  private View viewTxtSignUp;

  private View viewCboxRemPwd;

  private View viewBtnForgetPwd;

  private View viewBtnLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, with the
    // quoted description in the message, so a layout mismatch fails here rather than later.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Two steps: findRequiredView keeps the plain View so it can be stored for unbind and given a
    // listener, then castView checks it against CheckBox.
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onCheckedChanged'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    viewCboxShowPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ShowPwdCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_signup, "field 'mTxtSignUp' and method 'onViewClicked'");
    target.mTxtSignUp = Utils.castView(view, R.id.txt_signup, "field 'mTxtSignUp'", TextView.class);
    viewTxtSignUp = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    // Both checkboxes end up in the same activity handler, which only acts on the show-password
    // id.
    view = Utils.findRequiredView(source, R.id.cbox_remPwd, "field 'mCboxRemPwd' and method 'onCheckedChanged'");
    target.mCboxRemPwd = Utils.castView(view, R.id.cbox_remPwd, "field 'mCboxRemPwd'", CheckBox.class);
    viewCboxRemPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RemPwdCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_forgetPwd, "field 'mBtnForgetPwd' and method 'onViewClicked'");
    target.mBtnForgetPwd = Utils.castView(view, R.id.btn_forgetPwd, "field 'mBtnForgetPwd'", Button.class);
    viewBtnForgetPwd = view;
    view.setOnClickListener(new ForgetPwdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of calling methods on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mCboxShowPwd = null;
    target.mTxtSignUp = null;
    target.mCboxRemPwd = null;
    target.mBtnLogin = null;
    target.mBtnForgetPwd = null;

    ((CompoundButton) viewCboxShowPwd).setOnCheckedChangeListener(null);
    viewCboxShowPwd = null;
    viewTxtSignUp.setOnClickListener(null);
    viewTxtSignUp = null;
    ((CompoundButton) viewCboxRemPwd).setOnCheckedChangeListener(null);
    viewCboxRemPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnForgetPwd.setOnClickListener(null);
    viewBtnForgetPwd = null;
  }
}
