/*
 * Validates the reset screen's input and issues two platform requests: one for a verification code
 * and one that changes the password using that code. sendVerifyCode and resetPassword each pick a
 * phone or email path, show a toast on bad input and call cameraManager. Replies come back through
 * onResult, which notifies the view or opens the login screen, or shows a toast with an error.
 * lastRequestTime is the only state kept, and it limits code requests.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import app.net.request.PlatResult;
import debug.log.core.impl.AppLogger;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtil;
import com.projectnursery.smartcameraplus.R;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> implements ForgetPwdPresenterContract {

    /**
     * Zero lets the first code request through, since any current clock reading minus zero exceeds
     * 2,000 ms.
     */
    private long lastRequestTime = 0;

    @Override
    public void onResult(PlatResult result) {
        showScanProgress();
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int resultCode = result.getResponseCode();
        // Only these two commands are handled. A result for any other command gets no reaction
        // beyond the progress call above.
        if (cmd == PlatResult.PlatCmd.getVerifyCode) {
            // Code 0 is success. Any other code becomes a toast with ErrorMessages' text for that
            // code, and the screen stays open.
            if (resultCode == 0) {
                view.onVerifyCodeSent();
            } else {
                showShortToast(ErrorMessages.getErrorMessage(resultCode));
            }
        } else if (cmd == PlatResult.PlatCmd.modifyPasswordByVerify) {
            if (resultCode == 0) {
                showShortToast(activity.getString(R.string.forget_pwd_reset_success));
                openActivityAndFinish(LoginActivityCM.class);
            } else{
                showShortToast(ErrorMessages.getErrorMessage(resultCode));
            }
        }
    }

    @Override
    public void onDevResult(String uid, DevResult result) {

    }



    /**
     * 发送验证码
     */
    private boolean requestVerifyCode(int resultCode, String account, int type) {
        // A call blocked by the two second limit returns false without showing a toast.
        boolean requestAllowed = isRequestAllowed();
        if (!requestAllowed) {
            return false;
        }
        return cameraManager.getVerifyCode(resultCode, account, type);
    }

    /**
     * 重置密码
     */
    private boolean submitPasswordReset(int type, String account, String newPwd, String verifyCode) {
        showScanSuccess();
        return cameraManager.modifyPasswordByVerify(type, account, newPwd, verifyCode);
    }

    private boolean validatePasswords(String newPwd, String confirmPwd) {
        // Rejects a password that is all lowercase, all uppercase or all digits, or that is not 8
        // to 16 letters and digits. For example, abcdefgh and 12345678 fail the first test, Ab1
        // fails the second, and abcd1234 passes.
        if (RegexUtil.matches("^([a-z]+|[A-Z]+|[0-9]+)$", newPwd) ||
                !RegexUtil.matches("^[A-Za-z0-9]{8,16}$", newPwd)) {
            showShortToast(activity.getString(R.string.password_format_error_tip));
            return false;
        }
        // Checked only after the format test, so a malformed password shows the format error even
        // when the confirmation also differs.
        if (!newPwd.equals(confirmPwd)) {
            showShortToast(activity.getString(R.string.sign_up_input_password_again_error_tip));
            return false;
        }
        return true;
    }

    private boolean isRequestAllowed() {
        long currentTime = System.currentTimeMillis();

        // The gap must be strictly more than 2,000 ms. With the last request at 10,000, a call at
        // 12,000 is refused and leaves lastRequestTime unchanged, while a call at 12,001 passes
        // and moves it.
        if (currentTime - lastRequestTime > 2000L) {
            lastRequestTime = currentTime;
            return true;
        }
        return false;
    }

    public boolean resetPassword(String account, String verifyCode, String newPwd, String confirmPwd) {
        int type;
        // The phone path applies only while the app's debug flag is on and the account is 11
        // digits beginning with one of the listed three-digit prefixes. It skips the account
        // length check and sends type 3.
        if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
            if (!validatePasswords(newPwd, confirmPwd)) {
                return false;
            }
            type = 3;
        } else {
            // Otherwise the account must match the email pattern and be 4 to 81 characters long
            // before the passwords are checked, and type 2 is sent.
            if (!RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$",account)) {
                showShortToast(activity.getString(R.string.username_format_error_tip));
                AppLogger.log("ForgetPwdPresenter","modifyPasswordByVerify >>> !! "+activity.getString(R.string.username_format_error_tip));
                return false;
            }
            if (account.length() < 4 || account.length() > 81) {
                showShortToast(activity.getString(R.string.username_format_error_tip));
                AppLogger.log("ForgetPwdPresenter","modifyPasswordByVerify >>> ! "+activity.getString(R.string.username_format_error_tip));
                return false;
            }
            if (!validatePasswords(newPwd, confirmPwd)) {
                return false;
            }

            type = 2;
        }
        return submitPasswordReset(type, account, newPwd, verifyCode);
    }

    public String getAccountTypeHint(String account) {
        String hint;
        // Uses the same phone and email tests as resetPassword. An account matching neither gives
        // an empty hint, so that slot in the sent-code tip is blank.
        if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
            hint = activity.getString(R.string.phone);
        } else if (RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            hint = activity.getString(R.string.email);
        } else {
            hint = "";
        }
        return hint;
    }

    public boolean sendVerifyCode(String account) {
        if (TextUtils.isEmpty(account)) {
            showShortToast(activity.getString(R.string.sign_up_input_phone_number_or_email));
            return false;
        }

        // Phone accounts pass 3 and email accounts pass 2 as the first argument, the same numbers
        // resetPassword sends as type. The last argument is 2 on both paths.
        if (UlifeplusApp.instance.isDebugFlagOn && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", account)) {
                return requestVerifyCode(3, account, 2);

        } else if (RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$",account)) {
				/* 邮箱一般格式 */
            if (account.length() >= 4 && account.length() <= 81) {
                return requestVerifyCode(2, account, 2);
            }
            // An email shorter than 4 or longer than 81 characters shows a toast and logs here,
            // then falls through to the final return false.
            showShortToast(activity.getString(R.string.username_format_error_tip));
            AppLogger.log("ForgetPwdPresenter","sendVerifyCode >>> ! "+activity.getString(R.string.username_format_error_tip));
                } else {
            showShortToast(activity.getString(R.string.username_format_error_tip));
            AppLogger.log("ForgetPwdPresenter","sendVerifyCode >>> !! "+activity.getString(R.string.username_format_error_tip));
            return false;
        }
        return false;
    }
}
