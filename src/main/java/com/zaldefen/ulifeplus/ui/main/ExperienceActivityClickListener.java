/*
 * Debounced click handler for an ExperienceActivity view: the Butter Knife base drops rapid repeat
 * clicks, and each accepted click is passed, with its view, to the activity's onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExperienceActivityClickListener extends DebouncingOnClickListener {
    final ExperienceActivity_ViewBinding binding;
    final ExperienceActivity target;

    ExperienceActivityClickListener(ExperienceActivity_ViewBinding binding, ExperienceActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View source) {
        target.onViewClicked(source);
    }
}
