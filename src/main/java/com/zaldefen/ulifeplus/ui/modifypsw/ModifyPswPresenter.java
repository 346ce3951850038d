/*
 * Validates a password change against the stored user password and format rules, sends it through
 * cameraManager, and handles the reply. submitPasswordChange sends only when validateNewPassword
 * passes; onResult reacts only to modifyUserPassword, toasting success and logging out on code 0,
 * otherwise toasting the mapped error.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtil;
import com.projectnursery.smartcameraplus.R;
import app.net.request.PlatResult;

public class ModifyPswPresenter extends BasePresenter<ModifyPswView> implements
        ModifyPswPresenterContract {


    @Override
    public void onDevResult(String eventId, DevResult result) {

    }

    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int retCode = result.getResponseCode();
        if(PlatResult.PlatCmd.modifyUserPassword == cmd) {
            showScanProgress();
            if (retCode == 0) {
                showShortToast(activity.getString(R.string.modify_success));
                cameraManager.logout(activity, false);
            } else {
                showShortToast(ErrorMessages.getErrorMessage(retCode));
            }
        }
    }


    /**
     * Checks run in order and only the first failure is toasted. Examples: "abcdefgh" has length 8
     * but is all lowercase, so the format tip shows; "abc_1234" passes length and mixing but fails
     * the letters-and-digits check; "abc12345" passes every check.
     */
    public boolean validateNewPassword(String oldPsw, String newPsw, String newPswAgain) {
        String err = null;
        String psw = UlifeplusApp.instance.userInfo.psw;
        // The old password is compared before the emptiness check, so an empty entry against a
        // non-empty stored password reports the mismatch message.
        if(!TextUtils.equals(psw, oldPsw)) {
            err = activity.getString(R.string.old_psw_error);
        } else if(TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw)) {
            err = activity.getString(R.string.psw_is_empty);
        } else if(!TextUtils.equals(newPsw, newPswAgain)) {
            err = activity.getString(R.string.psw_bu_yi_zhi);
        } else if(newPsw.length() < 8) {
            err = activity.getString(R.string.psw_is_short);
        } else if(newPsw.length() > 16) {
            err = activity.getString(R.string.psw_is_long);
        } else if(RegexUtil.matches("^([a-z]+|[A-Z]+|[0-9]+)$", newPsw)) {
            err = activity.getString(R.string.password_format_error_tip);
        } else if(!RegexUtil.matches("^[A-Za-z0-9]+$", newPsw)) {
            err = activity.getString(R.string.psw_te_xu_zi_fu);
        } else if(!RegexUtil.matches("^[A-Za-z0-9]{8,16}$", newPsw)) {
            err = activity.getString(R.string.password_format_error_tip);
        }
        if(err != null) {
            showShortToast(err);
            return false;
        }
        return true;
    }

    public void submitPasswordChange(String oldPsw, String newPsw, String newPswAgain) {
        if(validateNewPassword(oldPsw, newPsw, newPswAgain)) {
            showScanSuccess();
            cameraManager.changePassword(oldPsw, newPsw);
        }
    }

    /**
     * Same comparison as the first step of validateNewPassword, used by the activity on focus loss
     * without toasting here.
     */
    public boolean isOldPasswordCorrect(String password) {
        String psw = UlifeplusApp.instance.userInfo.psw;
        if(!TextUtils.equals(psw, password))
            return false;
        return true;
    }
}
