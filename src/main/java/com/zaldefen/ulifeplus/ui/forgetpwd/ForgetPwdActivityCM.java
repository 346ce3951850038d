/*
 * Variant of the reset screen whose countdown label is always whole seconds plus "s", overwriting
 * whatever text the parent's onTick set.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.os.Bundle;

public class ForgetPwdActivityCM extends ForgetPwdActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
    }
}
