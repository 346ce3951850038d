/*
 * Click listener for the About back image that forwards each accepted click to
 * AboutActivity.onViewClicked. It uses ButterKnife's DebouncingOnClickListener, which drops clicks
 * arriving in quick succession.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClickListener extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity_ViewBinding aboutActivityViewBinding, AboutActivity target) {
        binding = aboutActivityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
