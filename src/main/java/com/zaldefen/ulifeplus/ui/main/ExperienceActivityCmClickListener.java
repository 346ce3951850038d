/*
 * Debounced click handler for an ExperienceActivityCM view: Butter Knife's base class drops rapid
 * repeat clicks, and each accepted click goes, with the clicked view, to the activity's
 * onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExperienceActivityCmClickListener extends DebouncingOnClickListener {
    final ExperienceActivityCM_ViewBinding binding;
    final ExperienceActivityCM target;

    ExperienceActivityCmClickListener(ExperienceActivityCM_ViewBinding binding, ExperienceActivityCM target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View source) {
        target.onViewClicked(source);
    }
}
