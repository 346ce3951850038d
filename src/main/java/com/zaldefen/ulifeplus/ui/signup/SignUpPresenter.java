/*
 * Checks sign-up input, sends verification-code and registration requests through cameraManager,
 * and turns platform results into view updates or toasts. sendVerifyCode and signUp classify the
 * account. With the debug flag on, an 11-digit number matching the mobile prefix pattern is a
 * phone account (type 3); otherwise the account must match an email pattern (type 2) and pass
 * length limits. Code requests are throttled to one per two seconds through lastRequestTime.
 * onResult routes replies by command: a successful code request calls view.showError, a successful
 * registration opens the login screen, and failures show a message looked up by error code.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.net.request.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtil;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

public class SignUpPresenter extends BasePresenter<SignUpView> implements SignUpMvpPresenter {

    // 请求时间
    private long lastRequestTime = 0;

    // 获取验证码
    private boolean requestVerifyCode(int accountTpye, String account, int type) {
        // A throttled call returns false without reaching cameraManager, so the caller cannot tell
        // it apart from a rejected request.
        if (allowRequest()) {
            boolean result = cameraManager.getVerifyCode(accountTpye, account, type);
            return result;
        }
        return false;
    }

    // 注册
    private boolean requestSignUp(int accountTpye, String account, String pwd, String phone, String email, String verifyCode) {
        // Unlike code requests, registration is not throttled by allowRequest.
        showScanSuccess();
        boolean signUp = cameraManager.register(accountTpye, account, pwd, phone, email, verifyCode);
        return signUp;
    }

    // 判断两次输入的账号是否一致
    private boolean checkAccountMatch(String A, String B) {
        if (!A.equals(B)) {
            showShortToast((CharSequence)activity.getResources().getString(R.string.email_not_match));
            return false;
        }
        return true;
    }


    // 检查密码的合法性
    private boolean checkPasswordValid(String pwd, String pwdAgaian) {
        // The mismatch is checked before the format, so mismatched entries only ever get the
        // mismatch toast.
        if (!pwd.equals(pwdAgaian)) {
            showShortToast((CharSequence)activity.getString(R.string.sign_up_input_password_again_error_tip));
        } else if (RegexUtil.matches("^([a-z]+|[A-Z]+|[0-9]+)$", pwd) || !RegexUtil.matches("^[A-Za-z0-9]{8,16}$", pwd)) {
            // Reached when the password is only lowercase letters, only uppercase letters or only
            // digits, or is not 8 to 16 ASCII letters and digits. For example, abcdefgh and
            // 12345678 land here, as does Ab1 for its length, while Abcd1234 returns true.
            showShortToast((CharSequence)activity.getString(R.string.password_format_error_tip));
        } else {
            return true;
        }
        return false;
    }

    // 判断两次点击时间差<2s, 不能连续点击
    private boolean allowRequest() {
        // The time is compared only with the last allowed request, and refused calls do not move
        // lastRequestTime. With lastRequestTime at 10000, a call at 11500 (gap 1500) is refused
        // and one at 12001 (gap 2001) is allowed. The initial 0 lets the first call through.
        long currTime = System.currentTimeMillis();
        if (currTime - lastRequestTime > 2 * 1000) {
            lastRequestTime = currTime;
            return true;
        } else {
            return false;
        }
    }

    public SpannableStringBuilder buildAgreementText(String strings[] ,
                                                     View.OnClickListener spanOnClickLister[]) {
        // The result is the sign_up_agreements_tip text followed by each label as a link span,
        // with the localized "and" between neighbours. Two labels give tip, link, and, link; one
        // label gives tip, link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String mFormatText = activity.getResources().getString(R.string.sign_up_agreements_tip);
        String and = activity.getResources().getString(R.string.and);

        builder.append(mFormatText);
        // spanOnClickLister must hold at least strings.length listeners, matched by index, or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0;i < strings.length ; i++){
            // The lowercased label is written back into the caller's array, so the caller's labels
            // change as well.
            strings[i] = strings[i].toLowerCase();
            builder.append(AppUtils.makeLinkSpan(activity, strings[i], spanOnClickLister[i]));
            if(i < strings.length - 1) {
                builder.append(and);
            }
        }
        return builder;
    }

    @Override
    public void onResult(PlatResult result) {
        showScanProgress();
        int errorCode = result.getResponseCode();
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        // A failed code request falls out of this branch to the error toast at the end.
        if(PlatResult.PlatCmd.getVerifyCode == cmd) {
            if (errorCode == 0) {
                view.showError();
                return;
            }
        }else if(PlatResult.PlatCmd.regist == cmd){
            // Success shows a toast, opens LoginActivityCM and finishes this screen. Any non-zero
            // code is logged and then reported through ErrorMessages.
            if (errorCode == 0){
                showShortToast((CharSequence)activity.getString(R.string.sign_up_sign_up_success));
                openActivityAndFinish(LoginActivityCM.class);
                return;
            }
            Log.e("errorCode","errorCode_______________" + errorCode);
        } else {
            // Replies for other commands are ignored, with no toast.
            return;
        }
        showShortToast(ErrorMessages.getErrorMessage(errorCode));
    }

    @Override
    public void onDevResult(String cmdId, DevResult result) {

    }

    // 注册;
    // account:手机号码或者邮箱；verifyCode:获取的验证码；psw:密码；pwdAgain:再次输入的密码
    public boolean signUp(String account,String verifyCode,String psw,String pwdAgain) {
        boolean signUp = false;
        String email = "";
        String phone = "";
        // Defaults to the email account type; only the debug phone path changes it to 3.
        int type = 2;

        // Phone numbers are accepted only with the debug flag on. That path checks the password
        // only, not the account length.
        if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
            if (!checkPasswordValid(psw, pwdAgain)) {
                return false;
            } else {
                // For phone accounts the number becomes the phone argument, and email stays empty.
                type = 3;
                phone = account;
            }
        } else if (!RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            // Reached when the account fails the email pattern, for example a domain with no dot
            // such as user@host.
            showShortToast((CharSequence)activity.getString(R.string.account_format_error_tip));
            AppLogger.log("SignUpPresenter", "signUp >>> !! " + activity.getString(R.string.account_format_error_tip));
            return false;
        } else if (account.length() < 4 || account.length() > 81) {
            // The email length must be 4 to 81 characters inclusive, so an 82-character address is
            // refused here.
            showShortToast((CharSequence)activity.getString(R.string.account_format_error_tip));
            AppLogger.log("SignUpPresenter", "signUp >>> ! " + activity.getString(R.string.account_format_error_tip));
            return false;
        } else if (!checkPasswordValid(psw, pwdAgain)) {
            return false;
        } else {
            // Only a valid email reaches this point, so email and account hold the same value and
            // phone stays empty.
            email = account;
        }

        // Returns cameraManager.register's result; onResult handles the reply for the regist
        // command.
        signUp = requestSignUp(type, account, psw, phone, email, verifyCode);
        return signUp;
    }


    /**
     * Returns the localized phone or email label used in the code-sent toast, or an empty string
     * when the account matches neither pattern. A phone number is recognized only with the debug
     * flag on.
     */
    public String getAccountHint(String account) {
        String hint = "";
        if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
           hint = activity.getString(R.string.phone);
        } else if (RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            hint = activity.getString(R.string.email);
        }
        return hint;
    }



    // 获取验证码；account:手机号码或者邮箱
    public boolean sendVerifyCode(String account) {
        boolean result = false;
        // Every failure path here only shows a toast and leaves result false. true comes only from
        // requestVerifyCode, which can itself return false when throttled.
        if (TextUtils.isEmpty(account)) {
            showShortToast((CharSequence)activity.getString(R.string.sign_up_input_phone_number_or_email));
        } else {
            if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
                // Code requests use account type 3 for phone and 2 for email, each with request
                // type 1.
                result = requestVerifyCode(3, account, 1);
            } else if (!RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
                showShortToast((CharSequence)activity.getString(R.string.account_format_error_tip));
                AppLogger.log("SignUpPresenter", "sendVerifyCode >>> !! " + activity.getString(R.string.account_format_error_tip));
            } else if (account.length() < 4 ) {
                showShortToast((CharSequence)activity.getString(R.string.account_format_error_tip));
                AppLogger.log("SignUpPresenter", "sendVerifyCode >>> ! " + activity.getString(R.string.account_format_error_tip));
            }else if (account.length() > 64) {
                showShortToast((CharSequence)activity.getString(R.string.account_format_over));
            } else {
                result = requestVerifyCode(2, account, 1);
            }
        }
        return result;
    }


}
