/*
 * Checks the typed password and, if its length is accepted, closes the dialog and asks the
 * presenter to send the SSID and password.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.projectnursery.smartcameraplus.R;

class ConfirmPasswordClickListener implements View.OnClickListener {

    private final ConfigWifiActivity activity;
    private final EditText passwordInput;
    private final String ssid;

    ConfirmPasswordClickListener(ConfigWifiActivity activity, EditText passwordInput, String ssid) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.ssid = ssid;
    }

    @Override
    public void onClick(View view) {

        // The text is taken as entered, so surrounding spaces are counted and sent.
        String password = passwordInput.getText().toString();

        // An empty password passes this check, so only lengths 1 to 7 are rejected here.
        if (!TextUtils.isEmpty(password)) {
            if (password.length() < 8) {
                activity.showToast(activity.getString(R.string.password_format_error_tip));
                return;
            }
        }

        // Passwords of 8 to 64 characters, and empty ones, get through; 65 or more are refused.
        if(password.length()>64){
            activity.showToast(activity.getString(R.string.psw_length_more_than_));
            return;
        }


        // Dismissing first restores the page title through DialogDismissListener before the
        // request goes out.
        activity.dialog.dismiss();
        activity.presenter.sendWifiInfo(ssid, password);
    }
}
