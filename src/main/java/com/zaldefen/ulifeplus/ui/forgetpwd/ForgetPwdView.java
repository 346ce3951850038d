/*
 * Callback the presenter uses after a verification code request returns code 0.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

interface ForgetPwdView {
    void onVerifyCodeSent();
}
