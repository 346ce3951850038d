/*
 * Handles a tap on the privacy-policy link span by showing the tapped view's trimmed text as a
 * toast through the sign-up activity. The cast requires that view to be a TextView.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class PrivacyPolicyClickListener implements View.OnClickListener{
    final SignUpActivity activity;
    PrivacyPolicyClickListener(SignUpActivity context){
        activity = context;
    }

    @Override
    public void onClick(View v) {
        activity.showToast(AppUtils.getTrimmedText((TextView)v));
    }
}
