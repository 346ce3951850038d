/*
 * Opens the agreement selection page, titled with the user_agreement string, when the
 * user-agreement link in SignUpActivityCM's text is tapped. openPage launches SelectActivityCM.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import com.projectnursery.smartcameraplus.R;

class UserAgreementOpenListener implements View.OnClickListener {
    final SignUpActivityCM activity;
    UserAgreementOpenListener(SignUpActivityCM context){
        activity = context;
    }

    @Override
    public void onClick(View v) {

        SelectActivity.openPage(activity, activity.getResources().getString(R.string.user_agreement));
    }
}
