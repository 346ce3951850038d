/*
 * Sends each click on a bound sign-up view to SignUpActivity.onViewClicked. The ButterKnife
 * debouncing base ignores further clicks until the current one has been handled, so a quick double
 * tap acts once.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickAction extends DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    SignUpClickAction(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
