/*
 * Drives the password reset screen: the user enters an account, asks for a verification code, then
 * submits the code and a new password typed twice. Clicks from the three bound buttons arrive at
 * onViewClicked, which hands trimmed field text to the presenter. When the presenter reports a
 * sent code through onVerifyCodeSent, a 60 second countdown starts and drives onTick and then
 * onFinish. A shared text watcher toggles the submit button as fields change.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.projectnursery.smartcameraplus.R;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView, CountDownHelper.CountDownCallback {
    /**
     * One watcher instance serves all four fields, because it re-reads every field on each change
     * rather than only the one that changed.
     */
    private TextWatcher textWatcher = new ForgetPwdTextWatcher(this);
    ImageView mBackImg;
    TextView mTextTitle;
    EditText mEtAccount;
    EditText mEtverifyCode;
    EditText mEtInputPwd;
    EditText mEtInputPwdAgain;
    Button mBtnSubmit;
    Button mBtnGetVerifyCode;
    TextView mTvVerifyCodeTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }
    
    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.login_forget_password));
        mEtAccount.addTextChangedListener(textWatcher);
        mEtverifyCode.addTextChangedListener(textWatcher);
        mEtInputPwd.addTextChangedListener(textWatcher);
        mEtInputPwdAgain.addTextChangedListener(textWatcher);
        // For languages in AppUtils' list, the verify code button text is set to a fixed pixel
        // size taken from a dimension resource.
        if(AppUtils.isLanguageInList())
        {
            mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.w_18px));
        }
    }

    @Override
    public void onVerifyCodeSent() {
        // The account is read again from the field, so the tip shows its current text. If the
        // field was cleared, the button stays enabled and no countdown starts.
        String account = AppUtils.getTrimmedText(mEtAccount);
        if(!TextUtils.isEmpty(account))
        {
            mBtnGetVerifyCode.setEnabled(false);
            // 60,000 ms in total with 1,000 ms ticks gives about one onTick per second, after
            // which onFinish re-enables the button.
            CountDownHelper.startCountdown(60 * 1000, 1000, this);
            mTvVerifyCodeTip.setText(String.format(getResources().getString(R.string.send_verify_code_success_tip), presenter.getAccountTypeHint(account), account));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_getVerifyCode:
                String userAccount = AppUtils.getTrimmedText(mEtAccount);
                presenter.sendVerifyCode(userAccount);
                break;
            case R.id.btn_submit:
                // Fields are not checked for emptiness here, because the text watcher disables
                // this button whenever any of the four fields is empty.
                presenter.resetPassword(
                        AppUtils.getTrimmedText(mEtAccount),
                        AppUtils.getTrimmedText(mEtverifyCode),
                        AppUtils.getTrimmedText(mEtInputPwd),
                        AppUtils.getTrimmedText(mEtInputPwdAgain)
                );
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(getResources().getBoolean(R.bool.is_voxx))
        {
            // Integer division drops the remainder, so 59,400 ms left shows as 59s.
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
        }else{
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + getString(R.string.re_get_verify_code_tip));
        }
    }

    @Override
    public void onFinish() {
        mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
        mBtnGetVerifyCode.setEnabled(true);
    }
}
