/*
 * Sign-up screen variant that shows the agreement checkbox and text and sets the confirm-password
 * icon. It replaces the agreement text with a single user-agreement link, which opens
 * SelectActivity's page.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.projectnursery.smartcameraplus.R;

public class SignUpActivityCM extends SignUpActivity {

    ImageView mIvConfirmPwd;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // super.initData runs first, so the base setup is done before visibility changes. That
        // setup includes setupAgreementText, which resolves to the override below.
        super.initData(savedInstanceState);
        mIvConfirmPwd.setBackgroundResource(R.drawable.ic_sign_confirm_psw);
        mCboxReadAgreement.setVisibility(View.VISIBLE);
        mTvReadAgreement.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupAgreementText(){
        final String[] securityPages = new String[]{
                getResources().getString(R.string.privacy_policy),
                getResources().getString(R.string.terms_of_service)
        };
        mTvReadAgreement.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.w_30px));
        // With one label and one listener, buildAgreementText appends no joining word.
        mTvReadAgreement.setText(presenter.buildAgreementText(new String[]{
                        getResources().getString(R.string.user_agreement),},
                new View.OnClickListener[]{
                        new UserAgreementOpenListener(this),
                }));
    }


}
