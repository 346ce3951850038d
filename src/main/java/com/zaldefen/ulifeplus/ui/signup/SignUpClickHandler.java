/*
 * Does the same as SignUpClickAction: a debounced click calls SignUpActivity.onViewClicked with
 * the clicked view, so one listener can serve several views.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

class SignUpClickHandler extends butterknife.internal.DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    SignUpClickHandler(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
