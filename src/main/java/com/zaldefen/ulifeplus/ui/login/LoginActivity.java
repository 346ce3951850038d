/*
 * Login screen view whose widget fields are filled by LoginActivity_ViewBinding and whose listener
 * classes call back into onViewClicked and onCheckedChanged. The presenter restores saved
 * credentials through the LoginView methods, and a shared LoginInputWatcher enables the login
 * button only for acceptable input.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.projectnursery.smartcameraplus.R;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {


	EditText mEtUserName;
	EditText mEtPassword;
	CheckBox mCboxShowPwd;
	TextView mTxtSignUp;
	CheckBox mCboxRemPwd;
	Button mBtnLogin;
	Button mBtnForgetPwd;
	/**
	 * One watcher instance serves both text fields because it re-checks both fields on every edit.
	 */
	private TextWatcher inputWatcher = new LoginInputWatcher(this);

	@Override
	protected void handleIntent(Intent intent) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Runs before the watchers are attached, so restoring saved text does not trigger them;
		// instead, loadCredentials enables the button itself through setLoginEnabled when it
		// restores a password.
		presenter.loadCredentials();
		mTxtSignUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mEtUserName.addTextChangedListener(inputWatcher);
		mEtPassword.addTextChangedListener(inputWatcher);
	}

	@Override
	public void setLoginEnabled(boolean enabled) {
		mBtnLogin.setEnabled(enabled);
	}

	@Override
	public void setUserName(String userName) {
		mEtUserName.setText(userName);
		mEtUserName.setSelection(mEtUserName.getText().length());
	}

	@Override
	public void setPassword(String password) {
		mEtPassword.setText(password);
		mEtPassword.setSelection(mEtPassword.getText().length());
	}

	@Override
	public void setRememberPwdChecked(boolean checked) {
		mCboxRemPwd.setChecked(checked);
	}

	@Override
	public boolean isRememberPwd() {
		return mCboxRemPwd.isChecked();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.cbox_showPwd) {
			// Swapping the transformation method can move the cursor, so the next line puts it
			// back at the end. Changes to the remember-password box also arrive here but are
			// ignored, since its state is only read through isRememberPwd.
			mEtPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
			mEtPassword.setSelection(mEtPassword.getText().length());
		}
	}

	public void onViewClicked(View view) {
		Class cls = null;
		// Login returns right after handing trimmed text to the presenter, and the default case
		// returns too, so openActivity only runs with a class set by the other two cases.
		switch (view.getId()) {
			case R.id.btn_forgetPwd:
				cls = ForgetPwdActivityCM.class;
				break;
			case R.id.btn_login:
				presenter.login(AppUtils.getTrimmedText(mEtUserName), AppUtils.getTrimmedText(mEtPassword));
				return;
			case R.id.txt_signup:
				cls = SignUpActivityCM.class;
				break;
			default:
				return;
		}

		openActivity(cls);
	}
}
