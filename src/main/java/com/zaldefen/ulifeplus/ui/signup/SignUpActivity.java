/*
 * Runs the sign-up screen: the user enters an account, a verification code and a password twice,
 * ticks the agreement box and taps sign up. Clicks arrive through onViewClicked and are passed to
 * SignUpPresenter, which checks the input and sends the requests. After a code request succeeds,
 * the presenter calls showError, which starts a 60-second countdown; CountDownHelper then drives
 * onTick and onFinish. The presenter builds the agreement text from clickable spans, and
 * subclasses may override setupAgreementText to change which links appear.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.projectnursery.smartcameraplus.R;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpView, CountDownHelper.CountDownCallback {
    ImageView mBackImg;         //返回按钮
    TextView mTextTitle;        //页面标题
    EditText mEtAccount;        //账号
    EditText mEtInputPwd;       //输入密码
    EditText mEtInputPwdAgain;  //再次输入密码
    Button mBtnSignUp;
    Button mBtnGetVerifyCode;
    EditText mEtVerifyCode;
    CheckBox mCboxReadAgreement;
    TextView mTvReadAgreement;

    /**
     * Set only by AgreementCheckListener. It starts false, so sign-up is refused until the box has
     * been checked.
     */
    boolean agreementChecked = false;
    /**
     * One watcher instance is shared by all four input fields, which are attached to it in
     * initData.
     */
    private TextWatcher textWatcher = new ItemCheckedChangeListener(this);  //输入框文字变化监听

    /**
     * Enables the sign-up button only when AppUtils.anyEmpty reports none of the four fields as
     * empty. For example, a filled account and passwords with an empty code field keep the button
     * disabled.
     */
    final void updateSignUpButton() {
        if (!AppUtils.anyEmpty(mEtAccount, mEtVerifyCode, mEtInputPwd, mEtInputPwdAgain)) {
            mBtnSignUp.setEnabled(true);
        } else {
            mBtnSignUp.setEnabled(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.sign_up_quick_sign_up));
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerifyCode.addTextChangedListener(textWatcher);
        mEtInputPwd.addTextChangedListener(textWatcher);
        mEtInputPwdAgain.addTextChangedListener(textWatcher);

        setupAgreementText();
        // LinkMovementMethod is what lets the clickable spans in the agreement text receive taps.
        mTvReadAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCboxReadAgreement.setOnCheckedChangeListener(new AgreementCheckListener(this));
        // For languages that AppUtils.isLanguageInList accepts, the get-code button text is shrunk
        // to the w_18px dimension, applied as raw pixels.
        if (AppUtils.isLanguageInList()) {
            mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.w_18px));
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    /**
     * Pairs each label with the listener at the same index; buildAgreementText relies on the two
     * arrays matching in order and length.
     */
    public void setupAgreementText(){
        mTvReadAgreement.setText(presenter.buildAgreementText(new String[]{
                        getResources().getString(R.string.user_agreement),
                        getResources().getString(R.string.privacy_policy)},
                new View.OnClickListener[]{
                        new UserAgreementClickListener(this),
                        new PrivacyPolicyClickListener(this)
                }));
    }

    /**
     * Called by the presenter after a verification-code request succeeds. With a non-empty trimmed
     * account it disables the code button and starts a 60000 ms countdown that ticks every 1000
     * ms. It then shows a toast formatted with the account kind (phone, email or empty) and the
     * account itself. An empty account does nothing.
     */
    @Override
    public void showError() {
        String account = AppUtils.getTrimmedText(mEtAccount);
        if (!TextUtils.isEmpty(account)) {
            mBtnGetVerifyCode.setEnabled(false);
            CountDownHelper.startCountdown(60000, 1000, this);
            showToast(String.format(getResources().getString(R.string.send_verify_code_success_tip), presenter.getAccountHint(account), account));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished / 1000 is integer division, so 59400 ms shows as 59. The is_voxx
        // flag chooses a bare seconds label instead of the localized tip suffix.
        if (getResources().getBoolean(R.bool.is_voxx)) {
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
        } else {
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + getString(R.string.re_get_verify_code_tip));
        }
    }

    @Override
    public void onFinish() {
        // Restores the original label and re-enables the button that showError disabled.
        mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
        mBtnGetVerifyCode.setEnabled(true);
    }

    public void onViewClicked(View view) {
        // Ids other than these three fall through without any action.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_getVerifyCode:
                presenter.sendVerifyCode(AppUtils.getTrimmedText(mEtAccount));
                break;
            case R.id.btn_signUp:
                // Because the flag is checked here, sign-up is refused with a toast even when
                // filled fields have enabled the button.
                if (!agreementChecked){
                    showToast(getResources().getString(R.string.agree_agreement));
                    return;
                }
                // All four values are trimmed first, so surrounding spaces never count toward the
                // presenter's length or pattern checks.
                presenter.signUp(AppUtils.getTrimmedText(mEtAccount), AppUtils.getTrimmedText(mEtVerifyCode), AppUtils.getTrimmedText(mEtInputPwd), AppUtils.getTrimmedText(mEtInputPwdAgain));
                break;
        }
    }
}
