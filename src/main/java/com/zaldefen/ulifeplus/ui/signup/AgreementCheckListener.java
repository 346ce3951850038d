/*
 * Copies the agreement checkbox's checked state into SignUpActivity.agreementChecked. The sign-up
 * click checks that flag before it submits anything.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener{
    final SignUpActivity activity;
    AgreementCheckListener(SignUpActivity context){
        activity = context;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.agreementChecked = isChecked;
    }
}
